/*
 * Binds a group-booking activity record row: the signed-up item count, a "start至end" date range,
 * and a state label whose text and colour come from the numeric state.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

public class MarketGroupBookingRecordAdapter extends BaseQuickAdapter<MarketActivityBean, BaseViewHolder> {

    public MarketGroupBookingRecordAdapter() {
        super(R.layout.listitem_market_groupbooking_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketActivityBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_itemNum, "报名商品：" + item.getNum())
                .setText(R.id.tv_date, item.getStartDate() + "至" + item.getEndDate());
        TextView tvState = helper.getView(R.id.tv_state);

        // States 1, 2 and 3 give not started, in progress and ended, in main, green and red. Any
        // other value leaves the label as it was in the recycled row.
        if (item.getState() == 1) {
            tvState.setTextColor(context.getResources().getColor(R.color.main_color));
            tvState.setText("未开始");
        } else if (item.getState() == 2) {
            tvState.setTextColor(context.getResources().getColor(R.color.green_00be00));
            tvState.setText("进行中");
        } else if (item.getState() == 3) {
            tvState.setTextColor(context.getResources().getColor(R.color.red_e41818));
            tvState.setText("已结束");
        }


    }
}
