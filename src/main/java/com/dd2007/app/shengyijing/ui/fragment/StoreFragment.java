/*
 * Shows the merchant home screen: the shop's audit status, dashboard counts, a short list of
 * customer-gathering activities, and entry points that open feature screens. On start and on
 * pull-to-refresh it runs up to three network queries, each bound to the fragment through
 * addSubscription. The shop-detail query stores the shop, vice and merchant beans in the App
 * singleton and rewrites the login bean's personalState from the shop's audit state. It then
 * chains an IM account lookup and a TUIKit login, and redraws the status panels through
 * initStateData. The fragment registers with EventBus when its layout is requested and unregisters
 * when its view is destroyed, and posted String events trigger re-queries.
 */
package com.dd2007.app.shengyijing.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.EnrollAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ImAccountResponse;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.MainShopDataBean;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.AftermarketActivity;
import com.dd2007.app.shengyijing.ui.activity.analysis.AnalysisActivity;
import com.dd2007.app.shengyijing.ui.activity.clientele.ClienteleActivity;
import com.dd2007.app.shengyijing.ui.activity.evaluate.EvaluateActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.market.UniversalActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.CertificationShopActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.UpdateShopMsgActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.ScanActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.WaresHomeActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.ThirdPushTokenMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家
 */
public class StoreFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.tv_authentication_title)
    TextView tvTitle;      //您提交的店铺资料经审核后，将会收到通知
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;      //免费入驻
    @BindView(R.id.ll_enroll_examine_more)
    LinearLayout llEnrollExamineMore;  //全部参与入驻评审
    @BindView(R.id.rv_enroll_recyclerview)
    RecyclerView rvEnrollRecyclerview;  //集客活动列表
    @BindView(R.id.ll_verify_failed)
    LinearLayout llVerifyFailed;      //验证失败重新提交
    @BindView(R.id.ll_order)
    LinearLayout llOrder;       //订单
    @BindView(R.id.ll_store)
    LinearLayout llStore;       //店铺
    @BindView(R.id.ll_wares)
    LinearLayout llWares;       //商品
    @BindView(R.id.ll_market)
    LinearLayout llMarket;       //营销
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;       //员工
    @BindView(R.id.ll_clientele)
    LinearLayout llClientele;       //客户
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;       //数据分析
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;       //评价
    @BindView(R.id.ll_dfh)
    LinearLayout llDfh;         //待发货
    @BindView(R.id.ll_dsh)
    LinearLayout llDsh;         //待售后
    @BindView(R.id.ll_dfw)
    LinearLayout llDfw;         //待服务
    @BindView(R.id.ll_dfk)
    LinearLayout llDfk;         //待付款
    @BindView(R.id.scrollView)
    ScrollView scrollView;      //滚动
    @BindView(R.id.tv_refuseRemark)
    TextView tvRefuseRemark;    //拒绝原因
    @BindView(R.id.tv_buyersNumber)
    TextView tvBuyersNumber;
    @BindView(R.id.tv_customerPrice)
    TextView tvCustomerPrice;
    @BindView(R.id.tv_nowOrderNumber)
    TextView tvNowOrderNumber;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.tv_payPackNumber)
    TextView tvPayPackNumber;
    @BindView(R.id.tv_quantityOrderNumber)
    TextView tvQuantityOrderNumber;
    @BindView(R.id.tv_dfhNumber)
    TextView tvDfhNumber;
    @BindView(R.id.tv_dfkNumber)
    TextView tvDfkNumber;
    @BindView(R.id.tv_dfwNumber)
    TextView tvDfwNumber;
    @BindView(R.id.tv_dshNumber)
    TextView tvDshNumber;
    @BindView(R.id.rl_authentication_home)
    LinearLayout rlAuthenticationHome;          //未入驻
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;       //刷新控件
    @BindView(R.id.iv_app_download)
    ImageView ivAppDownload;        //App下载
    @BindView(R.id.tv_shopName)
    TextView tvShopName;    //店铺名称
    /**
     * Replaced only by a successful shop-detail response, so it stays null until the first one
     * arrives.
     */
    private ShopBean shopBean;          //店铺对象
    /**
     * Null until a shop-detail query succeeds. The store and wares taps do nothing while it is
     * null, and queryUserImAccount runs only right after it is assigned.
     */
    private ShopBean.DataBean.ShopListBean shopListBean;
    /**
     * Created in initData before the first activity query is sent; the activity query's callback
     * writes into it.
     */
    private EnrollAdapter enrollAdapter;            //集客活动适配器

    /**
     * Registration is tied to layout inflation so it is renewed each time the view is rebuilt. The
     * isRegistered check avoids EventBus's exception on registering the same subscriber twice.
     */
    @Override
    public int initContentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_store;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initContentView, so no events reach this fragment while
        // it has no view to update.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus hands every posted String to both this method and groupRefresh. Each switch acts
     * only on its own key, so "shopInfo" reloads the shop details and any other value is ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeRefresh(String str) {
        switch (str) {
            case "shopInfo":
                queryShopByRelationId();
                break;
        }
    }

    /**
     * The key "marketRefresh" reloads only the activity list, leaving the shop and order data as
     * they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String str) {
        switch (str) {
            case "marketRefresh":
                queryCustomActivity();
                break;
        }
    }

    @Override
    public void initUI(View view) {
        // A pull gesture calls onRefresh, which decides whether to query or to end the spinner at
        // once.
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        LoginBean loginBean = App.getInstance().getLoginBean();
        // Shop and order data are fetched only for a present login whose state is not "9". The
        // activity list below loads in every case; for example, state "9" runs only
        // queryCustomActivity.
        if (loginBean != null && !loginBean.personalState.equals("9")) {
            queryShopByRelationId();
            queryOrderNumber();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvEnrollRecyclerview.setLayoutManager(manager);
        enrollAdapter = new EnrollAdapter();
        rvEnrollRecyclerview.setAdapter(enrollAdapter);
        // Every row opens the same activity screen; the position and the row's data are not passed
        // on.
        enrollAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(UniversalActivity.class));
        //查询集客活动
        queryCustomActivity();
    }

    @OnClick({2131297015, 2131296965, 2131297003, 2131296959, 2131297791, 2131296925, 2131296924, 2131296926,
            2131296928, 2131296835, 2131296803, 2131296916, 2131296934, 2131296893, 2131296933, 2131296998, 2131297463,
            2131297230, 2131297764})
    public void onViewClicked(View view) {
        LoginBean loginBean = App.getInstance().getLoginBean();
        // When personalState is "9", every tap is ignored. A fresh Bundle is built for each tap,
        // and only some cases fill it.
        if (!loginBean.personalState.equals("9")) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.iv_scan:
                    startActivity(ScanActivity.class);
                    break;
                case R.id.ll_store:
                    // Until the shop query has filled shopListBean, a tap on the store entry does
                    // nothing.
                    if (null != shopListBean) {
                        bundle.putSerializable("data", shopListBean);
                        startActivity(UpdateShopMsgActivity.class, bundle);
                    }
                    break;
                case R.id.ll_order:
                    startActivity(OrderHomeActivity.class);
                    break;
                case R.id.ll_wares:
                    if (null != shopListBean) {
                        // The wares screen receives only the shop id, not the whole shop bean as
                        // the store screen does.
                        bundle.putString("shopId", shopListBean.getId());
                        startActivity(WaresHomeActivity.class, bundle);
                    }
                    break;
                case R.id.ll_market:
                    startActivity(MarketHomeActivity.class);
                    break;
                case R.id.ll_clientele:
                    startActivity(ClienteleActivity.class);
                    break;
                case R.id.ll_analysis:
                    startActivity(AnalysisActivity.class);
                    break;
                case R.id.ll_evaluate:
                    startActivity(EvaluateActivity.class);
                    break;
                case R.id.ll_dfh:
                    // The pending-shipment, pending-service and pending-payment entries all open
                    // OrderHomeActivity and differ only in their showNum of 0, 1 and 5. The plain
                    // order entry passes no showNum.
                    bundle.putInt("showNum", 0);
                    startActivity(OrderHomeActivity.class, bundle);
                    break;
                case R.id.ll_dsh:
                    startActivity(AftermarketActivity.class);
                    break;
                case R.id.ll_dfw:
                    bundle.putInt("showNum", 1);
                    startActivity(OrderHomeActivity.class, bundle);
                    break;
                case R.id.ll_dfk:
                    bundle.putInt("showNum", 5);
                    startActivity(OrderHomeActivity.class, bundle);
                    break;
                case R.id.tv_authentication:
                    // The button only acts in state "0". In state "1", initStateData hides it.
                    if (loginBean.personalState.equals("0")) {    //未认证
                        startActivity(CertificationShopActivity.class);
                    }
                    break;
                case R.id.tv_resubmit:      //重新提交
                    // Resubmission after a rejection opens the same certification screen as a
                    // first application, marked by the State extra "1".
                    bundle.putString("State", "1");
                    startActivity(CertificationShopActivity.class, bundle);
                    break;
                case R.id.ll_enroll_examine_more:       //全部入驻评审
                    startActivity(UniversalActivity.class);
                    break;
                // Hands the link to whatever app handles ACTION_VIEW for that URI, so the download
                // is handled outside this app.
                case R.id.iv_app_download:
                    //创建打开网页的Action
                    Intent intent = new Intent();
                    //设置Action为ACTION_VIEW
                    intent.setAction(Intent.ACTION_VIEW);
                    //创建Uri
                    Uri uri = Uri.parse("https://crm.vendor.example/app/client.apk");
                    //设置uri
                    intent.setData(uri);
                    //打开网页
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only delegates; showing or hiding the fragment does not redraw the status panels.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status panels are redrawn on every resume, so a personalState changed while another
        // screen was open shows on return.
        initStateData();
    }

    //根据认证状态展示数据
    private void initStateData() {
        // Each known personalState sets the visibility of the status panels. An unknown value, or
        // a null login, leaves the views as they were. States "0", "1" and "2" hide the failure
        // panel, state "3" shows it, and state "3" does not change the not-yet-enrolled panel.
        LoginBean loginBean = App.getInstance().getLoginBean();
        if (loginBean != null) {
            switch (loginBean.personalState) {
                case "0":       //未入驻
                    rlAuthenticationHome.setVisibility(View.VISIBLE);
                    llVerifyFailed.setVisibility(View.GONE);
                    break;
                case "1":      //待通过
                    // The pending state reuses the enrollment panel with a waiting message and
                    // without the free-enrollment button.
                    tvTitle.setText("您提交的店铺资料经审核后，将会收到通知");
                    tvAuthentication.setVisibility(View.GONE);
                    rlAuthenticationHome.setVisibility(View.VISIBLE);
                    llVerifyFailed.setVisibility(View.GONE);
                    break;
                case "2":     //已通过
                    rlAuthenticationHome.setVisibility(View.GONE);
                    llVerifyFailed.setVisibility(View.GONE);
                    break;
                case "3":       //已拒绝
                    String refuseRemark = App.getInstance().getLoginBean().refuseRemark;
                    // The remark text is replaced only when StringUtil.checkStr accepts it;
                    // otherwise the previous text stays.
                    if (StringUtil.checkStr(refuseRemark))
                        tvRefuseRemark.setText(refuseRemark);
                    llVerifyFailed.setVisibility(View.VISIBLE);
                    break;
                case "9":       //未登录
                    // No queries run in state "9", so the spinner is stopped here rather than by a
                    // query callback.
                    mSmartRefreshLayout.finishRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LoginBean loginBean = App.getInstance().getLoginBean();
        // All three queries start on refresh, but only the shop query's callbacks end the spinner.
        // Without a usable login, the spinner ends at once.
        if (loginBean != null && !loginBean.personalState.equals("9")) {
            queryShopByRelationId();    //查询店铺
            queryOrderNumber();     //查询订单数量
            queryCustomActivity();      //查询参加集客的活动
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 查询店铺详情
     */
    private void queryShopByRelationId() {
        LoginBean loginBean = App.getInstance().getLoginBean();
        Map<String, Object> map = new HashMap<>();
        // The shop is looked up by the login token alone.
        map.put("token", loginBean.token);
        addSubscription(App.getmApi().shopDetailQuery(new rx.Subscriber<ShopBean>() {
            @Override
            public void onCompleted() {
                // The spinner stops on both completion and error of the shop query. The order and
                // activity queries may still be running when it stops.
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(ShopBean shops) {
                // Only a response whose state is true is used. On any other response the fields,
                // the App singleton and the views keep their previous values.
                if (shops != null && shops.isState()) {
                    shopBean = shops;
                    shopListBean = shops.getData().getShop();
                    App.getInstance().setShopListBean(shopListBean);
                    App.getInstance().setShopViceBean(shopBean.getData().getShopVice());
                    App.getInstance().setMerchantBean(shopBean.getData().getMerchant());
                    // The audit state becomes the app-wide personalState as a string. For example,
                    // audit state 3 gives "3", so the initStateData call below shows the rejection
                    // panel. Later checks in initData, onRefresh and onViewClicked then use this
                    // value.
                    App.getInstance().getLoginBean().personalState = "" + shopListBean.getAuditState();
                    // A distPlatCommon of 2 shows a fixed label in place of the shop's own name.
                    if (shopListBean.getDistPlatCommon() == 2) {    //平台店铺
                        tvShopName.setText("平台店铺");
                    } else {
                        tvShopName.setText(shopListBean.getShopName());
                    }
                    //im登录
                    queryUserImAccount();

                    // Runs after personalState is overwritten, so the panels match the audit state
                    // that just arrived.
                    initStateData();
                }
            }
        }, map));
    }

    /**
     * 订单数量以及其他数量
     */
    private void queryOrderNumber() {
        // No parameters are sent. Errors and a missing completion are ignored, and the counters
        // keep their last values.
        addSubscription(App.getmApi().queryOrderNumber(new rx.Subscriber<HttpResult<MainShopDataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<MainShopDataBean> mainShopDataBeanHttpResult) {
                if (mainShopDataBeanHttpResult != null) {
                    MainShopDataBean shopDataBean = mainShopDataBeanHttpResult.data;
                    // Both the state flag and the data must be present; otherwise none of the
                    // counters change.
                    if (mainShopDataBeanHttpResult.state && shopDataBean != null) {
                        //客户购买人数
                        tvBuyersNumber.setText(shopDataBean.getBuyersNumber());
                        //客单价
                        tvCustomerPrice.setText(shopDataBean.getCustomerPrice());
                        //当前订单数
                        tvNowOrderNumber.setText(shopDataBean.getNowOrderNumber());
                        //支付金额
                        tvPayMoney.setText(shopDataBean.getPayMoney());
                        //支付套餐数
                        tvPayPackNumber.setText(shopDataBean.getPayPackNumber());
                        //总订单数
                        tvQuantityOrderNumber.setText(shopDataBean.getQuantityOrderNumber());

                        // The four pending-order badges beside the entries handled in
                        // onViewClicked. Each value goes straight to setText.
                        tvDfhNumber.setText(shopDataBean.getDfhNumber());
                        tvDfkNumber.setText(shopDataBean.getDfkNumber());
                        tvDfwNumber.setText(shopDataBean.getDfwNumber());
                        tvDshNumber.setText(shopDataBean.getDshNumber());
                    }
                }
            }
        }));
    }

    /**
     * 查询集客活动
     */
    private void queryCustomActivity() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the first page of three entries as a preview; the more entry opens the full
        // list in UniversalActivity.
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        addSubscription(App.getmApi().queryCustomActivity(new rx.Subscriber<HttpResult<List<MarketActivityBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<MarketActivityBean>> listHttpResult) {
                if (listHttpResult != null) {
                    if (listHttpResult.state) {
                        List<MarketActivityBean> enrollBean = listHttpResult.data;
                        // setNewData replaces the whole list, so the three newest entries take the
                        // place of any earlier ones. A response with a false state leaves the list
                        // unchanged.
                        enrollAdapter.setNewData(enrollBean);
                    }
                }
            }
        }, map));
    }

    private void queryUserImAccount() {
        // Sends user type "1", the user id, the mobile number, the fixed source tag, and the shop
        // id. The shop logo is added only when it is non-empty.
        LoginBean loginBean = App.getInstance().getLoginBean();
        Map<String, Object> map = new HashMap<>();
        map.put("userType", "1");
        map.put("userId", loginBean.userId);
        map.put("mobile", loginBean.mobile);
        map.put("source", "COSSJ");
        map.put("shopId", shopListBean.getId());
        if (!TextUtils.isEmpty(shopListBean.getShopLogo())) {
            map.put("shopUrl", shopListBean.getShopLogo());
        }
        // Only onNext and onFinished are overridden; onFinished does nothing here.
        addSubscription(App.getmApi().queryUserImAccount(new HttpSubscriber<HttpResult<ImAccountResponse>>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onNext(HttpResult<ImAccountResponse> imAccountResponseHttpResult) {
                if (imAccountResponseHttpResult != null) {
                    // An IM login is attempted only when the lookup succeeds; otherwise nothing
                    // further happens.
                    if (imAccountResponseHttpResult.state) {
                        ImAccountResponse imAccountResponse = imAccountResponseHttpResult.data;
                        setImAccountResponse(imAccountResponse);
                    }
                }
            }
        }, map));
    }

    public void setImAccountResponse(ImAccountResponse imAccountResponse) {
        // The login state is read and its value discarded, so it has no effect on whether the
        // login below is attempted.
        imAccountResponse.getLoginState();

        // Signs in to TUIKit with the account and signature from the lookup. The result arrives in
        // the callback: a failure is only logged, and there is no retry.
        TUIKit.login(imAccountResponse.getImAccount(), imAccountResponse.getImsign(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.i("imLogin onSuccess = ");
                // A vendor push token that arrived before the IM login goes to the IM user now.
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            }
        });
    }

}
