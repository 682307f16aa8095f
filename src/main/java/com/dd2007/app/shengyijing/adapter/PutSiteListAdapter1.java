/*
 * Middle level of the site picker. Each province row shows its name above a nested three-column
 * staggered grid of cities, which PutSiteListAdapter2 binds. Tapping a city flips the selected
 * flag in that city's bean, posts a notice on the default EventBus, and redraws only that cell.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.QueryOpenCityBean;

import org.greenrobot.eventbus.EventBus;

public class PutSiteListAdapter1 extends BaseQuickAdapter<QueryOpenCityBean.CityDataBean.ProvinceBean, BaseViewHolder> {

    public PutSiteListAdapter1() {
        super(R.layout.listitem_put_site_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOpenCityBean.CityDataBean.ProvinceBean item) {
        helper.setText(R.id.tv_province, item.getProvinceName());
        helper.addOnClickListener(R.id.recyclerView, R.id.tv_province);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The grid has three vertical spans. LinearLayoutManager.VERTICAL holds the same value as
        // the staggered manager's own vertical constant.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
        PutSiteListAdapter2 putSiteListAdapter2 = new PutSiteListAdapter2();
        recyclerView.setAdapter(putSiteListAdapter2);
        putSiteListAdapter2.setNewData(item.getCityMap());

        putSiteListAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The bean itself is changed, so the selection survives rebinds and is seen by
                // anything holding the same city list. The posted string "PutSiteSelectRefresh"
                // carries no payload, so subscribers must reread the data to learn what changed.
                putSiteListAdapter2.getData().get(position).setSelect(!putSiteListAdapter2.getData().get(position).getSelect());
                EventBus.getDefault().post("PutSiteSelectRefresh");
                putSiteListAdapter2.notifyItemChanged(position);
            }
        });

    }
}
