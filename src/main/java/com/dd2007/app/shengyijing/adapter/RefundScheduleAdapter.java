/*
 * Draws the refund progress timeline. Each step shows its text and time; the newest step is marked
 * by a yellow dot and the others by a grey one.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundListBean;

public class RefundScheduleAdapter extends BaseQuickAdapter<RefundListBean.RefundsBean, BaseViewHolder> {

    public RefundScheduleAdapter() {
        super(R.layout.item_refund_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundListBean.RefundsBean item) {
        TextView tv_ = helper.getView(R.id.tv_);
        TextView tv_xian = (TextView) helper.getView(R.id.tv_xian);
        // For the newest step the connector line is collapsed to width 0. Other steps get a
        // 3-pixel line, since TextView.setWidth takes pixels, not dp.
        if (item.isNewest()) {
            tv_xian.setWidth(0);
            tv_.setBackground(mContext.getDrawable(R.drawable.shape_yellow_circle));
        } else {
            tv_xian.setWidth(3);
            tv_.setBackground(mContext.getDrawable(R.drawable.shape_gray_circle));
        }

        helper.setText(R.id.tv_state, item.getRefundScheduleText())
                .setText(R.id.tv_time, item.getRefundScheduleTime());

    }
}
