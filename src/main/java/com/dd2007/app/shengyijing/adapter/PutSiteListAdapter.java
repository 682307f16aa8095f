/*
 * Top level of a three-level site picker. Each city-data entry becomes a row whose nested vertical
 * list is filled with that entry's provinces by PutSiteListAdapter1. The row reuses the province
 * row layout but hides its title view.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.QueryOpenCityBean;

public class PutSiteListAdapter extends BaseQuickAdapter<QueryOpenCityBean.CityDataBean, BaseViewHolder> {

    public PutSiteListAdapter() {
        super(R.layout.listitem_put_site_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOpenCityBean.CityDataBean item) {

        helper.getView(R.id.tv_province).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.recyclerView,R.id.tv_province);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and child adapter are created on every bind. Nested content is
        // therefore rebuilt from the item each time the row is bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PutSiteListAdapter1 putSiteListAdapter1 = new PutSiteListAdapter1();
        recyclerView.setAdapter(putSiteListAdapter1);
        putSiteListAdapter1.setNewData(item.getProvince());
    }
}
