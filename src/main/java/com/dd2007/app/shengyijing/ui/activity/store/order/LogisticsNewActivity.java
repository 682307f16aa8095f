/*
 * Shows the tracking of an order that may have several shipments, one shipment at a time.
 * initUiAndListener requests the shipments for the "orderNo" extra, and onNext keeps them in data
 * and displays the first through setOrderInfoBean. When more than one shipment exists, tapping the
 * order row builds a popup listing each shipment's number below that row. Picking an entry
 * dismisses the popup and displays the shipment at the same position in data. setOrderInfoBean
 * shows JD shipments with their order track, and others with their delivery type, express number
 * and track list.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ListLogisticsInfoAdapter;
import com.dd2007.app.shengyijing.adapter.ListLogisticsInfoJDAdapter;
import com.dd2007.app.shengyijing.adapter.OrderDeliveryAdapter;
import com.dd2007.app.shengyijing.bean.AllDeliveryBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.LogisticsListBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LogisticsNewActivity extends BaseActivity {

    @BindView(R.id.tv_expressage_order)
    TextView tvExpressageOrder;
    @BindView(R.id.img_expressage_order)
    ImageView imgExpressageOrder;
    @BindView(R.id.ll_expressage_order)
    LinearLayout llExpressageOrder;
    @BindView(R.id.tv_expressage_type)
    TextView tvExpressageType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the shipments from the last successful response, in response order; popup positions
     * index straight into this list. It stays null until such a response arrives.
     */
    private List<LogisticsListBean> data;
    private ListLogisticsInfoAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_logistics_new;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("物流信息");
        // setOrderInfoBean installs its own adapter, which replaces the one set just below.
        if (getIntent().hasExtra("orderNo")) {
            queryOrderLogisticsInfo(getIntent().getStringExtra("orderNo"));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListLogisticsInfoAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.ll_expressage_order)
    public void onViewClicked() {
        // With zero or one shipment there is nothing else to switch to, so a toast is shown
        // instead of the popup.
        if(data != null && data.size() >1){
            ArrayList<AllDeliveryBean> deliveryBeans = new ArrayList<>();
            // Builds one entry per shipment in the same order as data, so a popup position maps
            // back to data.get(position). For example, with three shipments, tapping the second
            // entry displays data.get(1).
            for (int i = 0; i < data.size(); i++) {
                LogisticsListBean listBean = data.get(i);
                if(!TextUtils.isEmpty(listBean.getJdOrderId())){
                    AllDeliveryBean deliveryBean = new AllDeliveryBean();
                    // Each entry carries only a number, stored in the delivery type name field:
                    // the first JD waybill's delivery order id, or otherwise the express number.
                    deliveryBean.setDeliveryTypeName(listBean.getWaybillCode().get(0).getDeliveryOrderId());
                    deliveryBeans.add(deliveryBean);
                }else {
                    AllDeliveryBean deliveryBean = new AllDeliveryBean();
                    deliveryBean.setDeliveryTypeName(listBean.getExpressNo());
                    deliveryBeans.add(deliveryBean);
                }

            }
            ShowPopDelivery(llExpressageOrder,deliveryBeans);
        }else {
            T.showShort("暂无更多物流信息");
        }

    }

    /**
     * A new popup is built on every call. Being focusable and outside-touchable, with a background
     * drawable set, lets a tap outside it close it.
     */
    private void ShowPopDelivery(View ll, ArrayList<AllDeliveryBean> allDeliveryBeans) {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.pop_choose_delivery_type, null);
        PopupWindow mPopWindowDelivery = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindowDelivery.setFocusable(true);
        mPopWindowDelivery.setOutsideTouchable(true);   //设置外部点击关闭ppw窗口
        mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView rvDelivery = layout.findViewById(R.id.rv_delivery);
        OrderDeliveryAdapter deliveryAdapter = new OrderDeliveryAdapter();
        deliveryAdapter.setNewData(allDeliveryBeans);
        deliveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Acts only while the popup is still showing, so a tap that arrives after
                // dismissal does nothing.
                if(mPopWindowDelivery != null && mPopWindowDelivery.isShowing()){
                    mPopWindowDelivery.dismiss();
                    setOrderInfoBean(data.get(position));
                }
            }
        });
        rvDelivery.setLayoutManager(new LinearLayoutManager(this));
        rvDelivery.setAdapter(deliveryAdapter);
        deliveryAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        mPopWindowDelivery.showAsDropDown(ll);

    }

    private void setOrderInfoBean(LogisticsListBean logisticsListBean) {
        // Uses the same JD-order-id test as the other screens. Each call creates a fresh adapter
        // of the matching type and puts it on the list in place of the current one.
        if(!TextUtils.isEmpty(logisticsListBean.getJdOrderId())){
            tvExpressageType.setText("京东配送");
            tvExpressageOrder.setText(logisticsListBean.getWaybillCode().get(0).getDeliveryOrderId());
            List<LogisticsListBean.OrderTrackBean> orderTrackBeans = logisticsListBean.getOrderTrack();
            ListLogisticsInfoJDAdapter adapter = new ListLogisticsInfoJDAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(orderTrackBeans);
        }else {
            //物流类型名字和快递单号
            tvExpressageType.setText(logisticsListBean.getDeliveryTypeName());
            tvExpressageOrder.setText(logisticsListBean.getExpressNo());
            List<LogisticsListBean.ListBean> listBeans = logisticsListBean.getList();
            ListLogisticsInfoAdapter adapter = new ListLogisticsInfoAdapter();
            recyclerView.setAdapter(adapter);
            // Sets isLatestData on the first track record, only in this non-JD branch and only
            // when the list has at least one entry.
            if (listBeans != null && !listBeans.isEmpty()) {
                listBeans.get(0).isLatestData = true;
            }
            adapter.setNewData(listBeans);
        }
    }

    private void queryOrderLogisticsInfo(String orderNo) {
        loading.showWithStatus();
        addSubscription(App.getmApi().queryOrderLogisticsInfo(new Subscriber<HttpResult<List<LogisticsListBean>>>() {
            @Override
            public void onCompleted() {

            }

            // Unlike LogisticsListActivity, a failed request here also shows a toast.
            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("获取物流信息失败");
            }

            @Override
            public void onNext(HttpResult<List<LogisticsListBean>> httpResult) {
                loading.dismiss();
                // On a false state or empty data, data stays null, so tapping the order row later
                // shows the "暂无更多物流信息" toast.
                if (!httpResult.state || httpResult.data == null || httpResult.data.isEmpty()) {
                    return;
                }
                data = httpResult.data;
                setOrderInfoBean(data.get(0));
            }
        },orderNo));
    }
}
