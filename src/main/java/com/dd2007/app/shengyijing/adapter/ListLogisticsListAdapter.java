/*
 * Binds each logistics row: a tracking label, a preview of at most the first two tracking entries
 * in a nested list, and a five-column grid of item images. A non-empty getJdOrderId selects the
 * track data from getOrderTrack and the first waybill code; otherwise the code uses getList,
 * getDeliveryTypeName and getExpressNo. Tapping any preview entry opens LogisticsInfoActivity with
 * the whole row bean. The copy button is reported to the owner as a child click.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.LogisticsListBean;
import com.dd2007.app.shengyijing.ui.activity.store.order.LogisticsInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class ListLogisticsListAdapter extends BaseQuickAdapter<LogisticsListBean, BaseViewHolder> {

    public ListLogisticsListAdapter(){
        // Passing null starts the adapter with an empty data list; rows arrive later through
        // setNewData.
        super(R.layout.listitem_logistics_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean item) {
        Context context = helper.itemView.getContext();

        //物流信息
        RecyclerView rvLogistics = helper.getView(R.id.rv_logistics);
        rvLogistics.setLayoutManager(new LinearLayoutManager(context));
        // The two branches read different bean lists: orderTrack entries feed
        // ListLogisticsInfoJDAdapter, while getList entries feed ListLogisticsInfoAdapter.
        if(!TextUtils.isEmpty(item.getJdOrderId())){
            helper.setText(R.id.tv_logistics_no,"京东配送" + item.getWaybillCode().get(0).getDeliveryOrderId());

            List<LogisticsListBean.OrderTrackBean> list = item.getOrderTrack();
            List<LogisticsListBean.OrderTrackBean> showList = new ArrayList<>();
            // Caps the preview at two entries: 0 entries give an empty preview, 1 gives one, and 5
            // give only the first two; the detail screen receives the whole bean instead.
            if(list.size() > 0){
                showList.add(list.get(0));
            }
            if(list.size() >= 2){
                showList.add(list.get(1));
            }
            // A fresh nested adapter is set on every bind, replacing the one a recycled row held,
            // so no preview from an earlier row survives.
            ListLogisticsInfoJDAdapter listLogisticsListAdapter = new ListLogisticsInfoJDAdapter();
            rvLogistics.setAdapter(listLogisticsListAdapter);
            listLogisticsListAdapter.setNewData(showList);
            // The clicked position is not used; any preview entry opens the same detail screen.
            listLogisticsListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intentInfo = new Intent(context, LogisticsInfoActivity.class);
                    // The bean goes whole as an extra, which compiles only because
                    // LogisticsListBean is Serializable or Parcelable.
                    intentInfo.putExtra("logisticsInfoBean",item);
                    context.startActivity(intentInfo);
                }
            });
        }else{
            helper.setText(R.id.tv_logistics_no,item.getDeliveryTypeName() + item.getExpressNo());
            List<LogisticsListBean.ListBean> list = item.getList();
            // A null getList clears the preview and its click handling.
            if(list != null){
                List<LogisticsListBean.ListBean> showList = new ArrayList<>();
                if(list.size() > 0){
                    showList.add(list.get(0));
                }
                if(list.size() >= 2){
                    showList.add(list.get(1));
                }
                ListLogisticsInfoAdapter listLogisticsListAdapter = new ListLogisticsInfoAdapter();
                rvLogistics.setAdapter(listLogisticsListAdapter);
                listLogisticsListAdapter.setNewData(showList);
                listLogisticsListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intentInfo = new Intent(context, LogisticsInfoActivity.class);
                        intentInfo.putExtra("logisticsInfoBean",item);
                        context.startActivity(intentInfo);
                    }
                });
            }else{
                rvLogistics.setAdapter(null);
            }
        }

        //图片
        RecyclerView rvShopimgs = helper.getView(R.id.rv_shopimgs);
        rvShopimgs.setLayoutManager(new GridLayoutManager(context,5));
        GridShowImageAdapter gridShowImageAdapter = new GridShowImageAdapter();
        rvShopimgs.setAdapter(gridShowImageAdapter);
        List<LogisticsListBean.ItemBean> itemBeanList = item.getItem();
        List<String> itemBeanList2 = new ArrayList<>();
        // Collects each item's getItemPath in list order; an empty item list leaves the grid
        // empty.
        for(int i = 0 ; i < itemBeanList.size() ; i++){
            itemBeanList2.add(itemBeanList.get(i).getItemPath());
        }
        gridShowImageAdapter.setNewData(itemBeanList2);

        //复制物流单号
        helper.addOnClickListener(R.id.tv_copy);
    }
}
