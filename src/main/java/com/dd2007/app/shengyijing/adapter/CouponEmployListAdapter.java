/*
 * Lists coupon use records. Each row shows the user name with the mobile in full-width brackets,
 * the deal time, and the paid and discount amounts after their Chinese labels.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CouponRecordBean;

public class CouponEmployListAdapter extends BaseQuickAdapter<CouponRecordBean.DataListBean, BaseViewHolder> {

    public CouponEmployListAdapter() {
        super(R.layout.listitem_coupon_employ_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponRecordBean.DataListBean item) {
        helper.setText(R.id.tv_userNameMobile, item.getUserName() + "（" + item.getMobile() + "）")
                .setText(R.id.tv_sfMoney, "实付金额：" + item.getSfMoney())
                .setText(R.id.tv_dealTime, item.getDealTime())
                .setText(R.id.tv_itemDiscount, "优惠金额：" + item.getItemDiscount());
    }
}
