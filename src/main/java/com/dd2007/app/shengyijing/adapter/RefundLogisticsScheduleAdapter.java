/*
 * Draws a logistics timeline for a refund. Each step shows its status text and time, plus a dot
 * whose drawable marks whether it is the newest step.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundLogisticsBean;

public class RefundLogisticsScheduleAdapter extends BaseQuickAdapter<RefundLogisticsBean.DataBean.ListBean, BaseViewHolder> {

    public RefundLogisticsScheduleAdapter() {
        super(R.layout.item_refund_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundLogisticsBean.DataBean.ListBean item) {
        TextView tv_ = helper.getView(R.id.tv_);
        // Both branches set the background, so a recycled row does not keep the newest-step
        // highlight. Context.getDrawable needs API 21 or later.
        if (item.isNewest())
            tv_.setBackground(mContext.getDrawable(R.drawable.shape_naming_adv_select));
        else
            tv_.setBackground(mContext.getDrawable(R.drawable.shape_gray_circle));
        helper.setText(R.id.tv_state, item.getStatus())
                .setText(R.id.tv_time, item.getTime());
    }


}
