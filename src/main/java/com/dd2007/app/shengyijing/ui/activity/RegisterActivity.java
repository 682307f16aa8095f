/*
 * Handles merchant sign-up, with an SMS code that can only be requested after a slider captcha.
 * Tapping the code button checks the phone number and keeps it in `phone`. It then resets the
 * captcha and calls getCode, whose result fills `code` and shows the captcha panel. Dragging the
 * SeekBar moves the puzzle piece, and releasing it runs the match. On a match, sendMobileCode
 * signs `phone`, `code` and a timestamp, sends the SMS and keeps the returned `randomStr`.
 * register later sends that value along with the form fields. The fields must be filled in this
 * order: getCode, then the captcha, then the send.
 */
package com.dd2007.app.shengyijing.ui.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.VerCodeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.SignUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.RxSwipeCaptcha;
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
 * 商家注册：手机号、短信验证码（先过滑块验证）、密码、可选邀请码。
 * 成功后提示服务器消息，通知登录页（"register"）并回到登录页。
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.cv_swipe_home)
    RelativeLayout cvSwipeHome;
    @BindView(R.id.swipeCaptchaView)
    RxSwipeCaptcha mRxSwipeCaptcha;
    @BindView(R.id.dragBar)
    SeekBar mSeekBar;

    /** 权限码（getCode 返回），发送短信时带上 */
    private String code;
    /** 短信发送成功后服务器返回，注册时带上 */
    private String randomStr;
    /** 通过滑块验证后发送短信的手机号 */
    private String phone;

    @Override
    protected int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("注册");
        // Switching the transformation method only changes how the password is drawn; the text in
        // etPwd stays the same.
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // 滑块验证通过后才发送短信验证码
        mRxSwipeCaptcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha) {
                // The bar is disabled so no more drags can re-run the match. The SMS goes to
                // `phone` as captured when the code button was tapped.
                T.showShort("验证通过！");
                mSeekBar.setEnabled(false);
                cvSwipeHome.setVisibility(View.GONE);
                sendMobileCode();
            }

            @Override
            public void matchFailed(RxSwipeCaptcha rxSwipeCaptcha) {
                Log.d("SwipeCaptcha", "matchFailed() called with: rxSwipeCaptcha = [" + rxSwipeCaptcha + "]");
                T.showShort("验证失败:拖动滑块将悬浮头像正确拼合");
                // A failed match resets the puzzle and the bar to 0, so the user can try again
                // without a new getCode call.
                rxSwipeCaptcha.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's progress is copied into the captcha, which moves the puzzle piece
                // along with the user's finger.
                mRxSwipeCaptcha.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is read from the captcha at the start of each drag, so the
                // full travel of the bar matches the captcha's swipe range.
                mSeekBar.setMax(mRxSwipeCaptcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar runs the match, which answers through matchSuccess or
                // matchFailed above.
                mRxSwipeCaptcha.matchCaptcha();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.closeImage, R.id.cv_swipe_home, R.id.tv_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImage:
            // The close icon and a tap on the panel itself both fall through to the same action
            // and hide the captcha.
            case R.id.cv_swipe_home:
                cvSwipeHome.setVisibility(View.GONE);
                break;
            case R.id.tv_code://获取验证码
                KeyboardUtils.hideSoftInput(this);
                // The number is kept in a field so that sendMobileCode, which runs later from the
                // captcha callback, uses this exact number even if the input is edited in the
                // meantime.
                phone = etMobile.getText().toString().trim();
                if (!isMobile(phone)) {
                    T.showShort("请输入正确的手机号");
                    return;
                }
                // The bar is re-enabled here because a previous successful match disabled it; each
                // request also draws a fresh captcha.
                mSeekBar.setEnabled(true);
                mSeekBar.setProgress(0);
                mRxSwipeCaptcha.createCaptcha();
                getCode();
                break;
            case R.id.tv_register://注册
                KeyboardUtils.hideSoftInput(this);
                register();
                break;
        }
    }

    private boolean isMobile(String mobile) {
        // Only the length and the first digit are checked. For example, "12345678901" passes,
        // while "0234567890" (10 characters, leading 0) fails.
        return !TextUtils.isEmpty(mobile) && mobile.length() == 11 && mobile.substring(0, 1).equals("1");
    }

    /**
     * The fields are checked in order: phone, then code, then password. The first failure shows a
     * toast and returns before any request is made.
     */
    private void register() {
        String mobile = etMobile.getText().toString().trim();
        String verCode = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String inviteCode = etInviteCode.getText().toString().trim();
        if (!isMobile(mobile)) {
            T.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            T.showShort("请输入验证码");
            return;
        }
        if (!StringUtil.isPwdCheck(pwd)) {
            T.showShort("请输入6到18位不含特殊字符的密码");
            return;
        }
        loading.showWithStatus("加载中");
        // randomStr is null if no SMS send succeeded in this activity, and an empty string if the
        // server's value failed StringUtil.checkStr.
        addSubscription(App.getmApi().registerMerchant(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("网络连接失败");
            }

            @Override
            public void onNext(HttpResult result) {
                // When state is false, only the server message is shown and the user stays on this
                // screen to correct the input.
                if (result != null) {
                    T.showShort(result.msg);
                    if (result.state) {
                        SharePreferenceUtil.saveMobile(RegisterActivity.this, mobile);
                        // 登录页收到后清空输入框
                        EventBus.getDefault().post("register");
                        finish();
                    }
                }
            }
        }, mobile, verCode, pwd, inviteCode, randomStr));
    }

    /**
     * 获取发送短信所需的权限码，成功后显示滑块验证
     */
    private void getCode() {
        loading.showWithStatus();
        // onCompleted does nothing here; the loading dialog is closed in onNext or onError
        // instead.
        addSubscription(App.getmApi().getCode(new Subscriber<HttpResult<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("发送验证码失败");
                loading.dismiss();
                e.printStackTrace();
            }

            @Override
            public void onNext(HttpResult<String> result) {
                loading.dismiss();
                // code is stored before the panel is shown, because sendMobileCode can only be
                // reached through the captcha and reads this field.
                code = result.data;
                cvSwipeHome.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * 发送注册短信验证码，成功后倒计时 60 秒
     */
    private void sendMobileCode() {
        // The button is disabled before the request so it cannot be sent twice. It is enabled
        // again on a network error, on a failed state, when data is null, or when the countdown
        // ends.
        tvCode.setEnabled(false);
        String requestStartTime = String.valueOf(TimeUtils.getNowMills());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("requestStartTime", requestStartTime);
        map.put("code", code);
        map.put("randomStr", App.getInstance().getRandomstr());

        // The signature covers exactly the four map entries above, and both are passed to the API
        // together. Any change to the map's keys or values also changes the signature.
        String signature = SignUtils.generateSignature(map, "YOUR_SIGN_KEY");
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().sendMobileCode(new Subscriber<HttpResult<VerCodeBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                tvCode.setEnabled(true);
            }

            @Override
            public void onNext(HttpResult<VerCodeBean> result) {
                if (result.state) {
                    VerCodeBean data = result.data;
                    if (data != null) {
                        // interval emits 0, 1, 2 and so on each second, and limit(61) stops it
                        // after 60. The label shows 60 minus the tick: tick 0 shows "60秒", tick 15
                        // shows "45秒", and tick 60 restores the button. The binding stops the
                        // timer when the activity is destroyed.
                        Subscription subscriber = Observable.interval(1, TimeUnit.SECONDS)
                                .limit(61)
                                .onBackpressureBuffer()
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    tvCode.setText((0 - (aLong - 60)) + "秒");
                                    if (aLong == 60) {
                                        tvCode.setEnabled(true);
                                        tvCode.setText("获取验证码");
                                    }
                                }, Throwable::printStackTrace);
                        addSubscription(subscriber);
                        // Only a value accepted by StringUtil.checkStr is kept; otherwise register
                        // will send an empty string.
                        randomStr = StringUtil.checkStr(data.randomStr) ? data.randomStr : "";
                    } else {
                        tvCode.setEnabled(true);
                    }
                } else {
                    // When the server returns code "110000", a fixed failure text is shown; any
                    // other failure shows the server's own message.
                    if (!TextUtils.isEmpty(result.code) && "110000".equals(result.code)) {
                        T.showShort("发送验证码失败");
                    } else {
                        T.showShort(result.msg);
                    }
                    tvCode.setEnabled(true);
                }
            }
        }, map, signature));
    }
}
