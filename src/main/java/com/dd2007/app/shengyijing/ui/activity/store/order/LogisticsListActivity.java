/*
 * Lists the shipments returned for one order and lets the user open or copy each one.
 * initUiAndListener sets up the list with an empty-state view and starts queryOrderLogisticsInfo
 * with the "orderNo" extra. It also attaches two handlers. Tapping a row sends that
 * LogisticsListBean to LogisticsInfoActivity under "logisticsInfoBean", and tapping a child view
 * in a row copies that shipment's tracking number. onNext replaces the list data only when the
 * response is successful and non-empty.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ListLogisticsListAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.LogisticsListBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.T;

import java.util.List;

import rx.Subscriber;

public class LogisticsListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ListLogisticsListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("物流详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListLogisticsListAdapter();
        recyclerView.setAdapter(adapter);
        // Shown while the adapter holds no data, which stays the case if the request fails or
        // returns a false state or an empty list.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_logistics, null));

        // Without the "orderNo" extra no request is made, and only the empty view shows.
        if (getIntent().hasExtra("orderNo")){
            queryOrderLogisticsInfo(getIntent().getStringExtra("orderNo"));
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data, so the position matches what was
                // tapped.
                LogisticsListBean infoBean = (LogisticsListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("logisticsInfoBean",infoBean);
                startActivity(LogisticsInfoActivity.class,bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogisticsListBean infoBean = (LogisticsListBean) adapter.getData().get(position);
                // Uses the same rule as LogisticsInfoActivity: a JD order copies the first
                // waybill's delivery order id, and any other shipment copies its express number.
                if(!TextUtils.isEmpty(infoBean.getJdOrderId())){
                    if (AppUtils.copy(infoBean.getWaybillCode().get(0).getDeliveryOrderId())){
                        T.showShort("复制成功");
                    }else {
                        T.showShort("复制失败");
                    }
                }else {
                    if (AppUtils.copy(infoBean.getExpressNo())){
                        T.showShort("复制成功");
                    }else {
                        T.showShort("复制失败");
                    }
                }
            }
        });
    }

    /**
     * Receives the value of the "orderNo" extra. The call is registered through addSubscription,
     * and the loading indicator is dismissed on both an error and a response.
     */
    private void queryOrderLogisticsInfo(String shopId) {
        loading.showWithStatus();
        addSubscription(App.getmApi().queryOrderLogisticsInfo(new Subscriber<HttpResult<List<LogisticsListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<List<LogisticsListBean>> httpResult) {
                loading.dismiss();
                // A false state, null data or an empty list leaves the current data and the empty
                // view as they are, with no message to the user.
                if (!httpResult.state || httpResult.data == null || httpResult.data.isEmpty()) {
                    return;
                }
                adapter.setNewData(httpResult.data);
            }
        },shopId));
    }

    @Override
    protected void initData() {

    }
}
