/*
 * Shows one order's details and the seller actions allowed in its current state, loading the order
 * by the orderNo extra of the launching Intent. initUiAndListener starts three requests:
 * appQueryOrderData stores the order in orderInfoBean and has setOrderInfoBean redraw the screen
 * and choose the buttons, while GetAllDelivery and GetAllShopReceived fill the courier and
 * receiver lists used by the popups. Each action method sends the shared orderNo through
 * App.getmApi(). Most successful actions reload the order directly, or post "orderRefreshFinish",
 * which groupRefresh here receives and answers with a reload. The activity registers with EventBus
 * while its layout is requested and unregisters in onDestroy.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.OrderDeliveryAdapter;
import com.dd2007.app.shengyijing.adapter.OrderPersonAdapter;
import com.dd2007.app.shengyijing.adapter.OrderShopItemAdapter;
import com.dd2007.app.shengyijing.bean.AllDeliveryBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OrderDetailsBean;
import com.dd2007.app.shengyijing.bean.OrderPresonBean;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.bean.request.UpdateServicePriceBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Relies on BaseActivity for the layout and setup hooks (initContentView, initUiAndListener,
 * initData), the loading indicator, addSubscription for request lifetimes and the
 * startActivity(Class, Bundle) helper.
 */
public class OrderInfoActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from activity_order_info. setOrderInfoBean fills the text views
     * and switches the tvBtn_* buttons and the optional rows on or off on every reload.
     */
    @BindView(R.id.iv_orderType)
    ImageView ivOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_info_mobile)
    TextView tvInfoMobile;
    @BindView(R.id.tv_info_adress)
    TextView tvInfoAdress;
    @BindView(R.id.tv_info_distribution_type)
    TextView tvInfoDistributionType;
    @BindView(R.id.tv_jiedanren)
    TextView tvJiedanren;
    @BindView(R.id.tv_info_total_money)
    TextView tvInfoTotalMoney;
    @BindView(R.id.tv_info_discounts)
    TextView tvInfoDiscounts;
    @BindView(R.id.tv_info_freight_charge)
    TextView tvInfoFreightCharge;
    @BindView(R.id.tv_info_real_money)
    TextView tvInfoRealMoney;
    @BindView(R.id.tv_info_order_no)
    TextView tvInfoOrderNo;
    @BindView(R.id.tv_info_order_create_time)
    TextView tvInfoOrderCreateTime;
    @BindView(R.id.tv_info_pay_method)
    TextView tvInfoPayMethod;
    @BindView(R.id.tv_info_order_remark)
    TextView tvInfoOrderRemark;
    @BindView(R.id.imag_add_order_remark)
    ImageView imagAddOrderRemark;
    @BindView(R.id.tv_info_buyer_Guestbook)
    TextView tvInfoBuyerGuestbook;
    @BindView(R.id.tv_info_transaction_order)
    TextView tvInfoTransactionOrder;
    @BindView(R.id.ll_info_transaction_order)
    LinearLayout llInfoTransactionOrder;
    @BindView(R.id.tv_info_transaction_water_order)
    TextView tvInfoTransactionWaterOrder;
    @BindView(R.id.ll_info_transaction_water_order)
    LinearLayout llInfoTransactionWaterOrder;
    @BindView(R.id.tv_info_payment_time)
    TextView tvInfoPaymentTime;
    @BindView(R.id.rv_info_shop_item)
    RecyclerView rvInfoShopItem;
    @BindView(R.id.tvBtn_quxiao)
    TextView tvBtnQuxiao;
    @BindView(R.id.tvBtn_wuliu)
    TextView tvBtnWuliu;
    @BindView(R.id.tvBtn_fahuo)
    TextView tvBtnFahuo;
    @BindView(R.id.tvBtn_jiedan)
    TextView tvBtnJiedan;
    @BindView(R.id.tvBtn_xiaofeima)
    TextView tvBtnXiaofeima;
    @BindView(R.id.tvBtn_dingdan)
    TextView tvBtnDingdan;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.tvBtn_tixing)
    TextView tvBtnTixing;
    @BindView(R.id.rl_freight_charge)
    RelativeLayout rlFreightCharge;
    /**
     * Order number read from the Intent extra and sent by every request here. It stays null when
     * the extra is absent, and then the order is never loaded.
     */
    private String orderNo;
    /**
     * Id of the courier picked from the list in ShowPopDelivery. Picking the custom entry sets it
     * to null, and then AlertSendGoods takes the typed courier name and SendGoods leaves the id
     * out of the request.
     */
    private String deliveryTypeId;
    /**
     * Replaced by a new instance on every setOrderInfoBean call, so it always carries the state
     * name of the latest load.
     */
    OrderShopItemAdapter orderInfoAdapter;
    private OrderDeliveryAdapter typeAdapter;
    private OrderPersonAdapter orderPersonAdapter;
    /**
     * Receivers for the take-order flow. It starts empty and is replaced as a whole when
     * GetAllShopReceived answers. Its size decides whether tvBtn_jiedan confirms at once or opens
     * the picker.
     */
    private List<OrderPresonBean> personList = new ArrayList<>();
    /**
     * Courier list. It stays null until GetAllDelivery gets a response with state true, and
     * ShowPopDelivery shows nothing until then.
     */
    private List<AllDeliveryBean> deliveryList;
    /**
     * Receiver popup, built on its first opening and reused afterwards.
     */
    private PopupWindow mPopWindow;
    /**
     * Courier popup, built on its first opening and reused afterwards.
     */
    private PopupWindow mPopWindowDelivery;
    /**
     * Order data from the latest appQueryOrderData response, or null before the first one arrives.
     * The click handlers read it for the refund flag, the state, the receiver flag and the current
     * remark.
     */
    private OrderDetailsBean.DataBean orderInfoBean;
    /**
     * Dialogs are kept in fields so later callbacks can still reach them: request responses, the
     * popup item clicks and onActivityResult.
     */
    private AlertYesNoDialog dialogDingDan, updataPriceDialog;
    private AlertYesNoDialog orderReceDialog, SendGoodsDialog, editNameDialog;
    /**
     * Id of the person last tapped in the receiver popup. AlertOrderRece passes it to
     * findReceivedId together with the typed name.
     */
    private String receivedId;

    /**
     * Registers with EventBus before handing the layout id to the base class. The isRegistered
     * check matters because EventBus throws when the same subscriber is registered twice.
     */
    @Override
    protected int initContentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_order_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The matching unregister, so that posts made after destruction no longer reach this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it leads to view updates through setOrderInfoBean. Being a
     * String subscriber, it receives every String posted on the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String msg) {
        // Only this message triggers a reload. The other strings this class posts
        // ("orderRefreshJiedan", "orderRefreshFahuo", "orderRefreshQuxiao", "updatePrice") reach
        // this method and are ignored.
        if (msg.equals("orderRefreshFinish")) {
            appQueryOrderData();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("订单详情");
        // The layout manager is attached before any adapter, because setOrderInfoBean sets a new
        // adapter on each reload.
        rvInfoShopItem.setLayoutManager(new LinearLayoutManager(this));
        // The order loads only when the extra is present. The two list requests below start either
        // way, and the three responses may arrive in any order.
        if (getIntent().hasExtra("orderNo")) {
            orderNo = getIntent().getStringExtra("orderNo");
            appQueryOrderData();
        }
        GetAllDelivery();
        GetAllShopReceived();
    }

    //根据订单类型初始化数据
    private void setOrderInfoBean(OrderDetailsBean.DataBean orderInfoBean) {
        // Sets all seven action buttons to GONE and both time and payment rows to VISIBLE first.
        // The method runs again after every reload, and the switch below only turns on what the
        // current state needs.
        tvBtnQuxiao.setVisibility(View.GONE);
        tvBtnWuliu.setVisibility(View.GONE);
        tvBtnFahuo.setVisibility(View.GONE);
        tvBtnJiedan.setVisibility(View.GONE);
        tvBtnXiaofeima.setVisibility(View.GONE);
        tvBtnDingdan.setVisibility(View.GONE);
        tvBtnTixing.setVisibility(View.GONE);
        llCreateTime.setVisibility(View.VISIBLE);
        llPayMethod.setVisibility(View.VISIBLE);
        // Fallbacks: a state outside 0–5 leaves an empty title and the ic_order_qita icon. State 2
        // also keeps that icon, because its case sets no image.
        String orderTypeName = "";
        int imagID = R.mipmap.ic_order_qita;
        // Example: orderState 3 with source "02" gives the "已发货" (shipped) title and the logistics
        // button, plus the ship button relabelled "继续发货" (continue shipping). For that state
        // SendGoods sends type 1.
        switch (orderInfoBean.getOrderState()) {
            case 0:
                orderTypeName = "待付款";
                imagID = R.mipmap.ic_order_daifu;
                tvBtnTixing.setVisibility(View.VISIBLE);
                llCreateTime.setVisibility(View.GONE);
                llPayMethod.setVisibility(View.GONE);
                break;
            case 1:
                orderTypeName = "待发货";
                imagID = R.mipmap.ic_order_fahuo;
                tvBtnFahuo.setVisibility(View.VISIBLE);
                if ("02".equals(orderInfoBean.getKehuInfoMap().getSource())) {
                    tvRefund.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                orderTypeName = "待服务";
                // whetherToOrder 0 shows the take-order button, 1 shows it relabelled "更换接单人"
                // (change receiver), and 2 shows the consumer-code button. Any other value shows
                // none of them.
                switch (orderInfoBean.getWhetherToOrder()) {
                    case 0:
                        tvBtnJiedan.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvBtnJiedan.setVisibility(View.VISIBLE);
                        tvBtnJiedan.setText("更换接单人");
                        break;
                    case 2:
                        tvBtnXiaofeima.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 3:
                orderTypeName = "已发货";
                imagID = R.mipmap.ic_order_yifahuo;
                tvBtnWuliu.setVisibility(View.VISIBLE);
                if ("02".equals(orderInfoBean.getKehuInfoMap().getSource())) {
                    tvBtnFahuo.setVisibility(View.VISIBLE);
                    tvBtnFahuo.setText("继续发货");
                }
                break;
            case 4:
                orderTypeName = "已完成";
                imagID = R.mipmap.ic_order_wancheng;
                // Distribution type "1" is shown as "快递" (courier) by GetdistributionType. Only
                // such completed orders keep the logistics button.
                if (orderInfoBean.getDistributionType().equals("1")){
                    tvBtnWuliu.setVisibility(View.VISIBLE);
                }else {
                    tvBtnWuliu.setVisibility(View.GONE);
                }
                break;
            case 5:
                orderTypeName = "已关闭";
                imagID = R.mipmap.ic_order_guanbi;
                llCreateTime.setVisibility(View.GONE);
                llPayMethod.setVisibility(View.GONE);
                break;
        }
        //是否有退款按钮
        if (orderInfoBean.isIsRefund()) {
            tvRefund.setVisibility(View.VISIBLE);
        } else {
            tvRefund.setVisibility(View.GONE);
        }
        // The adapter is built with the state name, so each reload gets an adapter and a
        // child-click listener that match the current state.
        orderInfoAdapter = new OrderShopItemAdapter(orderTypeName);
        rvInfoShopItem.setAdapter(orderInfoAdapter);
        // A child click opens a price dialog for that single item. It builds an
        // UpdateServicePriceBean holding only that item's id, count and the typed price, turns it
        // into JSON with GsonUtils and hands it to updateServicePrice.
        orderInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderShowBean.ItemsBean orderShowBean = (OrderShowBean.ItemsBean) adapter.getData().get(position);
                updataPriceDialog = new AlertYesNoDialog(OrderInfoActivity.this);
                // Example: typing "88" for an item with itemNum 2 sends orderNo with itemPrices
                // [{itemId, itemNum 2, itemPrice "88"}]. Blank input or the text "0" shows a toast
                // and keeps the dialog open.
                updataPriceDialog.setYesListener(v -> {
                    String money = ((EditText) updataPriceDialog.getDialog().findViewById(R.id.et_money)).getText().toString().trim();
                    if (TextUtils.isEmpty(money)) {
                        T.showShort("单价格式不正确");
                        return;
                    } else {
                        if (money.equals("0")) {
                            T.showShort("修改金额不能为0");
                            return;
                        }
                        UpdateServicePriceBean bean = new UpdateServicePriceBean();
                        bean.setOrderNo(orderNo);
                        List<UpdateServicePriceBean.ItemPricesBean> itemPricesBeans = new ArrayList<>();
                        UpdateServicePriceBean.ItemPricesBean itemPricesBean = new UpdateServicePriceBean.ItemPricesBean();
                        itemPricesBean.setItemId(orderShowBean.getItemId());
                        itemPricesBean.setItemNum(orderShowBean.getItemNum());
                        itemPricesBean.setItemPrice(money);
                        itemPricesBeans.add(itemPricesBean);
                        bean.setItemPrices(itemPricesBeans);
                        String json = GsonUtils.getInstance().toJson(bean);
                        updateServicePrice(json);
                        // The dialog closes right after the request is sent, so a failed update
                        // only shows a toast and must be typed again.
                        updataPriceDialog.getDialog().dismiss();
                    }
                });
                updataPriceDialog.ShowTitleAndEditNameText("修改金额", "请输入修改金额", "保存", "取消");
            }
        });
        // The icon and title come from the switch above: the state name, and the default icon when
        // the case set none.
        ivOrderType.setImageDrawable(getResources().getDrawable(imagID));
        tvOrderType.setText(orderTypeName);
        tvInfoName.setText(orderInfoBean.getKehuInfoMap().getUserName());
        tvInfoMobile.setText(orderInfoBean.getKehuInfoMap().getMobile());
        tvInfoAdress.setText(orderInfoBean.getKehuInfoMap().getAddress());
        // A long press copies the address text as shown. Returning true consumes the event, so no
        // normal click follows it.
        tvInfoAdress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("simple text",
                        tvInfoAdress.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                T.showShort("已复制");
                return true;
            }
        });
        // The freight row is shown only for distribution type "1", which is labelled "快递"
        // (courier).
        if (orderInfoBean.getDistributionType().equals("1")) {
            rlFreightCharge.setVisibility(View.VISIBLE);
        } else {
            rlFreightCharge.setVisibility(View.GONE);
        }
        String distributionType = GetdistributionType(orderInfoBean.getDistributionType());
        tvInfoDistributionType.setText(distributionType);
        // With no receiver name the label is cleared rather than left with the previous order's
        // text.
        if (TextUtils.isEmpty(orderInfoBean.getKehuInfoMap().getReceivedName())) {
            tvJiedanren.setText("");
        } else {
            tvJiedanren.setText("接单人：" + orderInfoBean.getKehuInfoMap().getReceivedName());
        }
        // Amounts are shown as the server sends them, with a sign added in front. Example:
        // itemTotal 100, discountPrice 10 and freightPrice 5 display as "100元", "-10元" and "+5元".
        tvInfoTotalMoney.setText(orderInfoBean.getItemInfoMap().getItemTotal() + "元");
        tvInfoDiscounts.setText("-" + orderInfoBean.getItemInfoMap().getDiscountPrice() + "元");
        tvInfoFreightCharge.setText("+" + orderInfoBean.getItemInfoMap().getFreightPrice() + "元");
        // Unpaid orders (state 0) label the amount "待付款" (to pay). Every other state labels it
        // "实付款" (paid).
        if (orderInfoBean.getOrderState() == 0) {
            tvInfoRealMoney.setText("待付款：" + orderInfoBean.getItemInfoMap().getPayPrice() + "元");
        } else {
            tvInfoRealMoney.setText("实付款：" + orderInfoBean.getItemInfoMap().getPayPrice() + "元");
        }
        tvInfoOrderNo.setText(orderInfoBean.getKehuInfoMap().getOrderNo());
        tvInfoOrderCreateTime.setText(orderInfoBean.getKehuInfoMap().getOrderCreateTime());
        String tvInfoPayMethodText = GetpayMethod(orderInfoBean.getKehuInfoMap().getPayMethod());
        tvInfoPayMethod.setText(tvInfoPayMethodText);
        tvInfoOrderRemark.setText(orderInfoBean.getItemInfoMap().getOrderRemark());
        tvInfoBuyerGuestbook.setText(orderInfoBean.getItemInfoMap().getRemark());
        // blankj StringUtils.isEmpty treats both null and "" as empty, so the trade-number row is
        // hidden in either case. The row below it follows the same rule for systemNo.
        if (StringUtils.isEmpty(orderInfoBean.getKehuInfoMap().getTradeNo())) {
            llInfoTransactionOrder.setVisibility(View.GONE);
        } else {
            llInfoTransactionOrder.setVisibility(View.VISIBLE);
            tvInfoTransactionOrder.setText(orderInfoBean.getKehuInfoMap().getTradeNo());
        }
        if (StringUtils.isEmpty(orderInfoBean.getKehuInfoMap().getSystemNo())) {
            llInfoTransactionWaterOrder.setVisibility(View.GONE);
        } else {
            llInfoTransactionWaterOrder.setVisibility(View.VISIBLE);
            tvInfoTransactionWaterOrder.setText(orderInfoBean.getKehuInfoMap().getSystemNo());
        }
        tvInfoPaymentTime.setText(orderInfoBean.getKehuInfoMap().getDealTime());
        // The item list is filled last, after the new adapter and its listener are in place.
        List<OrderShowBean.ItemsBean> itemInfoList = orderInfoBean.getItemInfoMap().getItemInfoList();
        orderInfoAdapter.setNewData(itemInfoList);
    }

    /**
     * Maps the distribution code to a label: "1" gives "快递" (courier), "2" gives "到店" (in store),
     * and any other value gives "上门" (home visit). Every branch assigns the result, so the initial
     * value never survives.
     */
    private String GetdistributionType(String type) {
        String distributionType = "上门";
        if (type.equals("1")) {
            distributionType = "快递";
        } else if (type.equals("2")) {
            distributionType = "到店";
        } else {
            distributionType = "上门";
        }
        return distributionType;
    }

    @OnClick({R.id.tvBtn_quxiao, R.id.tvBtn_dingdan, R.id.tvBtn_wuliu, R.id.tvBtn_fahuo, R.id.tvBtn_jiedan,
            R.id.tvBtn_xiaofeima, R.id.tvBtn_tixing, R.id.tv_refund, R.id.imag_add_order_remark, R.id.tv_info_order_no, R.id.tv_info_transaction_order})
    public void onViewClicked(View view) {
        // ButterKnife calls this for each id in the @OnClick list, and the switch sends the click
        // to the matching action by view id.
        switch (view.getId()) {
            case R.id.tvBtn_quxiao:
                AlertCancelOrder();
                break;
            case R.id.tvBtn_wuliu:
                // The logistics screen gets only the order number and fetches its own data.
                Bundle bundle2 = new Bundle();
                bundle2.putString("orderNo", orderNo);
                startActivity(LogisticsNewActivity.class, bundle2);
                break;
            case R.id.tvBtn_fahuo:
                // The shipping dialog opens only when isIsRefund() is true. Otherwise only the
                // toast appears.
                if (orderInfoBean.isIsRefund()) {
                    AlertSendGoods();
                } else {
                    T.showShort("退款期间不能发货");
                }
                break;
            case R.id.tvBtn_jiedan:
                // A receiver flag of 1 always opens the picker dialog. Otherwise exactly one
                // person leads to a simple confirm that uses that person's id and name, two or
                // more open the picker, and an empty list (none loaded yet, or none returned) does
                // nothing.
                if (orderInfoBean.getWhetherToOrder() == 1) {
                    AlertOrderRece();
                } else {
                    if (personList.size() == 1) {
                        AlertYesNoDialog dialog = new AlertYesNoDialog(this);
                        dialog.setYesListener(v -> {
                            TakeOrder(personList.get(0).getId(), personList.get(0).getName());
                            dialog.getDialog().dismiss();
                        });
                        dialog.showConfimDialog("确认接单吗？", "确认", "取消");
                    } else if (personList.size() != 0) {
                        AlertOrderRece();
                    }
                }
                break;
            case R.id.tvBtn_xiaofeima:
                // The consumer-code dialog opens only when isIsRefund() is true. Otherwise only
                // the long toast appears.
                if (orderInfoBean.isIsRefund()) {
                    AlertConfirmXiaofeima();
                } else {
                    ToastUtil.toastLongMessage("退款完成后才可确认");
                }
                break;
            case R.id.tvBtn_dingdan:
                // Kept in a field because MakeSureOrder's success path dismisses it. On failure or
                // error the confirm dialog stays open.
                dialogDingDan = new AlertYesNoDialog(this);
                dialogDingDan.setYesListener(v -> {
                    MakeSureOrder();
                });
                dialogDingDan.showConfimDialog("确认订单吗？", "确认", "取消");
                break;
            case R.id.tv_refund:
                Bundle bundle = new Bundle();
                // The whole order object goes to the refund screen as a Serializable extra.
                // putSerializable requires DataBean to implement Serializable.
                bundle.putSerializable("orderBean", orderInfoBean);
                startActivity(OrderRefundActivity.class, bundle);
                break;
            case R.id.tvBtn_tixing:
                // Sends a payment reminder for this order. The button is made visible only for
                // state 0.
                remindPay();
                break;
            case R.id.imag_add_order_remark:
                // The remark field is capped at 16 characters by a LengthFilter. The current
                // remark is passed as the dialog's second text.
                editNameDialog = new AlertYesNoDialog(this);
                ((EditText)editNameDialog.getDialog().findViewById(R.id.et_preson)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                // An empty remark keeps the dialog open. Otherwise the dialog stays up until
                // addOrderRemark's response closes it.
                editNameDialog.setYesListener(v -> {
                    String OderRemark = ((EditText) editNameDialog.getDialog().findViewById(R.id.et_preson)).getText().toString().trim();
                    if (TextUtils.isEmpty(OderRemark)) {
                        T.showShort("请输入备注");
                        return;
                    } else {
                        addOrderRemark(OderRemark);
                    }
                });
                editNameDialog.ShowTitleAndEditNameText("请输入订单备注", orderInfoBean.getItemInfoMap().getOrderRemark(), "确认");
                break;
            case R.id.tv_info_order_no://复制订单号
                // The && stops at empty text, so an empty field reports failure without touching
                // the clipboard. Otherwise the result of copy decides between the two toasts.
                if (!TextUtils.isEmpty(tvInfoOrderNo.getText().toString()) && copy(tvInfoOrderNo.getText().toString())) {
                    T.showShort("复制成功");
                } else {
                    T.showShort("复制失败");
                }
                break;
            case R.id.tv_info_transaction_order://复制交易订单号
                if (!TextUtils.isEmpty(tvInfoTransactionOrder.getText().toString()) && copy(tvInfoTransactionOrder.getText().toString())) {
                    T.showShort("复制成功");
                } else {
                    T.showShort("复制失败");
                }
                break;
        }
    }

    /**
     * Static, and uses App.context instead of an activity, so it works from any caller. Any
     * exception thrown while reaching the clipboard turns into false.
     */
    public static boolean copy(String content) {
        // 得到剪贴板管理器
        try {
            ClipboardManager cmb = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(mClipData);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Sends orderNo and the remark text. A response with state false shows the server message and
     * closes the dialog. Success closes it and reloads the order, so the remark shown is the saved
     * one. onError only shows a toast and leaves the dialog open.
     */
    private void addOrderRemark(String OderRemark) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("orderRemark", OderRemark);//订单备注
        addSubscription(App.getmApi().addOrderRemark(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(HttpResult baseMessage) {
                if (baseMessage.state == false) {
                    T.showShort(baseMessage.msg);
                    editNameDialog.getDialog().dismiss();
                } else {
                    editNameDialog.getDialog().dismiss();
                    appQueryOrderData();
                }
            }
        }, map));
    }

    private void AlertOrderRece() {
        // Stored in a field because the popup item click writes the chosen name into this dialog's
        // et_preson field.
        orderReceDialog = new AlertYesNoDialog(this);
        // The name comes from the text field, and the id is looked up from that name, preferring
        // the person last picked from the popup when that name matches.
        orderReceDialog.setYesListener(v -> {
            EditText editText=(EditText) orderReceDialog.getDialog().findViewById(R.id.et_preson);
            if (editText.getText().toString().trim().length() == 0) {
                T.showShort("接单人不能为空");
            } else {
                TakeOrder(OrderSearchActicity.findReceivedId(personList, editText.getText().toString().trim(), receivedId),editText.getText().toString());
                orderReceDialog.getDialog().dismiss();
            }
        });
        // The person icon opens the receiver popup anchored under the dialog's lin_choose_preson
        // row.
        orderReceDialog.setimgPresonListtener(v -> {
            LinearLayout lin_choose_person = (LinearLayout) orderReceDialog.getDialog().findViewById(R.id.lin_choose_preson);
            ShowPopOrderPerson(lin_choose_person);
        });
        orderReceDialog.ChooseOrderPerson("选择接单人", "确认");
    }

    private void ShowPopOrderPerson(View view) {
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.pop_choose_delivery_type, null);
        // Created only once, with focus and outside-touch dismissal, so later calls reuse the same
        // window.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(contentView,
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        RecyclerView rv_delivery = contentView.findViewById(R.id.rv_delivery);
        // The adapter is created on the first opening and reused afterwards. It takes personList's
        // contents at that moment, and GetAllShopReceived hands it a list that arrives later.
        if (orderPersonAdapter == null) {
            orderPersonAdapter = new OrderPersonAdapter();
            if (personList != null && !personList.isEmpty()) {
                orderPersonAdapter.setNewData(personList);
            }
            orderPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Records the chosen id for findReceivedId. The name is written into the
                    // dialog only when the popup was showing at the time of the tap.
                    OrderPresonBean orderPresonBean = (OrderPresonBean) orderPersonAdapter.getData().get(position);
                    receivedId = orderPresonBean.getId();
                    if (mPopWindow != null && mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                        ((EditText) orderReceDialog.getDialog().findViewById(R.id.et_preson)).setText(orderPresonBean.getName());
                    }
                }
            });
        }
        // The layout manager and adapter are set again on each opening. showAsDropDown places the
        // popup just below the given anchor.
        rv_delivery.setLayoutManager(new LinearLayoutManager(this));
        rv_delivery.setAdapter(orderPersonAdapter);
        mPopWindow.showAsDropDown(view);
    }

    //发货弹窗
    private void AlertSendGoods() {
        // The key listener limits the tracking-number field to ASCII digits and letters, so typed
        // symbols and spaces are dropped.
        SendGoodsDialog = new AlertYesNoDialog(this);
        ((EditText) SendGoodsDialog.getDialog().findViewById(R.id.ed_number)).
                setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        // The courier name is taken from the pop_tv_type label. When no listed courier id is held
        // (the custom entry was picked, or nothing at all), the typed pop_edt_type text is used
        // instead, and a blank entry falls back to the "快递类型" placeholder, which the check below
        // rejects.
        SendGoodsDialog.setYesListener(v -> {
            EditText edit_number = (EditText) SendGoodsDialog.getDialog().findViewById(R.id.ed_number);
            String type = ((TextView) SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type)).getText().toString();
            if (TextUtils.isEmpty(deliveryTypeId)) {
                EditText pop_edt_type = (EditText) SendGoodsDialog.getDialog().findViewById(R.id.pop_edt_type);
                if (TextUtils.isEmpty(pop_edt_type.getText().toString().trim())) {
                    type = "快递类型";
                } else {
                    type = pop_edt_type.getText().toString().trim();
                }
            }
            // Example: a listed courier was picked and tracking number "SF123" typed, so the
            // dialog closes and SendGoods gets the label text, "SF123" and the stored
            // deliveryTypeId. An empty tracking number keeps the dialog open.
            if (type.equals("快递类型")) {
                T.showShort("快递类型不能为空");
            } else {
                if (edit_number.getText().toString().trim().length() == 0) {
                    T.showShort("快递单号不能为空");
                } else {
                    // The dialog closes before the request, so SendGoods's callbacks never need to
                    // dismiss it.
                    SendGoodsDialog.getDialog().dismiss();
                    SendGoods(type, edit_number.getText().toString());
                }
            }
        });

        // The drop-down arrow opens the courier popup below the lin_type row.
        SendGoodsDialog.setimgDropListtener(v -> {
            LinearLayout lin_delivery = (LinearLayout) SendGoodsDialog.getDialog().findViewById(R.id.lin_type);
            ShowPopDelivery(lin_delivery);
        });
        ((ImageView) SendGoodsDialog.getDialog().findViewById(R.id.iv_scan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开二维码扫描
                Intent intent = new Intent(OrderInfoActivity.this, ScanActivity.class);
                // Request code 10001 is the value onActivityResult checks before writing the
                // scanned text into this dialog.
                intent.putExtra("scanType", "expressageNo");
                startActivityForResult(intent, 10001);
            }
        });
        SendGoodsDialog.ShowTitleAndEditText("请输入快递单号", "确认", true);
    }

    //启动其他activity返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no Intent comes back, for example when the scan screen closes without
        // a result.
        if (data == null) {
            return;
        }
        // 确定回调信息来源于ScanActivity，而不是其他 Activity
        if (requestCode == 10001) {
            // The scanned text from the "expressageNo" extra goes into the tracking-number field
            // of the shipping dialog currently held in SendGoodsDialog.
            String business = data.getStringExtra("expressageNo");
            ((EditText) SendGoodsDialog.getDialog().findViewById(R.id.ed_number)).setText(business);
        }
    }

    //弹出快递公司列表
    private void ShowPopDelivery(View view) {
        // Like ShowPopOrderPerson, the courier PopupWindow is built on the first call and then
        // reused.
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.pop_choose_delivery_type, null);
        if (mPopWindowDelivery == null) {
            mPopWindowDelivery = new PopupWindow(contentView,
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mPopWindowDelivery.setFocusable(true);
            mPopWindowDelivery.setOutsideTouchable(true);
            mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());
        }
        RecyclerView rv_delivery = contentView.findViewById(R.id.rv_delivery);
        // The adapter is built once and reused for later openings. The "自定义快递公司" entry is
        // therefore appended to deliveryList only once, and only when the fetched list is
        // non-empty. An adapter left empty because the list had not arrived is built again on the
        // next opening.
        if (typeAdapter == null || typeAdapter.getData().isEmpty()) {
            typeAdapter = new OrderDeliveryAdapter();
            if (deliveryList != null && !deliveryList.isEmpty()) {
                AllDeliveryBean deliveryBean = new AllDeliveryBean();
                deliveryBean.setDeliveryTypeName("自定义快递公司");
                deliveryList.add(deliveryBean);
                typeAdapter.setNewData(deliveryList);
            }
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The custom entry is matched by its display name, because it is created
                    // without an id.
                    AllDeliveryBean deliveryBean = (AllDeliveryBean) typeAdapter.getData().get(position);
                    if (mPopWindowDelivery != null && mPopWindowDelivery.isShowing()) {
                        mPopWindowDelivery.dismiss();
                        // Picking the custom entry clears the courier id and swaps the drop-down
                        // arrow for a text field where the name can be typed.
                        if ("自定义快递公司".equals(deliveryBean.getDeliveryTypeName())) {
                            deliveryTypeId = null;
                            ((TextView) SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type)).setText(deliveryBean.getDeliveryTypeName());
                            ImageView img_drop_down = (ImageView) SendGoodsDialog.getDialog().findViewById(R.id.img_drop_down);
                            LinearLayout lin_edit_type = (LinearLayout) SendGoodsDialog.getDialog().findViewById(R.id.lin_edit_type);
                            img_drop_down.setVisibility(View.GONE);
                            lin_edit_type.setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type)).setText(deliveryBean.getDeliveryTypeName());
                            // A listed courier stores its id for SendGoods and hides the
                            // custom-name field again.
                            deliveryTypeId = deliveryBean.getId();
                            ImageView img_drop_down = (ImageView) SendGoodsDialog.getDialog().findViewById(R.id.img_drop_down);
                            LinearLayout lin_edit_type = (LinearLayout) SendGoodsDialog.getDialog().findViewById(R.id.lin_edit_type);
                            img_drop_down.setVisibility(View.VISIBLE);
                            lin_edit_type.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        rv_delivery.setLayoutManager(new LinearLayoutManager(this));
        rv_delivery.setAdapter(typeAdapter);
        mPopWindowDelivery.showAsDropDown(view);
    }

    /**
     * Builds the cancel dialog. A cancel reason is required, and once given the request is sent
     * and the dialog closes at once.
     */
    private void AlertCancelOrder() {
        //取消订单弹窗
        AlertYesNoDialog dialog = new AlertYesNoDialog(this);
        dialog.setYesListener(v -> {
            String name = ((EditText) dialog.getDialog().findViewById(R.id.et_preson)).getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                T.showShort("取消原因不能为空");
            } else {
                cancelOrder(name);
                dialog.getDialog().dismiss();
            }
        });
        dialog.ShowTitleAndEditNameText("取消订单", "请输入取消原因", "确认");
    }

    /**
     * Builds the consumer-code dialog. The field accepts digits only. The hint mentions 8 digits,
     * but the listener only checks that the field is not empty.
     */
    private void AlertConfirmXiaofeima() {
        //确认消费码弹窗
        AlertYesNoDialog confirmXiaofeimaDialog = new AlertYesNoDialog(this);
        ((EditText) confirmXiaofeimaDialog.getDialog().findViewById(R.id.et_preson)).setInputType(InputType.TYPE_CLASS_NUMBER);
        confirmXiaofeimaDialog.setYesListener(v -> {
            String consumerCode = ((EditText) confirmXiaofeimaDialog.getDialog().findViewById(R.id.et_preson)).getText().toString().trim();
            if (TextUtils.isEmpty(consumerCode)) {
                T.showShort("消费码不能为空");
            } else {
                confirmConsumerCode(consumerCode);
                confirmXiaofeimaDialog.getDialog().dismiss();
            }
        });
        // The icon next to the field is set up after the dialog is shown and becomes a scan
        // button.
        confirmXiaofeimaDialog.ShowTitleAndEditNameText("消费码", "请输入8位消费码", "确认");
        ImageView preson_image = (ImageView) confirmXiaofeimaDialog.getDialog().findViewById(R.id.img_preson);
        preson_image.setVisibility(View.VISIBLE);
        preson_image.setImageDrawable(getResources().getDrawable(R.mipmap.ic_scan));
        preson_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转扫描页面
                Intent intent = new Intent(OrderInfoActivity.this, ScanActivity.class);
                // ScanActivity is opened with the order number and no result is expected back. The
                // dialog closes at the same moment.
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                confirmXiaofeimaDialog.getDialog().dismiss();
            }
        });
    }

    /**
     * Bottom-anchored, full-width popup showing an order number and a state text, with copy and
     * close buttons.
     */
    private void ShowPopOrderLog(View view, String orderNo, String orderState) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_show_order_log, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_order_log_type = contentView.findViewById(R.id.tv_order_log_type);
        TextView tv_order_log_no = contentView.findViewById(R.id.tv_order_log_no);
        ImageView image_copy = contentView.findViewById(R.id.image_copy);
        ImageView image_dismiss = contentView.findViewById(R.id.image_dismiss);
        tv_order_log_type.setText(orderState);
        tv_order_log_no.setText(orderNo);
        // Copies the number currently shown in the popup.
        image_copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", tv_order_log_no.getText().toString());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("复制成功");
        });
        image_dismiss.setOnClickListener(v -> popupWindow.dismiss());
        // The window is dimmed to alpha 0.5 while the popup is shown, and the dismiss listener
        // sets it back to 1, whichever way the popup is closed.
        setBackgroundAlpha(this, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(OrderInfoActivity.this, 1f);
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads the courier list once per activity. Errors are ignored without any message, and a
     * response with state false shows only its message.
     */
    private void GetAllDelivery() {
        addSubscription(App.getmApi().queryAllDelivery(new Subscriber<HttpResult<List<AllDeliveryBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<AllDeliveryBean>> httpResult) {
                // deliveryList is replaced only when state is true. A null response changes
                // nothing.
                if (httpResult != null) {
                    if (httpResult.state) {
                        deliveryList = httpResult.data;
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }));
    }

    /**
     * Loads the receivers once per activity. This endpoint returns a bare list rather than an
     * HttpResult wrapper, and errors are ignored.
     */
    private void GetAllShopReceived() {
        addSubscription(App.getmApi().queryShopReceived(new Subscriber<List<OrderPresonBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<OrderPresonBean> orderPresonBeans) {
                // If the receiver popup was opened before this response arrived, its existing
                // adapter gets the new list here.
                personList = orderPresonBeans;
                if (orderPersonAdapter != null) {
                    orderPersonAdapter.setNewData(personList);
                }
            }
        }));
    }

    /**
     * Sends the confirm-order request with orderNo only. The loading indicator is shown before it
     * starts and hidden on both completion and error.
     */
    private void MakeSureOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        loading.showWithStatus();
        addSubscription(App.getmApi().confirmServiceOrder(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.state) {
                        // Posting "orderRefreshFinish" also reaches groupRefresh in this activity,
                        // which reloads the order. No direct reload call is needed.
                        EventBus.getDefault().post("orderRefreshFinish");
                        dialogDingDan.getDialog().dismiss();
                        // The server message "success" is replaced by a local toast text, and any
                        // other message is shown as sent.
                        if (httpResult.msg.equals("success")) {
                            T.showShort("确认成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * Sends the consumer code with orderNo. A refresh follows through the same
     * "orderRefreshFinish" post that groupRefresh handles.
     */
    private void confirmConsumerCode(String consumerCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("consumerCode", consumerCode);
        map.put("orderNo", orderNo);
        loading.showWithStatus();
        addSubscription(App.getmApi().confirmConsumerCode(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.state) {
                        EventBus.getDefault().post("orderRefreshFinish");
                        if (httpResult.msg.equals("success")) {
                            T.showShort("确认成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * The receiver parameter hides the receivedId field of the same name. orderNo, the id and the
     * name are passed as separate arguments instead of a map.
     */
    private void TakeOrder(String receivedId,String receivedName) {
        loading.showWithStatus();
        addSubscription(App.getmApi().takeServiceOrder(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    // On success the order reloads directly, so the button label and the receiver
                    // line update. The "orderRefreshJiedan" post is not handled in this class.
                    if (httpResult.state) {
                        T.showShort("接单成功");
                        appQueryOrderData();
                        EventBus.getDefault().post("orderRefreshJiedan");
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, orderNo,receivedId,receivedName));
    }

    /**
     * Builds the shipping request from orderNo, the courier name and the tracking number.
     */
    private void SendGoods(String deliveryName, String expressNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // The courier id is included only when one was picked from the list, so a custom courier
        // is sent by name alone.
        if (!TextUtils.isEmpty(deliveryTypeId)) {
            map.put("deliveryTypeId", deliveryTypeId);
        }
        map.put("deliveryTypeName", deliveryName);
        map.put("expressNo", expressNo);
        // Example: an order already in state 3 (continuing shipment) sends type 1. A state-1 order
        // sends type 0.
        if (orderInfoBean.getOrderState() == 3) {
            map.put("type", 1);
        } else {
            map.put("type", 0);
        }
        // Success posts "orderRefreshFahuo" and reloads the order so the buttons move on to the
        // new state.
        loading.showWithStatus();
        addSubscription(App.getmApi().sendGoods(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.state) {
                        EventBus.getDefault().post("orderRefreshFahuo");
                        appQueryOrderData();
                        if (httpResult.msg.equals("success")) {
                            T.showShort("发货成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * Sends the cancel reason with orderNo. Success posts "orderRefreshQuxiao" and reloads, which
     * switches the screen to the closed state.
     */
    private void cancelOrder(String cancelCause) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("cancelCause", cancelCause);
        loading.showWithStatus();
        addSubscription(App.getmApi().cancelOrder(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.state) {
                        EventBus.getDefault().post("orderRefreshQuxiao");
                        appQueryOrderData();
                        if (httpResult.msg.equals("success")) {
                            T.showShort("取消成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * Sends a payment reminder for orderNo. Nothing about the order changes here, so no reload or
     * post follows.
     */
    private void remindPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        loading.showWithStatus();
        addSubscription(App.getmApi().remindPay(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.state) {
                        if (httpResult.msg.equals("success")) {
                            T.showShort("提醒成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * Takes the JSON built in the item price dialog and sends it as it is.
     */
    private void updateServicePrice(String json) {
        loading.showWithStatus();
        addSubscription(App.getmApi().updateServicePrice(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.state) {
                        // "updatePrice" is posted for other subscribers. This screen reloads
                        // directly so the new totals appear.
                        EventBus.getDefault().post("updatePrice");
                        appQueryOrderData();
                        if (httpResult.msg.equals("success")) {
                            T.showShort("修改成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, json));
    }

    /**
     * Loads the order without the loading indicator, and shows only a toast on error.
     */
    private void appQueryOrderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        addSubscription(App.getmApi().appQueryOrderInfo(new Subscriber<OrderDetailsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(OrderDetailsBean orderDetailsBean) {
                // The field is assigned before the redraw, so the click handlers always read the
                // same data the screen shows.
                OrderDetailsBean.DataBean mData = orderDetailsBean.getData();
                orderInfoBean = mData;
                setOrderInfoBean(orderInfoBean);
            }
        }, map));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param activity
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the window's alpha, adds FLAG_DIM_BEHIND for any value other than exactly 1 and
        // clears it at 1. setAttributes then applies the change. Example: 0.5f dims the window,
        // and 1f restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Maps the payment code to a label: 1 gives "余额" (balance), 2 gives "微信", and any other value,
     * 0 included, gives "支付宝".
     */
    private String GetpayMethod(int payMethod) {
        String text = "支付宝";
        if (payMethod == 1) {
            text = "余额";
        } else if (payMethod == 2) {
            text = "微信";
        } else {
            text = "支付宝";
        }
        return text;
    }
}
