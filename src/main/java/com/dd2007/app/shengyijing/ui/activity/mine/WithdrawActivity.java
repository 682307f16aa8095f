/*
 * Lets the user withdraw part of their available balance to a saved withdrawal account.
 * initUiAndListener reads the account and asset objects from the launching Intent and the
 * logged-in user from App, then fills the read-only labels. The click handler either requests an
 * SMS code of type "3" and runs a 60-second countdown on the code button, or validates the three
 * inputs and posts the withdrawal, which sends the typed code with the same codeType "3". A
 * successful withdrawal posts the string "withdrawRefresh" on the default EventBus and closes the
 * screen.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.UserAssetBean;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.bean.VerCodeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.tv_withdrawalCanalStr)
    TextView tvWithdrawalCanalStr;
    @BindView(R.id.tv_parameter2)
    TextView tvParameter2;
    @BindView(R.id.tv_userMobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_wtxMoney)
    TextView tvWtxMoney;
    @BindView(R.id.tv_getValidCode)
    TextView tvGetValidCode;
    @BindView(R.id.edt_txMoney)
    EditText edtTxMoney;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_code)
    EditText edtCode;


    /**
     * Withdrawal target, passed in under the extra "withdrawAccountBean". Its id, parameter2 and
     * parameter3 become the account fields of the request, and withdrawalCanal "1" also sends
     * parameter1 as bankName.
     */
    private UserWithdrawAccountBean withdrawAccountBean;
    /**
     * Balance, passed in under "userAssetBean". getWtxMoney is both shown on screen and used as
     * the upper limit in cashWithdrawal.
     */
    private UserAssetBean userAssetBean;
    /**
     * Logged-in user from App. Its mobile is displayed and is sent with both requests.
     */
    private LoginBean loginBean;

    @Override
    protected void initUiAndListener() {
        setTitle("提现");
        // The caller must put both extras in the Intent, because the lines below read from them
        // directly.
        withdrawAccountBean = (UserWithdrawAccountBean) getIntent().getSerializableExtra("withdrawAccountBean");
        userAssetBean = (UserAssetBean) getIntent().getSerializableExtra("userAssetBean");
        loginBean = App.getInstance().getLoginBean();
        tvParameter2.setText(withdrawAccountBean.getParameter2());
        tvWithdrawalCanalStr.setText(withdrawAccountBean.getWithdrawalCanalStr());
        tvUserMobile.setText(loginBean.mobile);
        tvWtxMoney.setText("可提现金额：" + userAssetBean.getWtxMoney() + "元");
    }




    /**
     * One handler serves both bound views and dispatches on the view id. The binding class wires
     * it through a debouncing listener.
     */
    @OnClick({R.id.tv_withdraw, R.id.tv_getValidCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                cashWithdrawal();
                break;
            case R.id.tv_getValidCode:
                getValidCode();
                break;

        }
    }

    private void getValidCode() {
        // The button is disabled before the request so that repeated taps cannot ask for several
        // codes. The error path and a refused request re-enable it, while success leaves it
        // disabled until the countdown ends.
        tvGetValidCode.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        // "3" is the same code type that cashWithdrawal later sends as codeType.
        map.put("type", "3");
        map.put("mobile", loginBean.mobile);
        addSubscription(App.getmApi().getValidCode(new Subscriber<HttpResult<VerCodeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                tvGetValidCode.setEnabled(true);
            }

            @Override
            public void onNext(HttpResult<VerCodeBean> httpResult) {
                if (httpResult != null) {
                    // The server message is shown whether the request succeeded or not.
                    T.showShort(httpResult.msg);
                    if (httpResult.state) {
                        // interval emits 0, 1, 2, … once a second, and limit(61) stops it after 61
                        // values, so aLong runs from 0 to 60. The label reads 60秒 after one second
                        // and counts down to 0秒; at aLong 60 the text is replaced by 获取验证码 and the
                        // button is enabled again. bindUntilEvent(DESTROY) ends the timer with the
                        // activity, and observeOn keeps the text updates on the main thread.
                        Subscription subscription =  Observable.interval(1, TimeUnit.SECONDS)
                                .limit(61)
                                .onBackpressureBuffer()
                                .compose(WithdrawActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    tvGetValidCode.setText((60 - aLong) + "秒");
                                    if (aLong == 60) {
                                        tvGetValidCode.setEnabled(true);
                                        tvGetValidCode.setText("获取验证码");
                                    }
                                }, Throwable::printStackTrace);
                        WithdrawActivity.this.addSubscription(subscription);
                    } else {
                        tvGetValidCode.setEnabled(true);
                    }
                }
            }
        }, map));
    }


    /**
     * Checks the amount, then the password, then the code, and stops with a toast at the first
     * empty field. It then compares the amount to the balance before posting.
     */
    private void cashWithdrawal() {
          String code = edtCode.getText().toString().trim();
          String password = edtPassword.getText().toString().trim();
          String txMoney = edtTxMoney.getText().toString().trim();
          if (TextUtils.isEmpty(txMoney)){
              T.showShort("请输入提现金额");
              return;
          }
          if (TextUtils.isEmpty(password)){
              T.showShort("请输入提现密码");
              return;
          }
          if (TextUtils.isEmpty(code)){
              T.showShort("请输入验证码");
              return;
          }
          // Both strings are parsed as doubles, and a non-numeric amount or balance ends in the
          // catch with the same message. Example: with a balance of "100.50", an input of "100.6"
          // gives 100.6 > 100.5 and is refused, while "100.50" passes because an equal amount is
          // allowed.
          Double dAsset;
          Double dBuy;
          try {
              dAsset = Double.valueOf(userAssetBean.getWtxMoney());//可提现金额
              dBuy = Double.valueOf(txMoney);
          } catch (NumberFormatException e) {
              T.showShort("请输入正确的提现金额");
              return;
          }
          if (dBuy>dAsset){
              T.showShort("可提现金额不足");
              return;
          }
        Map<String,Object> map = new HashMap<>();
        map.put("id",withdrawAccountBean.getId());
        // The trimmed text is sent as the amount, not the parsed double.
        map.put("txMoney",txMoney);
        map.put("code",code);
        map.put("codeType","3");
        map.put("phone",loginBean.mobile);
        map.put("txAccount",withdrawAccountBean.getParameter2());
        map.put("txName",withdrawAccountBean.getParameter3());
        map.put("password",password);
        // Only withdrawal channel "1" adds a bankName, taken from parameter1.
        if (withdrawAccountBean.getWithdrawalCanal().equals("1")){
            map.put("bankName",withdrawAccountBean.getParameter1());
        }
        addSubscription(App.getmApi().cashWithdrawal(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error leaves the outcome unknown, so the message points the user to
                // the withdrawal records rather than reporting a failure.
                T.showShort("提现请求异常，请稍后查看提现记录确认结果");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult!=null){
                    if (httpResult.state){
                        T.showShort("提现成功");
                        // Posts the plain string "withdrawRefresh" to the default EventBus for any
                        // String subscriber, then closes the screen.
                        EventBus.getDefault().post("withdrawRefresh");
                        finish();
                    }else {
                      T.showShort(httpResult.msg);
                    }

                }else {
                    T.showShort("提现失败");
                }
            }
        },map));
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_withdraw;
    }

    /**
     * Nothing is loaded here, because all the data arrives through the Intent in
     * initUiAndListener.
     */
    @Override
    protected void initData() {

    }


}
