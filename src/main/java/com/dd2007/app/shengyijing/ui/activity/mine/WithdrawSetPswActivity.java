/*
 * Changes the user's withdrawal password after an SMS check that is gated by a slider captcha.
 * Tapping the code button does not send a code: it shows a fresh puzzle, the SeekBar moves the
 * puzzle piece, and releasing the bar asks the captcha to match. A match hides the puzzle and
 * calls getValidCode, which requests a type "2" code and runs a 60-second countdown. Save
 * validates the passwords and the code locally, submits them with the same type "2" and closes the
 * screen on success.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.bean.VerCodeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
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

/*
 *提现设置支付密码
 *
 *
 * */
public class WithdrawSetPswActivity extends BaseActivity {

    @BindView(R.id.edt_oldPsw)
    EditText edtOldPsw;
    @BindView(R.id.edt_newPsw)
    EditText edtNewPsw;
    @BindView(R.id.edt_affirmPsw)
    EditText edtAffirmPsw;
    @BindView(R.id.edt_validCode)
    EditText edtValidCode;
    @BindView(R.id.tv_getValidCode)
    TextView tvGetValidCode;
    @BindView(R.id.tv_userMobile)
    TextView tvUserMobile;
    @BindView(R.id.swipeCaptchaView)
    RxSwipeCaptcha mRxSwipeCaptcha;
    @BindView(R.id.dragBar)
    SeekBar mSeekBar;
    @BindView(R.id.cv_swipe_home)
    RelativeLayout cvSwipeHome;
    /**
     * Account passed in under the extra "accountBean". Only its id is used, sent as ppwId in the
     * update request.
     */
    UserWithdrawAccountBean accountBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_withdraw_setpsw;
    }


    @Override
    protected void initUiAndListener() {
        setTitle("提现");
        accountBean = (UserWithdrawAccountBean) getIntent().getSerializableExtra("accountBean");
        String mobile = App.getInstance().getLoginBean().mobile;
        // Masks the middle of the number: an 11-digit mobile keeps indices 0–2 and 7–10 around
        // four asterisks. The number must have at least seven characters for the second substring.
        String mob = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        tvUserMobile.setText(mob);

        mRxSwipeCaptcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha) {
                T.showShort("验证通过！");
                // Disabling the bar stops further drags from running the match again after a
                // success.
                mSeekBar.setEnabled(false);
                cvSwipeHome.setVisibility(View.GONE);
                // The SMS code is requested only after a successful match.
                getValidCode();
            }

            @Override
            public void matchFailed(RxSwipeCaptcha rxSwipeCaptcha) {
                Log.d("swipeCaptcha", "matchFailed() called with: rxSwipeCaptcha = [" + rxSwipeCaptcha + "]");
                T.showShort("验证失败:拖动滑块将悬浮头像正确拼合");
                // A failed match resets both the puzzle and the bar, so the user can try again
                // straight away.
                rxSwipeCaptcha.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed directly to the captcha as the swipe position. Its units
                // match because the bar's max is taken from the captcha.
                mRxSwipeCaptcha.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read again at the start of each drag, so the bar's range follows the
                // captcha's current swipe range.
                mSeekBar.setMax(mRxSwipeCaptcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("swipeCaptcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Matching happens only when the bar is released, not while dragging.
                mRxSwipeCaptcha.matchCaptcha();
            }
        });
    }


    @Override
    protected void initData() {


    }


    @OnClick({R.id.tv_save, R.id.tv_getValidCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                updatePasswordWithdrawalAccount();
                break;
            case R.id.tv_getValidCode:
                // Each tap regenerates the puzzle and shows it again with a re-enabled bar at
                // zero. The code itself is requested only from matchSuccess.
                mRxSwipeCaptcha.createCaptcha();//重新生成
                mSeekBar.setEnabled(true);
                mSeekBar.setProgress(0);
                cvSwipeHome.setVisibility(View.VISIBLE);

                break;
        }
    }

    private void getValidCode() {
        // The button stays disabled until the request errors, is refused, or the countdown ends.
        tvGetValidCode.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        // Type "2" is the same type that the update request sends.
        map.put("type", "2");
        map.put("mobile", App.getInstance().getLoginBean().mobile);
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
                    T.showShort(httpResult.msg);
                    if (httpResult.state) {
                        // The 61 ticks 0 to 60 show 60秒 down to 0秒, and the last tick restores the
                        // label and re-enables the button. The timer stops when the activity is
                        // destroyed.
                        Subscription subscription =  Observable.interval(1, TimeUnit.SECONDS)
                                .limit(61)
                                .onBackpressureBuffer()
                                .compose(WithdrawSetPswActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    tvGetValidCode.setText((60 - aLong) + "秒");
                                    if (aLong == 60) {
                                        tvGetValidCode.setEnabled(true);
                                        tvGetValidCode.setText("获取验证码");
                                    }
                                }, Throwable::printStackTrace);
                        WithdrawSetPswActivity.this.addSubscription(subscription);
                    } else {
                        tvGetValidCode.setEnabled(true);
                    }
                }
            }
        }, map));
    }

    private void updatePasswordWithdrawalAccount() {
        String oldPsw = edtOldPsw.getText().toString().trim();
        String newPsw = edtNewPsw.getText().toString().trim();
        String affirmPsw = edtAffirmPsw.getText().toString().trim();
        String validCode = edtValidCode.getText().toString().trim();
        // The checks run in order (old password, new password, length, confirmation, code) and
        // stop at the first failure with a toast.
        if (TextUtils.isEmpty(oldPsw)) {
            T.showShort("原提现密码错误");
            return;
        }
        if (TextUtils.isEmpty(newPsw)) {
            T.showShort("请输入新提现密码");
            return;
        }
        // Only a minimum length of 8 is checked here.
        if (newPsw.length()<8){
            T.showShort("请输入正确格式的支付密码");
            return;
        }
        // The confirmation must be non-empty and equal to the new password. Both values are still
        // sent in the request.
        if (TextUtils.isEmpty(affirmPsw) || !newPsw.equals(affirmPsw)) {
            T.showShort("提现密码前后不一致，请重新输入");
            return;
        }
        if (TextUtils.isEmpty(validCode)) {
            T.showShort("验证码输入有误，请重新输入");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // accountBean must have been supplied by the caller, because its id is read here.
        map.put("ppwId", accountBean.getId());
        map.put("code", validCode);
        map.put("phone", App.getInstance().getLoginBean().mobile);
        map.put("type", "2");
        map.put("password", newPsw);//新密码、
        map.put("surPassword", affirmPsw);//确认密码
        map.put("yPassword", oldPsw);//原密码

        addSubscription(App.getmApi().updatePasswordWithdrawalAccount(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Any transport error shows a generic network message and leaves the screen open,
                // so the user can submit again.
                T.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.state) {
                        T.showShort("修改成功");
                        finish();
                    } else {
                        // When the change is refused, the server's message is shown and the typed
                        // inputs stay in place.
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map));
    }


}
