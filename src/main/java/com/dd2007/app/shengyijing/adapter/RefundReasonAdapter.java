/*
 * Lists refund reasons for the user to choose from. Each row writes the reason text into the tv
 * text view of the item_pop_choose_advertise_type row layout.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundReasonBean;

//选择退款原因
public class RefundReasonAdapter extends BaseQuickAdapter<RefundReasonBean.DataBean, BaseViewHolder> {
    public RefundReasonAdapter() {
        super(R.layout.item_pop_choose_advertise_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundReasonBean.DataBean item) {
        helper.setText(R.id.tv,item.getBusRefundReason());
    }
}
