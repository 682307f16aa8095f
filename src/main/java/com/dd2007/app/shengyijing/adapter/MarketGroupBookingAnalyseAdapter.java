/*
 * Binds each group-booking analysis row by giving its nested list a vertical LinearLayoutManager
 * and a new, empty client adapter; no field of the bean is read.
 */
package com.dd2007.app.shengyijing.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.GroupBookingAnalyseBean;

public class MarketGroupBookingAnalyseAdapter extends BaseQuickAdapter<GroupBookingAnalyseBean, BaseViewHolder> {

    public MarketGroupBookingAnalyseAdapter() {
        super(R.layout.listitem_market_groupbooking_analyse, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBookingAnalyseBean item) {
        RecyclerView rvClient = helper.getView(R.id.rv_client);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps another row's nested list.
        rvClient.setLayoutManager(new LinearLayoutManager(mContext));
        rvClient.setAdapter(new MarketGroupBookingClientAdapter());
    }
}
