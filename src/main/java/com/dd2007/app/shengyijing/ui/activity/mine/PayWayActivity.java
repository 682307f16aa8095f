/*
 * Lets the user pay for an ad account top-up after choosing a payment method from a list fetched
 * when the screen opens. A click either launches a WeChat mini program that carries the order
 * details, or asks the server to create the recharge and hands its answer to the Alipay SDK, an
 * Alipay H5 page or the WeChat pay SDK. Results come back by three routes: Alipay SDK results
 * through mHandler, WeChat results as EventBus events, and H5 payments through an order-state
 * query when the screen resumes. Each route ends in sendEvent, which on success posts a refresh
 * event and closes the screen.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdaccountPayTypeAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.PayResult;
import com.dd2007.app.shengyijing.bean.PayResultBean;
import com.dd2007.app.shengyijing.bean.advertisement.PayTypeItemBean;
import com.dd2007.app.shengyijing.bean.eventBus.EventBusWxpayState;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.WebActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class PayWayActivity extends BaseActivity {

    AdaccountPayTypeAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Order from the last recharge response sent to the H5 page; onResume reads its order id and
     * table date.
     */
    private PayResultBean appUnifiedorder;
    /**
     * Value the payment thread puts into msg.what.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String rechargeAmount;
    private String paymentAmount;
    private IWXAPI api;
    /**
     * Set to "yinlian" only by startAliH5Pay; until then onResume does nothing extra.
     */
    private String payType = "";

    @Override
    protected int initContentView() {
        // Registering here lets WeChat payment events reach getWxPayResult. The isRegistered check
        // keeps the same activity from being registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns from the H5 payment page, the server is asked for the order's
        // state. payType is not reset, so every later resume queries again.
        if (payType.equals("yinlian")) {
            queryOrderState(appUnifiedorder.getOrderId(), appUnifiedorder.getTableDate());
        }
    }

    @Override
    protected void onDestroy() {
        // Pending results are dropped and mHandler is nulled before unregistering. The payment
        // thread copies mHandler into a local and skips sending when it is null, so a result that
        // arrives after destroy is ignored.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mHandler = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initUiAndListener() {
        setTitle("选择支付方式");
        paymentAmount = getIntent().getStringExtra("paymentAmount");
        rechargeAmount = getIntent().getStringExtra("rechargeAmount");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdaccountPayTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose id equals the fixed literal go to the mini program; all others first
                // create a recharge order on the server.
                PayTypeItemBean bean = (PayTypeItemBean) adapter.getData().get(position);
                if("syjddlife2018allinwxapp".equals(bean.getId())){
                   startWXMiniPay(bean);
                }else{
                    saveAccountRecharge(bean);
                }
            }
        });

        payType();
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on the main thread for each WeChat payment state event, and the event's own state text
     * becomes the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState eventBusWxpayState) {
        boolean success = eventBusWxpayState.isSuccess();
        String msg = eventBusWxpayState.getState();
        sendEvent(success, msg);
    }

    /**
     * Only three status codes get feedback: 9000 is handled as success, 6001 as a cancel and 6002
     * as a failure. Any other code shows nothing and keeps the screen open, and the result text is
     * not used.
     */
    private void checkAliPayResult(String resultStatus, String result) {
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showShort("支付成功");
            sendEvent(true, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.showShort("取消支付");
            sendEvent(false, "取消支付");
        } else if (TextUtils.equals(resultStatus, "6002")) {
            ToastUtils.showShort("支付失败");
            sendEvent(false, "支付失败");
        }
    }

    /**
     * Always shows msg. On success it also posts the string "adAccountRefresh" to EventBus and
     * finishes, so after a failure the user stays here to try another method.
     */
    public void sendEvent(boolean success, String msg) {
        T.showShort(msg);
        if (success) {
            EventBus.getDefault().post("adAccountRefresh");
            finish();
        }
    }

    /**
     * payV2 blocks, so it runs on a new thread and its result map returns to the main thread
     * through mHandler. An empty order string only shows a toast.
     */
    private void payAli(String payResult) {
        if (!TextUtils.isEmpty(payResult)) {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayWayActivity.this);
                    Map<String, String> result = alipay.payV2(payResult, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            T.showShort("支付参数为空");
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wraps the map returned by payV2 to read its status and result fields.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            String result = payResult.getResult();
            checkAliPayResult(resultStatus, result);
        }
    };

    /**
     * Stores the order and sets payType before opening the payment URL in WebActivity, so onResume
     * can check the order when the user comes back.
     */
    public void startAliH5Pay(PayResultBean payResultBean) {
        this.appUnifiedorder = payResultBean;
        payType = "yinlian";
        Bundle bundle = new Bundle();
        bundle.putString("path", payResultBean.getPAYURL());
        startActivity(WebActivity.class, bundle);
    }

    /**
     * Copies the server's signed fields into a PayReq unchanged; the outcome arrives later as an
     * EventBusWxpayState.
     */
    private void payWx(PayResultBean bean) {
        api = WXAPIFactory.createWXAPI(this, bean.getAppid(), false);
        PayReq payReq = new PayReq();
        payReq.appId = bean.getAppid();
        payReq.partnerId = bean.getPartnerid();
        payReq.prepayId = bean.getPrepayid();
        payReq.packageValue = bean.getPackageX();
        payReq.nonceStr = bean.getNoncestr();
        payReq.timeStamp = bean.getTimestamp();
        payReq.sign = bean.getSign();
        api.sendReq(payReq);
    }

    /**
     * Builds the same fields as saveAccountRecharge plus a pay URL, the login token and the user
     * id. It serializes them with Gson and appends the JSON to the mini program page path as the
     * datas parameter; nothing here waits for a result.
     */
    public void startWXMiniPay(PayTypeItemBean payBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("rechargeMode",payBean.getType());
        params.put("mchMsgId",payBean.getId());
        params.put("paymentAmount",paymentAmount);
        params.put("rechargeAmount",rechargeAmount);
        params.put("houseId","");
        params.put("payUrl", "https://gateway.example/adaccount/adsense/account/saveAccountRecharge");

        LoginBean loginBean = App.getInstance().getLoginBean();
        params.put("token",loginBean.token);
        params.put("userId", loginBean.userId);

        IWXAPI api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.Wechat_APPID));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = "pages/apppay/apppay?datas="+ GsonUtils.getInstance().toJson(params);//拉起小程序页面的可带参路径,不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void payType() {
        addSubscription(App.getmApi().payType(new HttpSubscriber<List<PayTypeItemBean>>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(List<PayTypeItemBean> list) {
                // A null list leaves the adapter's current items in place.
                if (list != null) {
                    adapter.setNewData(list);
                }
            }
        }));
    }

    /**
     * Sends the chosen method's type and id, together with both amounts taken from the intent
     * extras, to create the recharge.
     */
    private void saveAccountRecharge(PayTypeItemBean payBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("rechargeMode",payBean.getType());
        params.put("mchMsgId",payBean.getId());
        params.put("paymentAmount",paymentAmount);
        params.put("rechargeAmount",rechargeAmount);
        params.put("houseId","");
        addSubscription(App.getmApi().saveAccountRecharge(new Subscriber<HttpResult<PayResultBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onNext(HttpResult<PayResultBean> payResultBeanHttpResult) {
                if (payResultBeanHttpResult != null) {
                    if (payResultBeanHttpResult.data != null && payResultBeanHttpResult.state) {
                        PayResultBean payResultBean = payResultBeanHttpResult.data;
                        // Type 3 prefers the in-app Alipay order string and falls back to the H5
                        // URL, and type 1 goes to WeChat pay. Other types, or an Alipay response
                        // with neither field, do nothing; a failed state or missing data shows the
                        // server's msg.
                        if (payBean.getType() == 3) {//支付宝
                            if (!TextUtils.isEmpty(payResultBean.getAliPayResult())) {//appId方式
                                payAli(payResultBean.getAliPayResult());
                            } else if (!TextUtils.isEmpty(payResultBean.getPAYURL())) {//H5方式
                                startAliH5Pay(payResultBean);
                            }
                        } else if (payBean.getType() == 1) {//微信
                            payWx(payResultBean);
                        }
                    } else {
                        T.showShort(payResultBeanHttpResult.msg);
                    }
                }
            }
        }, params));

    }

    /**
     * Request errors are ignored. A response with state true counts as paid and closes the screen,
     * and anything else shows a failure toast.
     */
    public void queryOrderState(String orderId, String tableDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("tableDate", tableDate);
        addSubscription(App.getmApi().queryOrderState(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.state) {
                    sendEvent(true, "支付成功");
                } else {
                    sendEvent(false, "支付失败");
                }
            }
        }, params));
    }
}
