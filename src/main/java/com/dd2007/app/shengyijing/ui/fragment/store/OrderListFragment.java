/*
 * Shows one paged list of a store's orders, filtered by a single order-state code, and lets the
 * merchant act on each order from buttons in its row. initUI reads the state from the fragment
 * arguments, preloads courier types and order takers, wires the adapter's click, child-click and
 * load-more listeners, and fetches page 1; after each page appQueryOrderData moves pageNum on to
 * the next one. A row button stores that row's order number in orderNo and opens a confirmation or
 * input dialog, and the dialog's confirm runs a request that reads orderNo. Successful actions
 * post string events through EventBus, and groupRefresh in each registered instance reloads only
 * the tabs whose state the event concerns.
 */
package com.dd2007.app.shengyijing.ui.fragment.store;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.OrderDeliveryAdapter;
import com.dd2007.app.shengyijing.adapter.OrderListAdapter;
import com.dd2007.app.shengyijing.adapter.OrderPersonAdapter;
import com.dd2007.app.shengyijing.bean.AllDeliveryBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ImAccountResponse;
import com.dd2007.app.shengyijing.bean.OrderPresonBean;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.im.ChatActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.LogisticsNewActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.ScanActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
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
 * Implements OnRefreshListener so that pull-to-refresh on mSmartRefreshLayout lands in onRefresh,
 * which restarts paging at page 1.
 */
public class OrderListFragment extends BaseFragment implements OnRefreshListener{
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    private OrderListAdapter adapter;
    @BindView(R.id.rv_order)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page number of the next request. It is reset to 1 for a full reload and advanced by
     * appQueryOrderData only after a successful page that is not the last.
     */
    private int pageNum = 1;
    /**
     * State code this tab filters by, copied from the "TYPE" argument in initUI. It is sent with
     * every list query and decides which EventBus refresh events this instance reacts to, as well
     * as the type flag in SendGoods.
     */
    private String orderState;
    /**
     * Order number of the row whose button was tapped last. Every action request reads it when it
     * is sent, so it must be set before any dialog is opened.
     */
    private String orderNo;
    private AlertYesNoDialog dialogDingDan;
    /**
     * Kept as a field because the courier popup and setExpressageNo reach into this dialog's views
     * after it has been shown.
     */
    private AlertYesNoDialog SendGoodsDialog;
    /**
     * Kept as a field so the order-taker popup can write the picked name into this dialog's edit
     * box.
     */
    private AlertYesNoDialog orderReceDialog;
    private AlertYesNoDialog editNameDialog;
    private OrderPersonAdapter orderPersonAdapter;
    private OrderDeliveryAdapter typeAdapter;
    /**
     * Starts as an empty list so the size checks in the take-order branch work before
     * GetAllShopReceived replaces it with the server list.
     */
    private List<OrderPresonBean> personList=new ArrayList<>();
    /**
     * Stays null until GetAllDelivery succeeds. ShowPopDelivery appends a custom-company entry to
     * this same list the first time it builds its adapter.
     */
    private List<AllDeliveryBean>deliveryList;
    /**
     * Id of the courier picked from the popup. It is null when the custom-company entry was picked
     * or nothing has been picked yet. SendGoods sends it only when non-empty, and the send dialog
     * uses its emptiness to choose between the label and the typed name.
     */
    private String deliveryTypeId;
    private SVProgressHUD loading;
    /**
     * Created once on first use and reused for every later order-taker popup; mPopWindowDelivery
     * below does the same for the courier popup.
     */
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindowDelivery;
    /**
     * Id of the order taker last picked in ShowPopOrderPerson. The AlertOrderRece confirm sends it
     * together with whatever name the edit box holds.
     */
    private String receivedId;

    @Override
    public int initContentView() {
        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice. This method runs each time the view is built, while onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_order_list;
    }

    /**
     * Stores the state code under "TYPE", the key initUI reads back. A fragment created any other
     * way leaves orderState without a value.
     */
    public static OrderListFragment newInstance(String orderState) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("TYPE",orderState);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initContentView so that a destroyed view no longer
        // receives refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 makes appQueryOrderData replace the list instead of appending to it.
        pageNum = 1;
        appQueryOrderData();
    }

    /**
     * Receives every String posted on EventBus, on the main thread because it touches views. Each
     * event name reloads only the tabs listed with it; for example, "orderRefreshFahuo" from
     * SendGoods reloads tabs "1" and "3". Other strings, including the "OrderStateCount" this
     * class posts after each page, match no branch and are ignored, so a reload never triggers
     * another reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String refreshOrder) {
        if(refreshOrder.equals("orderRefreshFahuo")){
            if(orderState.equals("1")||orderState.equals("3")){
                pageNum=1;
                appQueryOrderData();
            }
        }else if(refreshOrder.equals("orderRefreshQuxiao")){
            if(orderState.equals("0")||orderState.equals("5")){
                pageNum=1;
                appQueryOrderData();
            }
        }else if(refreshOrder.equals("orderRefreshFinish")){
            if(orderState.equals("2")||orderState.equals("4")){
                pageNum=1;
                appQueryOrderData();
            }
        }else if(refreshOrder.equals("orderRefreshJiedan")){
            if(orderState.equals("2")){
                pageNum=1;
                appQueryOrderData();
            }
        }else if(refreshOrder.equals("updatePrice")){
            if(orderState.equals("0")){
                pageNum=1;
                appQueryOrderData();
            }
        }
    }

    @Override
    public void initUI(View view) {
        // Must come first: the listeners, SendGoods and groupRefresh all compare orderState, and
        // the query below sends it.
        orderState = getArguments().getString("TYPE");
        mSmartRefreshLayout.setOnRefreshListener(this);
        loading = new SVProgressHUD(getActivity(), new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        // Both lookups run asynchronously and only fill deliveryList and personList; the pickers
        // opened later show whatever has arrived by then.
        GetAllDelivery();
        GetAllShopReceived();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);
        // Each row button works on the order in its own row. The order number is saved to orderNo
        // before the switch, so the dialog confirm and the request behind it use this row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderShowBean orderShowBean2 = (OrderShowBean) adapter.getData().get(position);
                orderNo = orderShowBean2.getOrderNo();
                switch (view.getId()){
                    case R.id.tvBtn_dingdan://确认订单
                        // dialogDingDan is a field so that MakeSureOrder can close it once the
                        // request succeeds.
                        dialogDingDan = new AlertYesNoDialog(getContext());
                        dialogDingDan.setYesListener((view1 -> {
                            MakeSureOrder();
                        }));
                        dialogDingDan.showConfimDialog("确认订单吗？", "确认", "取消");
                        break;
                    case R.id.tvBtn_fahuo://发货
                        // Shipping is allowed only while operationState is 0; any other value
                        // shows the refund-in-progress toast.
                        if(orderShowBean2.getOperationState()==0){
                            AlertSendGoods();
                        }else{
                            T.showShort("退款期间不能发货");
                        }
                        break;
                    case R.id.tvBtn_xiaofeima://确认消费码
                        // Only operationState 1 blocks the consumer-code check; other values open
                        // the code dialog.
                        if(orderShowBean2.getOperationState()==1){
                            ToastUtil.toastLongMessage("退款完成后才可确认");
                        }else{
                            AlertConfirmXiaofeima();
                        }
                        break;
                    case R.id.tvBtn_quxiao://取消订单
                        AlertCancelOrder();
                        break;
                    case R.id.tvBtn_wuliu://物流
                        Bundle bundle=new Bundle();
                        bundle.putString("orderNo",orderNo);
                        startActivity(LogisticsNewActivity.class,bundle);
                        break;
                    case R.id.tvBtn_tixing://提醒付款
                        remindPay();
                        break;
                    case R.id.image_order_message:
                        queryUserAccount(orderShowBean2.getUserId(), orderShowBean2.getUserName());
                        break;
                    case R.id.image_order_phone:
                        AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(getContext());
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed and the user still places the call.
                        alertYesNoDialog.setYesListener((view1 -> {
                            Uri uri = Uri.parse("tel:" + orderShowBean2.getMobile());
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                        }));
                        alertYesNoDialog.showConfimDialog("您确认拨打" + orderShowBean2.getMobile() + "吗？", "确认", "取消");
                        break;
                    case R.id.tvBtn_jiedan://接单
                        // whetherToOrder 1 always asks for a taker through the picker dialog.
                        // Otherwise a single known taker is used directly after a yes/no confirm,
                        // several takers open the picker, and an empty personList makes the tap do
                        // nothing.
                        if(orderShowBean2.getWhetherToOrder()==1){
                            AlertOrderRece();
                        }else{
                            if(personList.size()==1){
                                AlertYesNoDialog alertYesNoDialog1 = new AlertYesNoDialog(getContext());
                                alertYesNoDialog1.setYesListener((view1 -> {
                                    TakeOrder(personList.get(0).getId(),personList.get(0).getName());
                                    alertYesNoDialog1.getDialog().dismiss();
                                }));
                                alertYesNoDialog1.showConfimDialog("确认接单吗？", "确认", "取消");
                            }else  if(personList.size()!=0){
                                AlertOrderRece();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // A tap anywhere else on the row opens the order details for that row's order number.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderShowBean orderShowBean = (OrderShowBean) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("orderNo",orderShowBean.getOrderNo());
                startActivity(OrderInfoActivity.class,bundle);
            }
        });
        // Load-more reuses appQueryOrderData without touching pageNum, because the previous page
        // already advanced it to the next page to fetch.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                appQueryOrderData();
            }
        }, recyclerView);
        // First load; resetting pageNum makes the response replace the adapter's data.
        pageNum = 1;
        appQueryOrderData();
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * Builds the order-taker dialog. On confirm the typed name must be non-blank. The id sent is
     * receivedId from the last popup pick, while the name comes from the edit box, which a pick
     * fills in.
     */
    private void AlertOrderRece() {
        orderReceDialog = new AlertYesNoDialog(getContext());
        orderReceDialog.setYesListener((view -> {
            EditText editText=orderReceDialog.getDialog().findViewById(R.id.et_preson);
            if(editText.getText().toString().trim().length()==0){
                T.showShort("接单人不能为空");
            }else{
                TakeOrder(receivedId, editText.getText().toString());
                orderReceDialog.getDialog().dismiss();
            }


        }));
        orderReceDialog.setimgPresonListtener((view -> {
            // The popup is anchored below the dialog's choose row so that the list drops down
            // under it.
            ShowPopOrderPerson(orderReceDialog.getDialog().findViewById(R.id.lin_choose_preson));
        }));
        orderReceDialog.ChooseOrderPerson("选择接单人","确认");
    }

    private void ShowPopOrderPerson(View view) {
        // The PopupWindow is created only when mPopWindow is null, using the layout inflated on
        // that call. Being focusable, outside-touchable and backed by a background drawable lets a
        // tap outside dismiss it.
        FrameLayout linearLayout= (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_choose_delivery_type, null);
        if(mPopWindow==null){
            mPopWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击外部消失
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        RecyclerView recyclerView1=linearLayout.findViewById(R.id.rv_delivery);
        // The adapter is created once and is filled from personList only if that list already
        // holds people at this first opening.
        if(orderPersonAdapter==null){
            orderPersonAdapter=new OrderPersonAdapter();
            if(personList!=null&&!personList.isEmpty()){
                orderPersonAdapter.setNewData(personList);
            }
            orderPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A pick stores the id for TakeOrder and copies the name into the dialog's
                    // edit box. Both happen only while the popup is showing, so a stray click
                    // after dismissal changes nothing.
                    OrderPresonBean orderPresonBean= (OrderPresonBean) orderPersonAdapter.getData().get(position);
                    receivedId=orderPresonBean.getId();
                    if (mPopWindow != null && mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                        EditText editText=orderReceDialog.getDialog().findViewById(R.id.et_preson);
                        editText.setText(orderPresonBean.getName());
                    }
                }
            });
        }
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setAdapter(orderPersonAdapter);
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Builds the shipping dialog: a courier picker or typed company name, a tracking number typed
     * or scanned, and a confirm that validates both before calling SendGoods.
     */
    private void AlertSendGoods() {
        SendGoodsDialog = new AlertYesNoDialog(getContext());
        EditText editNumber = SendGoodsDialog.getDialog().findViewById(R.id.ed_number);
        // Restricts the tracking number to ASCII digits and letters, so spaces and symbols cannot
        // be typed.
        editNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        SendGoodsDialog.setYesListener((view -> {
            EditText editNumber1 = SendGoodsDialog.getDialog().findViewById(R.id.ed_number);
            TextView textShowDow = SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type);
            String deliveryType=textShowDow.getText().toString();
            // When no listed courier is chosen, the typed company name is used; if that is blank
            // too, the default label text is kept so the check below rejects it. For example, with
            // deliveryTypeId null and the name box empty, deliveryType becomes the label and the
            // empty-type toast shows.
            if(TextUtils.isEmpty(deliveryTypeId)){
                EditText editTypeText=SendGoodsDialog.getDialog().findViewById(R.id.pop_edt_type);
                if(TextUtils.isEmpty(editTypeText.getText().toString().trim())){
                    deliveryType="快递类型";
                }else{
                    deliveryType=editTypeText.getText().toString().trim();
                }
            }else{
                deliveryType=textShowDow.getText().toString();
            }
            if(deliveryType.equals("快递类型")){
                T.showShort("快递类型不能为空");
            }else if(editNumber1.getText().toString().trim().length()==0){
                T.showShort("快递单号不能为空");
            }else{
                // The dialog closes before the request starts. A failed request only shows a
                // toast, so the merchant has to reopen the dialog to retry.
                SendGoodsDialog.getDialog().dismiss();

                SendGoods(deliveryType,editNumber1.getText().toString());
            }
        }));


        SendGoodsDialog.setimgDropListtener((view -> {
            ShowPopDelivery(SendGoodsDialog.getDialog().findViewById(R.id.lin_type));
        }));
        ImageView btnScan = SendGoodsDialog.getDialog().findViewById(R.id.iv_scan);
        // startActivityForResult is called on the host activity, so the scan result with request
        // code 10001 arrives in the activity's onActivityResult, not in this fragment.
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                intent.putExtra("scanType", "expressageNo");
                getActivity().startActivityForResult(intent, 10001);
            }
        });
        SendGoodsDialog.ShowTitleAndEditText("请输入快递单号", "确认",true);
    }

    /**
     * Fills the tracking-number box of the current shipping dialog. AlertSendGoods must have run
     * first, since SendGoodsDialog is null before that.
     */
    public void setExpressageNo(String no) {
        EditText editNumber1 = SendGoodsDialog.getDialog().findViewById(R.id.ed_number);
        editNumber1.setText(no);
    }

    /**
     * Same pattern as ShowPopOrderPerson, for couriers: the popup and the adapter are made once
     * and reused.
     */
    private void ShowPopDelivery(View view) {
        FrameLayout linearLayout= (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_choose_delivery_type, null);
        if(mPopWindowDelivery==null){
            mPopWindowDelivery = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击外部消失
            mPopWindowDelivery.setFocusable(true);
            mPopWindowDelivery.setOutsideTouchable(true);
            mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());
        }
        RecyclerView recyclerView1=linearLayout.findViewById(R.id.rv_delivery);
        if(typeAdapter==null){
            typeAdapter=new OrderDeliveryAdapter();
            // The custom-company entry is appended to the shared list only here, while typeAdapter
            // is still null, so it appears once, at the end. If the list was still null or empty
            // at this first opening, the adapter starts empty and never gets the entry.
            if(deliveryList!=null&&!deliveryList.isEmpty()){
                AllDeliveryBean allDeliveryBean=new AllDeliveryBean();
                allDeliveryBean.setDeliveryTypeName("自定义快递公司");
                deliveryList.add(allDeliveryBean);
                typeAdapter.setNewData(deliveryList);
            }
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AllDeliveryBean allDeliveryBean= (AllDeliveryBean) typeAdapter.getData().get(position);
                    if (mPopWindowDelivery != null && mPopWindowDelivery.isShowing()) {
                        mPopWindowDelivery.dismiss();
                        // Picking the custom entry clears deliveryTypeId, hides the drop arrow and
                        // shows the name input, which the confirm then reads. Any other pick
                        // stores its id and hides the input again.
                        if("自定义快递公司".equals(allDeliveryBean.getDeliveryTypeName())){
                            TextView textShowDow = SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type);
                            textShowDow.setText(allDeliveryBean.getDeliveryTypeName());
                            // 自定义快递公司时使用输入的名称
                            deliveryTypeId=null;
                            ImageView imgDropDown=SendGoodsDialog.getDialog().findViewById(R.id.img_drop_down);
                            LinearLayout llEdtType=SendGoodsDialog.getDialog().findViewById(R.id.lin_edit_type);
                            imgDropDown.setVisibility(View.GONE);
                            llEdtType.setVisibility(View.VISIBLE);

                        }else{
                            TextView textShowDow = SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type);
                            textShowDow.setText(allDeliveryBean.getDeliveryTypeName());
                            deliveryTypeId=allDeliveryBean.getId();
                            ImageView imgDropDown=SendGoodsDialog.getDialog().findViewById(R.id.img_drop_down);
                            LinearLayout llEdtType=SendGoodsDialog.getDialog().findViewById(R.id.lin_edit_type);
                            imgDropDown.setVisibility(View.VISIBLE);
                            llEdtType.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setAdapter(typeAdapter);
        mPopWindowDelivery.showAsDropDown(view);
    }

    /**
     * Asks for a cancel reason. A blank reason keeps the dialog open with a toast; otherwise
     * cancelOrder sends the reason for orderNo.
     */
    private void AlertCancelOrder() {
        AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(getContext());
        alertYesNoDialog.setYesListener((view -> {
            EditText editText=alertYesNoDialog.getDialog().findViewById(R.id.et_preson);
            String reason=editText.getText().toString().trim();
            if(TextUtils.isEmpty(reason)){
                T.showShort("取消原因不能为空");
            }else{
                cancelOrder(reason);
                alertYesNoDialog.getDialog().dismiss();
            }
        }));
        alertYesNoDialog.ShowTitleAndEditNameText("取消订单", "请输入取消原因", "确认");
    }

    /**
     * Dialog for the consumer code. The input is numeric-only and must be non-blank, though its
     * length is not checked here.
     */
    private void AlertConfirmXiaofeima() {
        AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(getContext());
        EditText editTextXiaofeima=alertYesNoDialog.getDialog().findViewById(R.id.et_preson);
        editTextXiaofeima.setInputType(InputType.TYPE_CLASS_NUMBER);
        alertYesNoDialog.setYesListener((view1 -> {
            EditText editText=alertYesNoDialog.getDialog().findViewById(R.id.et_preson);
            String reason=editText.getText().toString().trim();
            if(TextUtils.isEmpty(reason)){
                T.showShort("消费码不能为空");
            }else{
                confirmConsumerCode(reason);
                alertYesNoDialog.getDialog().dismiss();
            }

        }));
        alertYesNoDialog.ShowTitleAndEditNameText("消费码", "请输入8位消费码", "确认");
        // The dialog's side image is reused as a scan button and set up after
        // ShowTitleAndEditNameText. A tap starts ScanActivity with orderNo as an extra and closes
        // this dialog.
        ImageView imgScan = alertYesNoDialog.getDialog().findViewById(R.id.img_preson);
        imgScan.setVisibility(View.VISIBLE);
        imgScan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_scan));
        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击扫码
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                intent.putExtra("orderNo", orderNo);
                getActivity().startActivity(intent);
                alertYesNoDialog.getDialog().dismiss();
            }
        });
    }

    /**
     * Bottom sheet showing an order number with a copy button. The window is dimmed to half while
     * it shows and restored in onDismiss, which also runs for an outside tap and for the close
     * icon.
     */
    private void ShowPopOrderLog(View view,String orderNo,String orderType) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_show_order_log, null);
        PopupWindow mPopWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //点击外部消失
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView textView=linearLayout.findViewById(R.id.tv_order_log_type);
        TextView tvNo = linearLayout.findViewById(R.id.tv_order_log_no);
        ImageView imgCopy=linearLayout.findViewById(R.id.image_copy);
        ImageView dismiss=linearLayout.findViewById(R.id.image_dismiss);
        textView.setText(orderType);
        tvNo.setText(orderNo);
        imgCopy.setOnClickListener((v)->{
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clip = ClipData.newPlainText("Label", tvNo.getText().toString());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("复制成功");
        });
        dismiss.setOnClickListener((v)->{
            mPopWindow.dismiss();
        });
        setBackgroundAlpha(getActivity(),0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(),1f);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
    }


    /**
     * 获取订单列表
     */
    public void appQueryOrderData() {
        // Page size is sent as the string "3", while pageNum goes as an int.
        Map<String, Object> map = new HashMap<>();
        map.put("orderState", orderState);
        map.put("pageNum", pageNum);
        map.put("pageSize", "3");
        addSubscription(App.getmApi().appQueryOrderData(new Subscriber<HttpResult<List<OrderShowBean>>>() {
            @Override
            public void onCompleted() {
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // Ends both the pull spinner and the load-more footer so that neither stays stuck
                // after a failed request.
                mSmartRefreshLayout.finishRefresh();
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<OrderShowBean>> listHttpResult) {
                // Posted before any check, so the count event goes out on every response, even a
                // null or failed one.
                EventBus.getDefault().post("OrderStateCount");
                if (listHttpResult == null) {
                    return;
                }
                // A response with state false leaves the list and pageNum as they were.
                if (listHttpResult.state) {
                    List<OrderShowBean> datas = listHttpResult.data;
                    // Page 1 replaces the list and later pages append. pageNum then moves to the
                    // next page or stays at the last: with pageCount 3, pageNum is 2 after page 1
                    // and 3 after page 2, and after page 3 loadMoreEnd stops further requests.
                    if (pageNum == 1) {
                        //第一页：替换列表数据
                        adapter.setNewData(datas);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(listHttpResult.data);
                    }
                    if (pageNum >= listHttpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }
            }
        }, map));
    }

    /**
     * Fetches the courier list each time the view is built. Errors are ignored and leave
     * deliveryList null; a failed state only shows the server message.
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
            public void onNext(HttpResult<List<AllDeliveryBean>> listHttpResult) {
                if(listHttpResult!=null){
                    if(listHttpResult.state){
                        deliveryList=listHttpResult.data;
                    }else{
                        T.showShort(listHttpResult.msg);
                    }

                }
            }
        }));
    }
    /**
     * Fetches the order takers. Here the response is a bare list rather than an HttpResult and is
     * assigned straight to personList.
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
                personList=orderPresonBeans;
            }
        }));
    }


    /**
     * Confirms the order in orderNo. The HUD is dismissed in both onCompleted and onError because
     * Rx ends a stream with exactly one of them; the same pattern repeats in the request methods
     * below.
     */
    private void MakeSureOrder(){
        Map<String,Object>map=new HashMap<>();
        map.put("orderNo",orderNo);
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
                if(httpResult!=null){
                    // On success the list reloads from page 1 and the confirm dialog closes. A
                    // "success" message is replaced by a local toast, and any other message is
                    // shown as is.
                    if(httpResult.state){
                        pageNum=1;
                        appQueryOrderData();
                        dialogDingDan.getDialog().dismiss();
                        if(httpResult.msg.equals("success")){
                            T.showShort("确认成功");
                        }else{
                            T.showShort(httpResult.msg);
                        }
                    }else{
                        T.showShort(httpResult.msg);
                    }
                }

            }
        },map));
    }
    /**
     * Sends orderNo with the chosen taker's id and name. Success reloads only this tab rather than
     * posting a refresh event.
     */
    private void TakeOrder(String receivedId,String name){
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
                if(httpResult!=null){
                    if(httpResult.state){
                        T.showShort("接单成功");
                        pageNum=1;
                        appQueryOrderData();
                    }else{
                        T.showShort(httpResult.msg);
                    }
                }
            }
        },orderNo,receivedId,name));
    }

    private void SendGoods(String type,String no){
        Map<String,Object>map=new HashMap<>();
        map.put("orderNo",orderNo);
        // A custom courier has no id, so only its name is sent.
        if(!TextUtils.isEmpty(deliveryTypeId)){
            map.put("deliveryTypeId",deliveryTypeId);
        }
        map.put("deliveryTypeName",type);
        map.put("expressNo",no);
        // type is 1 for tab "3" and 0 otherwise.
        if(orderState.equals("3")){
            map.put("type",1);
        }else{
            map.put("type",0);
        }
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
                if(httpResult!=null){
                    if(httpResult.state){
                        // Posting instead of reloading directly lets tabs "1" and "3" both refresh
                        // through groupRefresh, this one included.
                        EventBus.getDefault().post("orderRefreshFahuo");
                        if(httpResult.msg.equals("success")){
                            T.showShort("发货成功");
                        }else{
                            T.showShort(httpResult.msg);
                        }
                    }else{
                        T.showShort(httpResult.msg);
                    }
                }
            }
        },map));
    }

    private void cancelOrder(String cancelCause){
        Map<String,Object>map=new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("cancelCause",cancelCause);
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
                if(httpResult!=null){
                    if(httpResult.state){
                        // Through groupRefresh this reloads tabs "0" and "5".
                        EventBus.getDefault().post("orderRefreshQuxiao");
                        if(httpResult.msg.equals("success")){
                            T.showShort("取消成功");
                        }else{
                            T.showShort(httpResult.msg);
                        }
                    }else{
                        T.showShort(httpResult.msg);
                    }
                }
            }
        },map));
    }


    /**
     * Sends a payment reminder for orderNo. Nothing in the list changes, so no refresh is posted.
     */
    private void remindPay(){
        Map<String,Object>map=new HashMap<>();
        map.put("orderNo",orderNo);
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
                if(httpResult!=null){
                    if(httpResult.state){
                        if(httpResult.msg.equals("success")){
                            T.showShort("提醒成功");
                        }else{
                            T.showShort(httpResult.msg);
                        }
                    }else{
                        T.showShort(httpResult.msg);
                    }
                }
            }
        },map));
    }

    /**
     * No loading HUD is shown for this request. Success posts "orderRefreshFinish", which reloads
     * tabs "2" and "4".
     */
    private void confirmConsumerCode(String consumerCode){
        Map<String,Object>map=new HashMap<>();
        map.put("consumerCode",consumerCode);
        map.put("orderNo",orderNo);
        addSubscription(App.getmApi().confirmConsumerCode(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                if(httpResult!=null){
                    if(httpResult.state){
                        EventBus.getDefault().post("orderRefreshFinish");
                        if(httpResult.msg.equals("success")){
                            T.showShort("确认成功");
                        }else{
                            T.showShort(httpResult.msg);
                        }
                    }else{
                        T.showShort(httpResult.msg);
                    }
                }
            }
        },map));

    }



    /**
     * Sets the alpha of the whole activity window and toggles FLAG_DIM_BEHIND. Exactly 1 clears
     * the dim; any other value, such as 0.5, adds it.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1)
        {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else
        {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks up the customer's IM account by userId and opens a one-to-one chat titled with
     * chatName. An empty account shows the not-registered toast, while a failed or empty response
     * does nothing.
     */
    private void queryUserAccount(String userId, String chatName) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", userId);
        addSubscription(App.getmApi().queryUserAccount(new HttpSubscriber<HttpResult<ImAccountResponse>>() {
            @Override
            public void onNext(HttpResult<ImAccountResponse> result) {
                if (result != null && result.state && result.data != null) {
                    ImAccountResponse response = result.data;
                    if (!TextUtils.isEmpty(response.getImAccount())) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        chatInfo.setId(response.getImAccount());
                        chatInfo.setChatName(chatName);
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not
                        // an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        T.showShort("该用户未注册");
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        }, maps));
    }

}
