/*
 * Shows the items and paid amount of the order passed in the "orderBean" extra, and lets the
 * merchant ask for a refund of the full paid price. On start it fills the item list and amount
 * labels, then fetches refund reasons from the server into a field. Tapping the reason label opens
 * a dropdown built from whatever reasons have loaded, and the chosen text is written into that
 * label, which is the only place the choice is kept. Submitting checks that a reason and an
 * explanation are present, posts the request, and on success broadcasts two refresh events over
 * EventBus and closes.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.OrderShopItemAdapter;
import com.dd2007.app.shengyijing.adapter.RefundReasonAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OrderDetailsBean;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.bean.RefundReasonBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class OrderRefundActivity extends BaseActivity {


    @BindView(R.id.rv_info_shop_item)
    RecyclerView rvInfoShopItem;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_max_refund)
    TextView tvMaxRefund;
    @BindView(R.id.et_refund_explain)
    EditText etRefundExplain;

    /**
     * Set only when the intent carries "orderBean"; businessOrderRefund reads its pay price as the
     * refund amount.
     */
    private OrderDetailsBean.DataBean orderInfoBean;
    private OrderShopItemAdapter orderInfoAdapter;
    /**
     * Sent as "orderNo" in the refund request.
     */
    private String orderNo;
    /**
     * Starts null and is replaced only by a successful reason fetch; each popup hands the current
     * value to its adapter.
     */
    private List<RefundReasonBean.DataBean> refundReasonData;

    @Override
    protected void initUiAndListener() {
        setTitle("申请退款");
        Intent intent = getIntent();
        // Without this extra the item list and amount labels are left unfilled and orderInfoBean
        // and orderNo stay null.
        if (intent.hasExtra("orderBean")) {
            orderInfoBean = (OrderDetailsBean.DataBean) intent.getSerializableExtra("orderBean");
            orderNo = orderInfoBean.getKehuInfoMap().getOrderNo();
            setOrderInfoBean(orderInfoBean);
        }
        // The reason fetch runs whether or not an order was passed, so reasons load in the
        // background while the order is shown.
        businessQueryRefundReason();
    }

    /**
     * 设置订单详情
     *
     * @param bean 订单详情对象
     */
    private void setOrderInfoBean(OrderDetailsBean.DataBean bean) {
        //商品列表
        rvInfoShopItem.setLayoutManager(new LinearLayoutManager(this));
        orderInfoAdapter = new OrderShopItemAdapter("orderType");
        rvInfoShopItem.setAdapter(orderInfoAdapter);

        List<OrderShowBean.ItemsBean> itemInfoList = bean.getItemInfoMap().getItemInfoList();
        orderInfoAdapter.setNewData(itemInfoList);
        //设置订单金额
        tvRefundMoney.setText("￥" + bean.getItemInfoMap().getPayPrice());
        tvMaxRefund.setText("最多可退￥" + bean.getItemInfoMap().getPayPrice());
    }

    /**
     * Builds a new popup on each call, fills it with refundReasonData, and on an item tap copies
     * that reason's text into tvRefundReason and dismisses itself.
     */
    private void ShowPopDelivery(View anchorView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_delivery_type, null);
        FrameLayout flContent = (FrameLayout) contentView;
        // Wraps its content, and showAsDropDown places it just below the anchor view passed in.
        PopupWindow mPopWindowDelivery = new PopupWindow(flContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置为可获取焦点
        mPopWindowDelivery.setFocusable(true);
        //设置可触摸弹出框以外区域
        mPopWindowDelivery.setOutsideTouchable(true);
        //响应返回键必须的语句。
        mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView rvDelivery = flContent.findViewById(R.id.rv_delivery);
        rvDelivery.setLayoutManager(new LinearLayoutManager(this));
        RefundReasonAdapter refundReasonAdapter = new RefundReasonAdapter();
        rvDelivery.setAdapter(refundReasonAdapter);
        refundReasonAdapter.setNewData(refundReasonData);

        refundReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data so the position matches the row that was
                // tapped.
                RefundReasonBean.DataBean dataBean = refundReasonAdapter.getData().get(position);
                tvRefundReason.setText(dataBean.getBusRefundReason());
                mPopWindowDelivery.dismiss();
            }
        });
        mPopWindowDelivery.showAsDropDown(anchorView);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void initData() {
    }

    /**
     * 获取退款原因
     */
    private void businessQueryRefundReason() {

        addSubscription(App.getmApi().businessQueryRefundReason(new Subscriber<RefundReasonBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(RefundReasonBean refundReasonBean) {
                // On a false state the server message is toasted and refundReasonData keeps its
                // previous value.
                if (refundReasonBean.isState()) {
                    refundReasonData = refundReasonBean.getData();
                } else {
                    T.showShort(refundReasonBean.getMsg());
                }
            }
        }));
    }

    /**
     * 申请退款
     */
    private void businessOrderRefund() {

        Map<String, Object> params = new HashMap<>();
        //订单编号
        params.put("orderNo", orderNo);
        //退款原因
        String refundReason = tvRefundReason.getText().toString();
        // The label text doubles as the selection state, so the text "请选择" counts as no reason
        // chosen; the reason check runs before the explanation check, and each failure toasts and
        // returns before any request is made.
        if (refundReason.equals("请选择")) {
            T.showShort("请选择退款原因");
            return;
        }
        params.put("refundReason", refundReason);
        //退款金额
        params.put("refundAmount", orderInfoBean.getItemInfoMap().getPayPrice());
        App.getInstance().getToken();
        String refundExplain = etRefundExplain.getText().toString();
        // isEmpty treats null and "" as empty, so an explanation made only of spaces still passes.
        if (StringUtils.isEmpty(refundExplain)) {
            T.showShort("请输入退款说明");
            return;
        }
        params.put("refundExplain", refundExplain);
        addSubscription(App.getmApi().businessOrderRefund(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.state) {
                    T.showShort("成功");
                    //刷新订单
                    EventBus.getDefault().post("orderRefreshFinish");
                    EventBus.getDefault().post("orderRefreshFahuo");
                    finish();
                } else {
                    T.showShort(httpResult.msg);
                }
            }
        }, params));
    }

    /**
     * Handles taps on the three views that OrderRefundActivity_ViewBinding attaches to this
     * method, and tells them apart by view id.
     */
    @OnClick({R.id.tv_refund_type, R.id.tv_refund_reason,R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_type:
                break;
            case R.id.tv_refund_reason:
                ShowPopDelivery(tvRefundReason);
                break;

            case R.id.tv_refund:
                businessOrderRefund();
                break;
        }
    }
}
