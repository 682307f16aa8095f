/*
 * Walks registration end to end: request an SMS code, solve the slider captcha, send a wrong code
 * and then the code the test server issued, and finally log in through the app's API. The captcha
 * is solved by reading its private captchaX field with reflection and moving the drag bar to that
 * value, so no image work is needed. The closing login skips the UI and collects the reply in a
 * one-element array filled by the subscriber's onNext.
 */
package com.dd2007.app.shengyijing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.widget.RxSwipeCaptcha;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Register with the SMS code that the server issued, then log in with the new account. */
public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String mobile = "13900000002";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        click(activity.findViewById(R.id.tv_code));
        View captchaPanel = activity.findViewById(R.id.cv_swipe_home);
        // Asking for a code first shows the captcha panel, and nothing is sent until the captcha
        // is matched.
        idleUntil(() -> captchaPanel.getVisibility() == View.VISIBLE);

        // Drag the piece onto the gap, as the person sees it.
        RxSwipeCaptcha captcha = activity.findViewById(R.id.swipeCaptchaView);
        // captchaX is private, so setAccessible must run before getInt can read the gap position.
        Field gap = RxSwipeCaptcha.class.getDeclaredField("captchaX");
        gap.setAccessible(true);
        SeekBar dragBar = activity.findViewById(R.id.dragBar);
        // The max is set before the progress because SeekBar clamps progress to max, and a small
        // max would cut captchaX short.
        dragBar.setMax(captcha.getMaxSwipeValue());
        dragBar.setProgress(gap.getInt(captcha));
        captcha.matchCaptcha();
        TextView sendCode = activity.findViewById(R.id.tv_code);
        idleUntil(() -> sendCode.getText().toString().endsWith("秒"));   // the app has the answer: the countdown runs

        ((EditText) activity.findViewById(R.id.et_code)).setText("000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("abc123");
        click(activity.findViewById(R.id.tv_register));
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastSmsCode(mobile));
        click(activity.findViewById(R.id.tv_register));
        idleUntil(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // A one-element array lets the anonymous subscriber, which can only capture effectively
        // final locals, hand the bean back to the test.
        final LoginBean[] login = new LoginBean[1];
        App.getmApi().login(new HttpSubscriber<LoginBean>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onNext(LoginBean loginBean) {
                login[0] = loginBean;
            }
        }, mobile, "abc123", "", "model", "ANDROID", "0", "");
        // onNext fills the slot when the reply arrives; a token plus the same mobile shows the new
        // account logs in with abc123.
        idleUntil(() -> login[0] != null);
        assertNotNull(login[0].token);
        assertEquals(mobile, login[0].mobile);
    }
}
