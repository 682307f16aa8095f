/*
 * Shows one shipment handed over by the previous screen: the first item's picture, title, spec,
 * price and count, a tracking number, and a tracking timeline. initUiAndListener reads the
 * serialized LogisticsListBean from the "logisticsInfoBean" extra, keeps it in infoBean and passes
 * it to setOrderInfoBean, which fills the views. A non-empty JD order id switches both the display
 * and the copy button to the first JD waybill's delivery order id and its order track. Otherwise
 * they use the delivery type name, the express number and the plain track list.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ListLogisticsInfoAdapter;
import com.dd2007.app.shengyijing.adapter.ListLogisticsInfoJDAdapter;
import com.dd2007.app.shengyijing.bean.LogisticsListBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.T;

import java.util.List;

public class LogisticsInfoActivity extends BaseActivity {

    @BindView(R.id.iv_shopPic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shopIntro)
    TextView tvShopIntro;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * setOrderInfoBean replaces the adapter installed from this field with a fresh adapter of the
     * matching kind.
     */
    private ListLogisticsInfoAdapter adapter;
    /**
     * Kept so onViewClicked can pick the same number that the header shows.
     */
    LogisticsListBean infoBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("物流详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListLogisticsInfoAdapter();
        recyclerView.setAdapter(adapter);
        // This key must match the one LogisticsListActivity puts into the bundle it starts this
        // screen with.
        if (getIntent().hasExtra("logisticsInfoBean")){
            infoBean = (LogisticsListBean) getIntent().getSerializableExtra("logisticsInfoBean");
            setOrderInfoBean(infoBean);
        }
    }

    private void setOrderInfoBean(LogisticsListBean logisticsListBean) {
        // Only the first item of the shipment appears in the header, even when the list holds
        // more.
        LogisticsListBean.ItemBean itemBean = logisticsListBean.getItem().get(0);
        tvPrice.setText("¥"+itemBean.getItemPrice());
        tvShopIntro.setText(itemBean.getItemInfo());
        tvCount.setText("x"+itemBean.getItemNum());
        tvSpecifications.setText(itemBean.getItemType());
        // The same placeholder image is used while the picture loads and when loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(this).load(itemBean.getItemPath()).apply(options).into(ivShopPic);
        // The JD branch writes "京东配送" followed by the first waybill's delivery order id, so an id
        // of 123 gives "京东配送123". The other branch joins the type name and express number with no
        // separator.
        if(!TextUtils.isEmpty(logisticsListBean.getJdOrderId())){
            tvLogisticsNo.setText("京东配送"+logisticsListBean.getWaybillCode().get(0).getDeliveryOrderId());
            List<LogisticsListBean.OrderTrackBean> orderTrackBeans = logisticsListBean.getOrderTrack();
            // This local adapter shadows the field, so the field keeps pointing at the adapter set
            // in initUiAndListener.
            ListLogisticsInfoJDAdapter adapter = new ListLogisticsInfoJDAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(orderTrackBeans);
        }else {
            //物流类型名字和快递单号
            tvLogisticsNo.setText(logisticsListBean.getDeliveryTypeName()+logisticsListBean.getExpressNo());
            List<LogisticsListBean.ListBean> listBeans = logisticsListBean.getList();
            ListLogisticsInfoAdapter adapter = new ListLogisticsInfoAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(listBeans);
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * Copies the number the header shows, chosen by the same JD-order-id test, and reports the
     * boolean result of AppUtils.copy in a short toast.
     */
    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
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
}
