/*
 * Lets the user create or edit a withdrawal account, choosing channel 0 (支付宝) or channel 1 (银联),
 * and saves it after an SMS code check. An account passed in the intent under "accountBean" puts
 * the screen in edit mode: it fills the fields and makes both the code request and the save send
 * type "1" instead of "0". The picker and the prefill both set withdrawalCanal and relabel the
 * same two input rows. The save reads those rows back as parameter3 (name) and parameter2
 * (number), with parameter1 (bank) shown and required only for channel 1. On success an edit posts
 * an EventBus string that WithdrawAccountManageActivity listens for, while a create opens that
 * screen; both then close this one.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.bean.VerCodeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawAccountActivity extends BaseActivity {
    @BindView(R.id.edt_aisleName)
    EditText edtAisleName;
    @BindView(R.id.edt_aisleNumber)
    EditText edtAisleNumber;
    @BindView(R.id.edt_withdeawPassword)
    EditText edtWithdeawPassword;
    @BindView(R.id.tv_userMobile)
    TextView tvUserMobile;
    @BindView(R.id.edt_validCode)
    EditText edtValidCode;
    @BindView(R.id.tv_getValidCode)
    TextView tvGetValidCode;
    @BindView(R.id.tv_withdrawalCanal)
    TextView tvWithdrawalCanal;
    @BindView(R.id.ll_parameter1)
    LinearLayout llParameter1;
    @BindView(R.id.tv_parameter2)
    TextView tvParameter2;
    @BindView(R.id.tv_parameter3)
    TextView tvParameter3;
    @BindView(R.id.edt_parameter1)
    EditText edtParameter1;

    /**
     * Shared by the picker, the prefill and the save. Its value is both the picker row index and
     * the channel code sent to the server, so the list order in showWithdrawalCanal must stay 0 =
     * 支付宝, 1 = 银联.
     */
    private int withdrawalCanal = 0;  //提现方式(0=支付宝，1=银联)
    /**
     * Null means a new account is being created; non-null means editing, which decides the type
     * "0" or "1" in both requests.
     */
    UserWithdrawAccountBean accountBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_withdraw_account;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("提现账户");
        String mobile = App.getInstance().getLoginBean().mobile;
        // Masks the middle four digits: an 11-digit number such as 12345678901 becomes
        // 123****8901. The login mobile must have at least 7 characters, or substring throws.
        String userMobile = mobile.substring(0, 3)+"****"+mobile.substring(7,mobile.length());
        tvUserMobile.setText(userMobile);
        if (getIntent().hasExtra("accountBean")) {
            accountBean = (UserWithdrawAccountBean) getIntent().getSerializableExtra("accountBean");
            tvWithdrawalCanal.setText(accountBean.getWithdrawalCanalStr());
            // Only the string "1" selects the bank layout; any other channel value falls to the
            // 支付宝 layout while withdrawalCanal stays 0.
            if(accountBean.getWithdrawalCanal().equals("1")){
                withdrawalCanal = 1;
                llParameter1.setVisibility(View.VISIBLE);
                tvParameter2.setText("开户名称");
                tvParameter3.setText("银行卡号");
                // The bank name is prefilled only in this branch, because its row is hidden for
                // the other channel.
                edtParameter1.setText(accountBean.getParameter1());
            }else {
                llParameter1.setVisibility(View.GONE);
                tvParameter2.setText("支付宝名称");
                tvParameter3.setText("支付宝账号");
            }
            // Name and number are read from parameter3 and parameter2, the same keys
            // saveWithdrawalAccount writes them to.
            edtAisleName.setText(accountBean.getParameter3());
            edtAisleNumber.setText(accountBean.getParameter2());
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_getValidCode, R.id.tv_save,R.id.ll_withdrawalCanal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getValidCode:
                getValidCode();
                break;
            case R.id.tv_save:
                saveWithdrawalAccount();
                break;
            case R.id.ll_withdrawalCanal://提现渠道
                // Hides the keyboard first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                showWithdrawalCanal();
                break;
        }
    }

    private void showWithdrawalCanal() {
        List<String> list = new ArrayList<>();
        list.add("支付宝");
        list.add("银联");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                withdrawalCanal = options1;

                tvWithdrawalCanal.setText(list.get(options1));//提现渠道
                if(withdrawalCanal == 1){
                    llParameter1.setVisibility(View.VISIBLE);
                    tvParameter2.setText("开户名称");
                    tvParameter3.setText("银行卡号");
                }else {
                    llParameter1.setVisibility(View.GONE);
                    tvParameter2.setText("支付宝名称");
                    tvParameter3.setText("支付宝账号");
                }
                // Every selection, even of the same channel, clears the three inputs, so values
                // typed for one channel are not sent under the other.
                edtAisleNumber.setText("");
                edtAisleName.setText("");
                edtParameter1.setText("");
            }
        })
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void getValidCode() {
        // Disabled before the request so repeated taps cannot ask for more codes. It is enabled
        // again on a network error, on a refused request, or when the countdown ends.
        tvGetValidCode.setEnabled(false);
        final Map<String, Object> map = new HashMap<>();
        if(accountBean==null){
            map.put("type", "0");//0创建,1修改
        }else {
            map.put("type", "1");//0创建,1修改
        }
        map.put("mobile", App.getInstance().getLoginBean().mobile);
        addSubscription(App.getmApi().getValidCode(new Subscriber<HttpResult<VerCodeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                tvGetValidCode.setEnabled(true);
            }

            @Override
            public void onNext(HttpResult<VerCodeBean> httpResult) {
                if (null != httpResult) {
                    T.showShort(httpResult.msg);
                    if (httpResult.state) {
                        // Ticks once a second, and limit(61) keeps the values 0 to 60, so the
                        // label counts from 60秒 down to 0秒 over a minute. bindUntilEvent stops the
                        // ticks when the activity is destroyed, so the lambda does not touch views
                        // after that.
                        final Subscription subscription = Observable.interval(1, TimeUnit.SECONDS)
                                .limit(61)
                                .onBackpressureBuffer()
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                            // Shows 60 minus the tick: tick 0 shows 60秒 and tick
                                            // 45 shows 15秒.
                                            tvGetValidCode.setText(0 - (aLong - 60) + "秒");
                                            // The last tick, 60, immediately replaces the 0秒 text
                                            // and enables the button again.
                                            if (aLong == 60) {
                                                tvGetValidCode.setEnabled(true);
                                                tvGetValidCode.setText("获取验证码");
                                            }
                                        },
                                        Throwable::printStackTrace);
                        addSubscription(subscription);
                    } else {
                        tvGetValidCode.setEnabled(true);
                    }
                }

            }
        }, map));
    }

    private void saveWithdrawalAccount() {
        Map map = new HashMap();
        String parameter2 = edtAisleNumber.getText().toString().trim();
        String parameter3 = edtAisleName.getText().toString().trim();
        String parameter1 = edtParameter1.getText().toString().trim();
        String password = edtWithdeawPassword.getText().toString().trim();
        String code = edtValidCode.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // name, number, password present, password of at least 8 characters, password format, then
        // code.
        if (TextUtils.isEmpty(parameter3)) {
            T.showShort("请输入通道名称");
            return;
        }
        if (TextUtils.isEmpty(parameter2)) {
            T.showShort("请输入通道账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            T.showShort("请输入提现密码");
            return;
        }
        if (password.length() < 8) {
            T.showShort("请输入正确格式的提现密码");
            return;
        }
        if (!isLetterDigit(password)) {
            T.showShort("请输入正确格式的提现密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.showShort("请输入验证码");
            return;
        }
        map.put("code", code);
        map.put("password", password);
        // The confirmation field gets the same password, so this screen has only one password
        // input.
        map.put("surePassword", password);
        map.put("withdrawalCanal", withdrawalCanal+"");
        map.put("parameter2", parameter2);
        map.put("parameter3", parameter3);
        // The bank name is checked only for channel 1, after the common fields are already in the
        // map; returning here drops the partly built map and sends nothing.
        if(withdrawalCanal ==1){
            if (TextUtils.isEmpty(parameter1)) {
                T.showShort("请输入开户银行");
                return;
            }
            map.put("parameter1", parameter1);
        }
        if(accountBean==null){
            map.put("type", "0");//0创建,1修改
        }else {
            map.put("type", "1");//0创建,1修改
        }
        // The phone comes from the login data, not from a field on screen.
        map.put("phone", App.getInstance().getLoginBean().mobile);
        addSubscription(App.getmApi().saveWithdrawalAccount(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("保存失败，请重试");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (null != httpResult) {
                    if (httpResult.state) {
                        // A create opens the account list, whose startup query loads the new
                        // account. An edit instead posts the string that
                        // WithdrawAccountManageActivity.storeRefresh reloads on.
                        if(accountBean==null){
                            T.showShort("创建成功");
                            startActivity(WithdrawAccountManageActivity.class);
                        }else {
                            EventBus.getDefault().post("withdrawAccountUpdata");
                            T.showShort("修改成功");
                        }
                        finish();
                    } else {
                        // A refused save keeps the screen open and shows the server's message.
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map));
    }

    //字母或数字匹配
    public static boolean isLetterDigit(String str) {
        // Returns true only if the string has at least one digit, at least one letter, and nothing
        // but ASCII letters and digits. For example, "abc12345" passes, "12345678" and "abcdefgh"
        // fail, and "abc_1234" fails the regex. Character.isLetter also accepts non-ASCII letters,
        // so the regex is what rejects them. An empty string returns false, and str must not be
        // null.
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含英文字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        //判断是否包含数字和英文字母
        //用正则表达式判断是否是数字，英文字母
        return isDigit && isLetter && str.matches("^[a-zA-Z0-9]+$");
    }
}
