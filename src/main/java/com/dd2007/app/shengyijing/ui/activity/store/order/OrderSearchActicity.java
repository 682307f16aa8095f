/*
 * Lets a merchant search orders by free text and act on each result in a paged list. A search tap
 * or an EventBus refresh resets pageNum to 1 and calls appQueryOrderDataBySearch, which replaces
 * or extends the list adapter's data. Load-more requests continue from the stored page. Tapping a
 * row's button stores its order number in orderNo and opens a confirmation or input dialog. The
 * confirmed action sends a request keyed by that orderNo and most actions then reload page one.
 * Courier companies and order takers are fetched once at setup into deliveryList and personList,
 * which the drop-down popups read later, and picks made there are kept in deliveryTypeId and
 * receivedId.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.OrderDeliveryAdapter;
import com.dd2007.app.shengyijing.adapter.OrderListAdapter;
import com.dd2007.app.shengyijing.adapter.OrderPersonAdapter;
import com.dd2007.app.shengyijing.bean.AllDeliveryBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OrderPresonBean;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.ScreenUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Relies on BaseActivity for the initContentView and initUiAndListener hooks, addSubscription,
 * startActivity with a Bundle and the loading field, which is not declared here and is assigned in
 * initUiAndListener.
 */
public class OrderSearchActicity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * Next page to request. Every fresh search, refresh or successful action resets it to 1, and
     * appQueryOrderDataBySearch advances it only after a page arrives while more pages remain.
     */
    private int pageNum = 1;
    private OrderListAdapter adapter;
    /**
     * Order number of the row whose button was last tapped. Every action request below reads this
     * field instead of taking a parameter, so it must be set before a dialog is confirmed.
     */
    private String orderNo;
    private AlertYesNoDialog orderReceDialog;
    private OrderPersonAdapter orderPersonAdapter;
    /**
     * Popups for the order-taker and courier lists, created on first opening and reused on later
     * openings.
     */
    private PopupWindow mPopWindow, mPopWindowDelivery;
    /**
     * Starts as an empty list so the size checks in the accept-order branch work before the server
     * list arrives. GetAllShopReceived replaces it whole.
     */
    private List<OrderPresonBean> personList = new ArrayList<>();
    /**
     * Id of the person last picked in the order-taker popup. findReceivedId prefers it only while
     * a person with that id still has the confirmed name.
     */
    private String receivedId;
    /**
     * Stays null until GetAllDelivery succeeds. ShowPopDelivery later appends a custom entry to
     * this same list.
     */
    private List<AllDeliveryBean> deliveryList;
    private AlertYesNoDialog SendGoodsDialog;
    private OrderDeliveryAdapter typeAdapter;
    /**
     * Id of the listed courier picked in the popup. When it is empty, the send dialog takes the
     * company name from its custom field and SendGoods leaves the id out of the request.
     */
    private String deliveryTypeId;
    /**
     * Kept as a field so MakeSureOrder can close this dialog after a successful response.
     */
    private AlertYesNoDialog dialogDingDan;

    @Override
    protected int initContentView() {
        // The guard keeps a repeated call from registering twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);    //订阅事件
        }
        return R.layout.activity_order_search;
    }

    //解除注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives plain string events on the main thread and acts only on orderRefreshFinish.
     * confirmConsumerCode posts that same string, so a confirmed consumer code reloads this list
     * from page 1 through this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String refresh) {
        if (refresh.equals("orderRefreshFinish")) {
            pageNum = 1;
            appQueryOrderDataBySearch();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        // Spacer set to the status bar height on API 19 and above, and hidden on older versions.
        View addView = findViewById(R.id.view_add);
        if (addView != null) {
            if (Build.VERSION.SDK_INT < 19) {
                addView.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams layoutParams = addView.getLayoutParams();
                layoutParams.height = ScreenUtils.getStatusBarHeight(this);
            }
        }

        edtSearch.setHint("订单号、收货人姓名、手机号");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);
        // Every child button first records its row's order number in orderNo, then the tapped
        // view's id picks the action.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderShowBean orderShowBean = (OrderShowBean) adapter.getData().get(position);
                orderNo = orderShowBean.getOrderNo();
                switch (view.getId()) {
                    case R.id.image_order_phone:
                        AlertYesNoDialog dialog = new AlertYesNoDialog(OrderSearchActicity.this);
                        dialog.setYesListener(v -> {
                            Uri uri = Uri.parse("tel:" + orderShowBean.getMobile());
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                        });
                        dialog.showConfimDialog("您确认拨打" + orderShowBean.getMobile() + "吗？", "确认", "取消");
                        break;

                    case R.id.tvBtn_dingdan:
                        dialogDingDan = new AlertYesNoDialog(OrderSearchActicity.this);
                        dialogDingDan.setYesListener(v -> MakeSureOrder());
                        dialogDingDan.showConfimDialog("确认订单吗？", "确认", "取消");
                        break;

                    case R.id.tvBtn_tixing: //提醒订单
                        remindPay();
                        break;

                    case R.id.tvBtn_jiedan:
                        // With whetherToOrder equal to 1 the picker dialog always opens. Otherwise
                        // a single known taker gets a plain confirm that uses that person
                        // directly, several takers open the picker, and with no takers loaded the
                        // tap does nothing.
                        if (orderShowBean.getWhetherToOrder() == 1) {
                            AlertOrderRece();
                        } else {
                            if (personList.size() == 1) {
                                AlertYesNoDialog recDialog = new AlertYesNoDialog(OrderSearchActicity.this);
                                recDialog.setYesListener(v -> {
                                    TakeOrder(personList.get(0).getId(), personList.get(0).getName());
                                    recDialog.getDialog().dismiss();
                                });
                                recDialog.showConfimDialog("确认接单吗？", "确认", "取消");
                            } else if (personList.size() != 0) {
                                AlertOrderRece();
                            }
                        }
                        break;
                    case R.id.tvBtn_quxiao:
                        AlertCancelOrder();
                        break;

                    case R.id.tvBtn_fahuo:
                        AlertSendGoods();
                        break;

                    case R.id.tvBtn_wuliu:  //物流
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo",orderNo);
                        startActivity(LogisticsListActivity.class,bundle);
                        break;

                    case R.id.tvBtn_xiaofeima:
                        AlertConfirmXiaofeima();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap outside the buttons opens the order's details, passing only its order
                // number.
                OrderShowBean orderShowBean = (OrderShowBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderShowBean.getOrderNo());
                startActivity(OrderInfoActivity.class, bundle);
            }
        });
        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Continues from pageNum, which the previous successful page already advanced.
                appQueryOrderDataBySearch();
            }
        }, recyclerView);

        // Both lists are requested once per screen. A failed request leaves its field unchanged,
        // so a popup can open with no entries.
        GetAllDelivery();
        GetAllShopReceived();

        // The loading indicator used by the action requests is created here, and its callbacks do
        // nothing.
        loading = new SVProgressHUD(this, new SVProgressHUD.LoadingListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // A new search always restarts at page 1 so that the first response replaces the list
        // instead of appending to it.
        pageNum = 1;
        appQueryOrderDataBySearch();
    }

    /**
     * Dialog with a name field and a drop-down icon that opens the taker popup. Confirm requires a
     * non-blank name, which may be typed by hand or filled in from the popup.
     */
    private void AlertOrderRece() {
        orderReceDialog = new AlertYesNoDialog(OrderSearchActicity.this);
        orderReceDialog.setYesListener(v -> {
            EditText edt = orderReceDialog.getDialog().findViewById(R.id.et_preson);
            if (edt.getText().toString().trim().length() == 0) {
                T.showShort("接单人不能为空");
                return;
            } else {
                // The receiver id is looked up from the name the field holds, preferring the person
                // last picked from the popup when that name matches.
                TakeOrder(findReceivedId(personList, edt.getText().toString().trim(), receivedId), edt.getText().toString());
                orderReceDialog.getDialog().dismiss();
            }
        });
        orderReceDialog.setimgPresonListtener(v -> {
            ShowPopOrderPerson(orderReceDialog.getDialog().findViewById(R.id.lin_choose_preson));
        });
        orderReceDialog.ChooseOrderPerson("选择接单人", "确认");
    }

    /**
     * Returns the id of a person whose name equals name. When several people share that name,
     * receivedId wins if one of them carries it, and otherwise the first match's id is returned.
     * Example: persons A/5 and A/7 with name A and receivedId 7 give 7. The same call with
     * receivedId null gives 5. Name B gives null, and a null list also gives null.
     */
    static String findReceivedId(List<OrderPresonBean> personList, String name, String receivedId) {
        String foundId = null;
        if (personList == null) {
            return null;
        }
        for (OrderPresonBean person : personList) {
            if (name.equals(person.getName())) {
                if (person.getId() != null && person.getId().equals(receivedId)) {
                    return receivedId;
                }
                // Only the first match is remembered, so a later duplicate can win only by
                // carrying receivedId.
                if (foundId == null) {
                    foundId = person.getId();
                }
            }
        }
        return foundId;
    }

    private void ShowPopOrderPerson(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choose_delivery_type, null);
        FrameLayout popupLayout = (FrameLayout) popView;

        // The window and its settings are made only on the first opening. Focusable together with
        // outside touch lets a tap outside close it.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置相关参数
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        RecyclerView rvPerson = popView.findViewById(R.id.rv_delivery);
        // The adapter is rebuilt only while it is missing or empty, so a person list that arrived
        // after an empty first opening shows on the next opening.
        if (orderPersonAdapter == null || orderPersonAdapter.getData().isEmpty()) {
            orderPersonAdapter = new OrderPersonAdapter();
            if (personList != null && !personList.isEmpty()) {
                orderPersonAdapter.setNewData(personList);
            }
            orderPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderPresonBean orderPresonBean = (OrderPresonBean) orderPersonAdapter.getData().get(position);
                    // The pick is stored before the name is written into the dialog field, so
                    // findReceivedId can match the two when the dialog is confirmed.
                    receivedId = orderPresonBean.getId();
                    if (mPopWindow != null && mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                        EditText edt = orderReceDialog.getDialog().findViewById(R.id.et_preson);
                        edt.setText(orderPresonBean.getName());
                    }
                }
            });
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPerson.setLayoutManager(linearLayoutManager);
        rvPerson.setAdapter(orderPersonAdapter);
        mPopWindow.showAsDropDown(view);
    }

    private void AlertSendGoods() {
        SendGoodsDialog = new AlertYesNoDialog(this);
        EditText edt = SendGoodsDialog.getDialog().findViewById(R.id.ed_number);
        // Restricts tracking numbers to ASCII digits and letters.
        edt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        SendGoodsDialog.setYesListener(v -> {
            EditText edtNumber = SendGoodsDialog.getDialog().findViewById(R.id.ed_number);
            TextView tvType = SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type);
            // Starts from the label text, which holds the listed company last picked in the popup.
            String deliveryType = tvType.getText().toString();
            if (TextUtils.isEmpty(deliveryTypeId)) {    //没选择快递类型
                EditText edtType = SendGoodsDialog.getDialog().findViewById(R.id.pop_edt_type);
                if (TextUtils.isEmpty(edtType.getText().toString().trim())) {
                    deliveryType = "快递类型";
                } else {    //用自定义公司
                    deliveryType = edtType.getText().toString().trim();
                }
            }
            // The placeholder means no company was picked or typed. Example: with no id and an
            // empty custom field the placeholder is kept and the send is refused. With no id and
            // ABC typed, ABC is sent with no deliveryTypeId.
            if (deliveryType.equals("快递类型")) {
                T.showShort("快递类型不能为空");
                return;
            }

            if (edtNumber.getText().toString().trim().length() == 0) {
                T.showShort("快递单号不能为空");
                return;
            }

            // The dialog closes before the request is sent, so a failed send does not reopen it.
            SendGoodsDialog.getDialog().dismiss();
            SendGoods(deliveryType, edtNumber.getText().toString());
        });
        SendGoodsDialog.setimgDropListtener(v -> {
            ShowPopDelivery(SendGoodsDialog.getDialog().findViewById(R.id.lin_type));
        });

        // The scan result comes back through onActivityResult with request code 10001, which fills
        // ed_number in this same dialog.
        ImageView imageScan = SendGoodsDialog.getDialog().findViewById(R.id.iv_scan);
        imageScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderSearchActicity.this, ScanActivity.class);
                intent.putExtra("scanType","expressageNo");
                startActivityForResult(intent,10001);
            }
        });

        SendGoodsDialog.ShowTitleAndEditText("请输入快递单号", "确认", true);
    }

    private void ShowPopDelivery(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choose_delivery_type, null);
        FrameLayout popupLayout = (FrameLayout) popView;

        // Built once and reused, the same way as the order-taker popup.
        if (mPopWindowDelivery == null) {
            mPopWindowDelivery = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置相关参数
            mPopWindowDelivery.setFocusable(true);
            mPopWindowDelivery.setOutsideTouchable(true);
            mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());
        }

        RecyclerView rvDelivery = popView.findViewById(R.id.rv_delivery);
        if (typeAdapter == null || typeAdapter.getData().isEmpty()) {
            typeAdapter = new OrderDeliveryAdapter();
            // The custom-company entry is added to the server list itself, and only when the
            // adapter is built. An adapter left empty because the list was still null or empty
            // is built again on the next opening.
            if (deliveryList != null && !deliveryList.isEmpty()) {
                AllDeliveryBean allDeliveryBean = new AllDeliveryBean();
                allDeliveryBean.setDeliveryTypeName("自定义快递公司");
                deliveryList.add(allDeliveryBean);
                typeAdapter.setNewData(deliveryList);
            }
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AllDeliveryBean allDeliveryBean = (AllDeliveryBean) typeAdapter.getData().get(position);
                    if (mPopWindowDelivery != null && mPopWindowDelivery.isShowing()) {
                        mPopWindowDelivery.dismiss();
                        // The custom entry carries no id, so deliveryTypeId is cleared. The
                        // typed name is then taken from pop_edit_type when sending.
                        if ("自定义快递公司".equals(allDeliveryBean.getDeliveryTypeName())) {
                            deliveryTypeId = null;
                            TextView tvType = SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type);
                            tvType.setText(allDeliveryBean.getDeliveryTypeName());

                            ImageView imgDrop = SendGoodsDialog.getDialog().findViewById(R.id.img_drop_down);
                            LinearLayout llEdit = SendGoodsDialog.getDialog().findViewById(R.id.lin_edit_type);

                            imgDrop.setVisibility(View.GONE);
                            llEdit.setVisibility(View.VISIBLE);
                        } else {
                            TextView tvType = SendGoodsDialog.getDialog().findViewById(R.id.pop_tv_type);
                            tvType.setText(allDeliveryBean.getDeliveryTypeName());
                            // Only listed companies set deliveryTypeId. The field is cleared only
                            // by picking the custom entry, so it otherwise carries over to later
                            // send dialogs in this screen.
                            deliveryTypeId = allDeliveryBean.getId();
                        }
                    }
                }
            });
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDelivery.setLayoutManager(linearLayoutManager);
        rvDelivery.setAdapter(typeAdapter);
        mPopWindowDelivery.showAsDropDown(view);
    }

    /**
     * A blank reason is refused and the dialog stays open. Otherwise the trimmed reason is sent
     * and the dialog closes.
     */
    private void AlertCancelOrder() {
        AlertYesNoDialog cancelOrderDialog = new AlertYesNoDialog(OrderSearchActicity.this);
        cancelOrderDialog.setYesListener(v -> {
            EditText edt = cancelOrderDialog.getDialog().findViewById(R.id.et_preson);
            String cancellCause = edt.getText().toString().trim();
            if (TextUtils.isEmpty(cancellCause)) {
                T.showShort("取消原因不能为空");
                return;
            } else {
                cancelOrder(cancellCause);
                cancelOrderDialog.getDialog().dismiss();
            }
        });
        cancelOrderDialog.ShowTitleAndEditNameText("取消订单", "请输入取消原因", "确认");
    }

    private void AlertConfirmXiaofeima() {
        AlertYesNoDialog confirmXiaofeimaDialog = new AlertYesNoDialog(OrderSearchActicity.this);
        EditText editText = confirmXiaofeimaDialog.getDialog().findViewById(R.id.et_preson);
        // Numeric keyboard only. The confirm below checks just that the code is not blank.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        confirmXiaofeimaDialog.setYesListener(v -> {
            EditText edt = confirmXiaofeimaDialog.getDialog().findViewById(R.id.et_preson);
            String consumerCode = edt.getText().toString().trim();
            if (TextUtils.isEmpty(consumerCode)) {
                T.showShort("消费码不能为空");
                return;
            } else {
                confirmConsumerCode(consumerCode);
                confirmXiaofeimaDialog.getDialog().dismiss();
            }
        });
        confirmXiaofeimaDialog.ShowTitleAndEditNameText("消费码", "请输入8位消费码", "确认");

        // The dialog's image slot is reused as a scan button. It starts the scanner with the
        // current order number and closes the dialog, and no result is read back in this activity.
        ImageView presonImage = confirmXiaofeimaDialog.getDialog().findViewById(R.id.img_preson);
        presonImage.setVisibility(View.VISIBLE);
        presonImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_scan));
        presonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {        //跳到扫码页面
                Intent intent = new Intent(OrderSearchActicity.this,ScanActivity.class);
                intent.putExtra("orderNo",orderNo);
                startActivity(intent);
                confirmXiaofeimaDialog.getDialog().dismiss();
            }
        });
    }

    /**
     * Bottom popup showing a number with copy and close buttons. A new window is built on each
     * call, and its local variable hides the mPopWindow field, which this method leaves alone.
     */
    private void ShowPopOrderLog(View parentView, String orderNo, String title) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_show_order_log, null);
        LinearLayout popupLayout = (LinearLayout) popView;

        PopupWindow mPopWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置相关参数
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvTitle = popupLayout.findViewById(R.id.tv_order_log_type);
        TextView tvNumber = popupLayout.findViewById(R.id.tv_order_log_no);
        ImageView image_copy = popupLayout.findViewById(R.id.image_copy);
        ImageView image_dismiss = popupLayout.findViewById(R.id.image_dismiss);

        tvTitle.setText(title);
        tvNumber.setText(orderNo);

        image_copy.setOnClickListener(v -> {
            //创建剪切板实例
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clipData = ClipData.newPlainText("Label", tvNumber.getText().toString());
            //添加ClipData对象到剪切板中
            cmb.setPrimaryClip(clipData);

            ToastUtils.showShort("复制成功");
        });

        image_dismiss.setOnClickListener(v -> {
            mPopWindow.dismiss();
        });

        // The screen dims while the popup shows. The dismiss listener restores full opacity
        // however the popup is closed.
        setBackgroundAlpha(this, 0.5f);//设置屏幕透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(OrderSearchActicity.this, 1f);//恢复屏幕透明度
            }
        });
        mPopWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 模糊搜索
     */
    private void appQueryOrderDataBySearch() {
        // The indicator is shown before the empty check, so the empty branch must dismiss it
        // itself before returning without a request.
        loading.showWithStatus();
        String searchContent = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)){
            loading.dismiss();
            T.showShort("请输入搜索内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size is sent as the string 3, while pageNum is sent as a number.
        map.put("pageSize", "3");
        map.put("likeCondition", searchContent);

        addSubscription(App.getmApi().appQueryOrderData(new Subscriber<HttpResult<List<OrderShowBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<OrderShowBean>> data) {
                loading.dismiss();
                if (data != null) {
                    if (data.state) {
                        // Page 1 replaces the adapter's data, and later pages append to it.
                        if (pageNum == 1) {
                            adapter.setNewData(data.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(data.data);
                        }
                        // Example with pageCount 2: the first call loads page 1 and moves pageNum
                        // to 2. The load-more call appends page 2, sees 2 >= 2, ends further
                        // loading and leaves pageNum at 2.
                        if (pageNum >= data.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum++;
                        }
                    } else {
                        // A response with a false state marks load-more as failed, the same as a
                        // network error.
                        adapter.loadMoreFail();
                        T.showShort(data.msg);
                    }
                }
            }

        }, map));
    }

    /**
     * 查询所有快递公司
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
            public void onNext(HttpResult<List<AllDeliveryBean>> data) {
                if (data != null) {
                    if (data.state) {
                        // Stored as received. ShowPopDelivery adds the custom entry to this list
                        // when it builds its adapter.
                        deliveryList = data.data;
                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        }));
    }

    /**
     * 查询所有负责接单的人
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
                // Replaces the empty starting list. The accept-order branch and the popup read it
                // from then on.
                personList = orderPresonBeans;
            }
        }));
    }

    /**
     * 商家接单
     */
    private void TakeOrder(String receivedId, String receivedName) {
        // The id and name arrive as parameters and hide the receivedId field. orderNo still comes
        // from the field.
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
            public void onNext(HttpResult data) {
                if (data != null) {
                    // On success the list is reloaded from page 1 so the accepted order shows its
                    // new state.
                    if (data.state) {
                        T.showShort("接单成功");
                        pageNum = 1;
                        appQueryOrderDataBySearch();
                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        }, orderNo, receivedId, receivedName));
    }

    /**
     * 确认订单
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
            public void onNext(HttpResult data) {
                if (data != null) {
                    if (data.state) {
                        pageNum = 1;
                        appQueryOrderDataBySearch();

                        // Confirming does not close this dialog, so it closes only here on
                        // success. A failure leaves it open for another try.
                        dialogDingDan.getDialog().dismiss();
                        // A msg of success is replaced by a fixed text, and any other msg is
                        // passed on unchanged.
                        if (data.msg.equals("success")) {
                            T.showShort("确认成功");
                        } else {
                            T.showShort(data.msg);
                        }
                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * 商家发货
     */
    private void SendGoods(String name, String number) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // The id goes in only for a listed company. deliveryTypeName is always sent, holding
        // either the listed name or the typed one.
        if (!TextUtils.isEmpty(deliveryTypeId)) {
            map.put("deliveryTypeId", deliveryTypeId);
        }
        map.put("deliveryTypeName", name);
        map.put("expressNo", number);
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
            public void onNext(HttpResult data) {
                if (data != null) {
                    if (data.state) {
                        pageNum = 1;
                        appQueryOrderDataBySearch();
                        // groupRefresh here ignores this string, so it reaches only other
                        // subscribers.
                        EventBus.getDefault().post("orderRefreshFahuo");
                        if (data.msg.equals("success")) {
                            T.showShort("发货成功");
                        } else {
                            T.showShort(data.msg);
                        }

                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String cancellCause) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("cancelCause", cancellCause);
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
            public void onNext(HttpResult data) {
                if (data != null) {
                    if (data.state) {
                        // As with shipping, this string is not handled by groupRefresh, and the
                        // reload happens directly on the next line.
                        EventBus.getDefault().post("orderRefreshQuxiao");
                        pageNum = 1;
                        appQueryOrderDataBySearch();
                        if (data.msg.equals("success")) {
                            T.showShort("取消成功");
                        } else {
                            T.showShort(data.msg);
                        }

                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * 提醒付款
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
            public void onNext(HttpResult data) {
                // A response with a false state reports nothing here, unlike the other actions.
                if (data != null && data.state) {
                    if (data.msg.equals("success")) {
                        T.showShort("提醒成功");
                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * 确认消费码
     */
    private void confirmConsumerCode(String consumerCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("consumerCode", consumerCode);
        map.put("orderNo", orderNo);
        // No loading indicator is used for this request, so none needs dismissing.
        addSubscription(App.getmApi().confirmConsumerCode(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult data) {
                if (data != null) {
                    if (data.state) {
                        // This activity's own groupRefresh receives this event and reloads page 1.
                        EventBus.getDefault().post("orderRefreshFinish");
                        if (data.msg.equals("success")) {
                            T.showShort("确认成功");
                        } else {
                            T.showShort(data.msg);
                        }

                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        }, map));
    }

    /**
     * Sets the window alpha. Exactly 1 clears FLAG_DIM_BEHIND and any other value adds it.
     * Example: 0.5f dims the window, 1f restores it.
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 is handled, from the send dialog's scan button. The number goes into
        // the most recently built send dialog.
        if (data!=null){
            if (requestCode == 10001){  //返回扫码的结果
                String scanResult = data.getStringExtra("expressageNo");   //快递单号
                EditText edt = SendGoodsDialog.getDialog().findViewById(R.id.ed_number);
                edt.setText(scanResult);
            }
        }
    }
}
