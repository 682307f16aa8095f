/*
 * Binds coupon rows for the single-choice coupon picker. It shows the coupon's amounts, validity
 * and type, with a radio icon on the chosen row. The choice is kept as one adapter position, and
 * changing it redraws only the old row and the new row.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CouponItemBean;

public class ImSelectCouponAdapter extends BaseQuickAdapter<CouponItemBean, BaseViewHolder> {

    public ImSelectCouponAdapter() {
        super(R.layout.listitem_im_select_coupon, null);
    }

    /**
     * Holds the adapter position of the chosen coupon, and -1 means nothing is chosen yet.
     */
    private int selectIndex = -1;


    @Override
    protected void convert(BaseViewHolder helper, CouponItemBean item) {
        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_preferentialAmount, "¥" + item.getPreferentialAmount())
                .setText(R.id.tv_minimumAmount, "满" + item.getMinimumAmount() + "元可用")
                .setText(R.id.tv_preferentialName, item.getPreferentialName())
                .setText(R.id.tv_couponExplain, item.getPreferentialContent())
                .setText(R.id.tv_limitPerPerson, "每人限领"+item.getLimitPerPerson()+"张");

        // A couponEffective value of 1 shows a fixed date range, and any other value shows days
        // valid after claiming.
        if (item.getCouponEffective() == 1) {
            helper.setText(R.id.tv_aging, item.getStartDate() + "-" + item.getEndDate());
        } else {
            helper.setText(R.id.tv_aging, "领取后" + item.getCeDateNum() + "天有效");
        }

        //赠送类型：1店铺满减，其余商品满减
        if (item.getPreferentialType() == 1) {
            helper.setText(R.id.tv_preferentialType, "店铺满减");
        } else {
            helper.setText(R.id.tv_preferentialType, "商品满减");
        }

        // The radio icon compares positions, not items, so the stored index keeps pointing at a
        // position even if the data changes.
        int position = helper.getAdapterPosition();
        ImageView iv_radio = (ImageView) helper.getView(R.id.iv_radio);
        if (selectIndex == position) {
            iv_radio.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_radio_true));
        } else {
            iv_radio.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_radio_false));
        }
    }

    /**
     * Returns the chosen position, or -1 when no coupon has been chosen.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Refreshes the old row first, then stores the new index, then refreshes the new row. For
     * example, moving from 2 to 5 redraws row 2 unchecked and row 5 checked.
     */
    public void setSelectIndex(int selectIndex) {
        notifyItemChanged(this.selectIndex);
        this.selectIndex = selectIndex;
        notifyItemChanged(selectIndex);
    }
}
