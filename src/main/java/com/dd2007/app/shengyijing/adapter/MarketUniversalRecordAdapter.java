/*
 * Binds activity record rows: the number of registered goods, the date range, and the title. The
 * status label's text and colour are chosen from the state code.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

public class MarketUniversalRecordAdapter extends BaseQuickAdapter<MarketActivityBean,
        BaseViewHolder> {
    public MarketUniversalRecordAdapter() {
        super(R.layout.listitem_market_universal_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketActivityBean item) {
        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_itemNum, "报名商品：" + item.getNum())
                .setText(R.id.tv_date, item.getStartDate() + "至" + item.getEndDate())
                .setText(R.id.tv_title, item.getName());

        TextView tv = helper.getView(R.id.tv_state);
        // Only states 1, 2 and 3 set the label; with any other value the text and colour are left
        // as they were in the recycled view.
        if (item.getState() == 1) {
            tv.setTextColor(context.getResources().getColor(R.color.main_color));
            tv.setText("未开始");
        } else if (item.getState() == 2) {
            tv.setTextColor(context.getResources().getColor(R.color.green_00be00));
            tv.setText("进行中");
        } else if (item.getState() == 3) {
            tv.setTextColor(context.getResources().getColor(R.color.red_e41818));
            tv.setText("已结束");
        }
    }
}
