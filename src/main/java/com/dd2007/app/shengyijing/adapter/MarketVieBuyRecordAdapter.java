/*
 * Binds flash-sale record rows: the registered goods count, the session name, the day and the
 * weekday. The status label shows 1 as not started, 2 as in progress, and any other value as ended
 * in grey.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

public class MarketVieBuyRecordAdapter extends BaseQuickAdapter<MarketActivityBean, BaseViewHolder> {

    public MarketVieBuyRecordAdapter() {
        super(R.layout.listitem_market_viebuy_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketActivityBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_itemNum, "报名商品：" + item.getNum())
                .setText(R.id.tv_title, item.getScene())
                .setText(R.id.tv_date, item.getQgday())
                .setText(R.id.tv_week, item.getXingqi());

        TextView tv = helper.getView(R.id.tv_state);
        // Unlike the universal record list, the final else catches every state other than 1 and 2,
        // so the label is always set.
        if (item.getState() == 1) {
            tv.setTextColor(context.getResources().getColor(R.color.main_color));
            tv.setText("未开始");
        } else if (item.getState() == 2) {
            tv.setTextColor(context.getResources().getColor(R.color.green_00be00));
            tv.setText("进行中");
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.text_gray_999));
            tv.setText("已结束");
        }
    }
}
