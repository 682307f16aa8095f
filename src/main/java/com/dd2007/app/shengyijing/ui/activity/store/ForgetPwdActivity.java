/*
 * Runs a password reset by phone number in three stages. Tapping the code button checks the
 * number, then getCode stores a server value in code and shows a slider captcha. A matched slide
 * calls sendMobileCodeUpdate, which signs the phone, time, code and app random string, asks for an
 * SMS, starts a 60-second countdown and keeps the returned randomStr. Tapping ensure validates the
 * inputs and sends them with randomStr to updatePwd; on success the credentials are saved and
 * LoginActivity opens. The fields code, phone and randomStr carry data between the stages, so the
 * stages must run in this order.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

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
import com.dd2007.app.shengyijing.AppManager;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.VerCodeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.LoginActivity;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.SignUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.RxSwipeCaptcha;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cv_swipe_home)
    RelativeLayout cvSwipeHome;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.swipeCaptchaView)
    RxSwipeCaptcha mRxSwipeCaptcha;
    @BindView(R.id.dragBar)
    SeekBar mSeekBar;
    /**
     * Set from the optional "type" extra and left null when the extra is absent; a null or empty
     * value later decides whether MainActivity is finished after a reset.
     */
    private String type;
    private String code;
    /**
     * Taken from the SMS response, or set to empty if StringUtil.checkStr rejects it, and passed
     * to updatePwd; it stays null if ensure is tapped before any code was sent.
     */
    private String randomStr;
    /**
     * Phone number captured when the code button is tapped; sendMobileCodeUpdate uses this value
     * instead of reading the input again.
     */
    private String phone;

    @Override
    protected void initUiAndListener() {
        if (getIntent().hasExtra("title")){
            setTitle(getIntent().getStringExtra("title"));
        }else{
            setTitle("忘记密码");
        }
        if(getIntent().hasExtra("type")){
           type =  getIntent().getStringExtra("type");
        }

        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the new password as plain text; unchecked masks it again.
                if(isChecked){
                    etPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    etPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        /**
         * 验证码控制逻辑
         */
        mRxSwipeCaptcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha) {
                T.showShort("验证通过！");
                // A match disables the slider and hides the captcha before the SMS request, so the
                // same slide cannot start a second request.
                mSeekBar.setEnabled(false);
                cvSwipeHome.setVisibility(View.GONE);
                sendMobileCodeUpdate();
            }

            @Override
            public void matchFailed(RxSwipeCaptcha rxSwipeCaptcha) {
                Log.d("SwipeCaptcha", "matchFailed() called with: rxSwipeCaptcha = [" + rxSwipeCaptcha + "]");
                T.showShort("验证失败:拖动滑块将悬浮头像正确拼合");
                // On failure the puzzle and the slider are reset so the user can retry without
                // fetching a new code.
                rxSwipeCaptcha.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRxSwipeCaptcha.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The maximum is read from the captcha each time a drag begins, so slider progress
                // maps directly onto the captcha's swipe range.
                mSeekBar.setMax(mRxSwipeCaptcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("SwipeCaptcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // The match is checked only when the finger is released, not during the drag.
                mRxSwipeCaptcha.matchCaptcha();
            }
        });
    }

    @OnClick({R.id.closeImage, R.id.cv_swipe_home, R.id.tv_code, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImage:
            // The close icon and a tap on the captcha container both dismiss the container.
            case R.id.cv_swipe_home:
                cvSwipeHome.setVisibility(View.GONE);
                break;
            case R.id.tv_code:
                KeyboardUtils.hideSoftInput(ForgetPwdActivity.this);
                 phone = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    T.showShort("请输入正确的手机号");
                    return;
                }
                // Accepts only an entry of exactly 11 characters whose first is "1"; a
                // 10-character entry, or one starting with "2", is rejected. The remaining
                // characters are not checked here.
                if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                    T.showShort("请输入正确的手机号");
                    return;
                }
                    // The slider is re-enabled and zeroed because an earlier match disabled it,
                    // and the puzzle is rebuilt before getCode shows the container.
                    mSeekBar.setEnabled(true);
                    mSeekBar.setProgress(0);
                    mRxSwipeCaptcha.createCaptcha();
                    getCode();

                break;
            case R.id.tv_ensure:
                KeyboardUtils.hideSoftInput(ForgetPwdActivity.this);
                String mobile = etNumber.getText().toString().trim();
                String pwdNew = etPwdNew.getText().toString().trim();
                String verCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    T.showShort("请输入正确的手机号");
                    return;
                }
                if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                    T.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    T.showShort("请输入验证码");
                    return;
                }
                // The password rule lives in StringUtil.isPwdCheck; the message describes 6 to 18
                // characters with no special characters.
                if (!StringUtil.isPwdCheck(pwdNew)) {
                    T.showShort("请输入6到18位不含特殊字符的密码");
                    return;
                }

                loading.showWithStatus("加载中");
                addSubscription(App.getmApi().updatePwd(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        T.showShort("保存失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // A null result changes nothing on screen; a false state shows the
                        // server's msg.
                        if (result != null) {
                            if (result.state) {
                                T.showShort("保存成功");
                                SharePreferenceUtil.saveMobile(ForgetPwdActivity.this, mobile);
                                SharePreferenceUtil.savePassword(ForgetPwdActivity.this, pwdNew);
                                // A running MainActivity is finished only when no type extra was
                                // given (TextUtils.isEmpty is true for null), so LoginActivity
                                // becomes the next screen.
                                if (TextUtils.isEmpty(type)&&AppManager.getAppManager().containsActivity(MainActivity.class)) {
                                    AppManager.getAppManager().finishActivity(MainActivity.class);
                                }
                                startActivity(LoginActivity.class);
                                finish();
                            } else {
                                T.showShort(result.msg);
                            }

                        }
                    }
                }, mobile, pwdNew, randomStr, verCode));
                break;
        }

    }

    private void getCode() {
       // The spinner is dismissed in onNext or onError, because onCompleted here does nothing.
       loading.showWithStatus();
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
                // The captcha container appears only after this response arrives, so a matched
                // slide has a stored code to send.
                code = result.data;
                cvSwipeHome.setVisibility(View.VISIBLE);
            }

        }));
    }

    private void sendMobileCodeUpdate() {
        // The code button stays disabled until the countdown ends or the request fails, which
        // stops duplicate sends.
        tvCode.setEnabled(false);
        // The current time in milliseconds goes into the signed map along with the phone, the code
        // and the app-wide random string.
        String requestStartTime = String.valueOf(TimeUtils.getNowMills());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("requestStartTime", requestStartTime);
        map.put("code", code);
        map.put("randomStr", App.getInstance().getRandomstr());

        // The signature is computed over the same map that is sent, so an entry added after this
        // line would not be covered by it.
        String signature = SignUtils.generateSignature(map, "YOUR_SIGN_KEY");
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().sendMobileCodeUpdate(new Subscriber<HttpResult<VerCodeBean>>() {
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
                        // Emits 0 through 60, one per second; limit(61) stops after the 61st
                        // value, and the DESTROY binding stops it early if the activity closes.
                        Subscription subscriber = Observable.interval(1, TimeUnit.SECONDS)
                                .limit(61)
                                .onBackpressureBuffer()
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    // Shows 60 minus the tick: tick 0 shows "60秒" and tick 59
                                    // shows "1秒"; at tick 60 the label returns to its prompt and
                                    // the button is enabled again.
                                    tvCode.setText((0 - (aLong - 60)) + "秒");
                                    if (aLong == 60) {
                                        tvCode.setEnabled(true);
                                        tvCode.setText("获取验证码");
                                    }
                                }, Throwable::printStackTrace);
                        addSubscription(subscriber);
                        randomStr = StringUtil.checkStr(data.randomStr) ? data.randomStr : "";
                    } else {
                        tvCode.setEnabled(true);
                    }
                } else {
                    // When result.code equals "110000", a generic failure toast replaces the
                    // server message; in both cases the button is enabled again.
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

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {

    }
}
