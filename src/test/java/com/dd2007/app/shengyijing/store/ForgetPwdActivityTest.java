/*
 * Tests the SMS password reset, reached once from the login screen and once from the profile
 * screen. requestCode types the number, solves the swipe captcha by placing the drag bar at the
 * piece's private gap position, and waits for the resend countdown. The test then reads the sent
 * code from the server to check that a wrong code leaves the password alone and that the right
 * code updates the server record and the stored hash. It also checks that a bad number or a short
 * password is refused before any request is sent.
 */
package com.dd2007.app.shengyijing.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.LoginActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.UserManageActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ForgetPwdActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.widget.RxSwipeCaptcha;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Reset the password with an SMS code, from the login screen and from the profile screen. */
public class ForgetPwdActivityTest extends AppTestBase {

    /** Asks for a code and drags the captcha piece onto its gap; returns once the server sent the SMS. */
    private static void requestCode(ForgetPwdActivity activity, String mobile) throws Exception {
        ((EditText) activity.findViewById(R.id.et_number)).setText(mobile);
        // Clicking the code button shows the captcha card; the test waits for it because the card
        // appears asynchronously.
        click(activity.findViewById(R.id.tv_code));
        idleUntil(() -> activity.findViewById(R.id.cv_swipe_home).getVisibility() == View.VISIBLE);
        RxSwipeCaptcha captcha = activity.findViewById(R.id.swipeCaptchaView);
        // captchaX is private, so it is read by reflection to learn where the gap is.
        Field gap = RxSwipeCaptcha.class.getDeclaredField("captchaX");
        gap.setAccessible(true);
        SeekBar dragBar = activity.findViewById(R.id.dragBar);
        // Sets the bar's range to the captcha's maximum swipe value and its progress to the gap
        // position. matchCaptcha then checks the piece as if it had been dragged onto the gap.
        dragBar.setMax(captcha.getMaxSwipeValue());
        dragBar.setProgress(gap.getInt(captcha));
        captcha.matchCaptcha();
        // The answer has come when the resend countdown ticks.
        TextView tvCode = activity.findViewById(R.id.tv_code);
        idleUntil(() -> tvCode.getText().toString().endsWith("秒"));
    }

    @Test
    public void resetFromLoginThenLogInWithTheNewPassword() throws Exception {
        JsonObject account = Session.newMerchant("13800000002");
        String mobile = account.getAsJsonObject("user").get("mobile").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Discards whatever the login screen started while being set up, so the next read returns
        // the screen opened by the forget-password click.
        shadowOf(login).getNextStartedActivity();
        click(login.findViewById(R.id.tv_forget_pwd));
        Intent started = shadowOf(login).getNextStartedActivity();
        // The "login" type is what sends the reset screen back to LoginActivity when it finishes.
        assertEquals("login", started.getExtras().getString("type"));
        ForgetPwdActivity activity = Session.open(ForgetPwdActivity.class, started);

        requestCode(activity, mobile);
        ((EditText) activity.findViewById(R.id.et_pwd_new)).setText("newpw88");
        // With a new password typed but no code, the save is refused with a toast.
        click(activity.findViewById(R.id.tv_ensure));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = server.lastSmsCode(mobile);
        ((EditText) activity.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(activity.findViewById(R.id.tv_ensure));
        // A wrong code is rejected by the server, so the password stays at the seed's "123456".
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", account.get("password").getAsString());

        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        click(activity.findViewById(R.id.tv_ensure));
        // Once the right code is accepted, the screen finishes, the server holds the new password,
        // and the hash of the new password is saved to preferences.
        idleUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpw88", account.get("password").getAsString());
        assertEquals("8baa94e80b7b5f2fa1d2bb34ab8029f50a41080600dadbc58444914bb60967a6",   // SHA-256 of newpw88
                SharePreferenceUtil.getPassword(activity));
        // Because the screen was opened with the "login" type, it starts LoginActivity after the
        // reset.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeFromProfileAndRefusedInput() throws Exception {
        Session.newMerchant(MOBILE);
        UserManageActivity profile = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        click(profile.findViewById(R.id.fl_forget));
        Intent started = shadowOf(profile).getNextStartedActivity();
        ForgetPwdActivity activity = Session.open(ForgetPwdActivity.class, started);
        // Opened from the profile screen, the reset screen is titled 修改密码.
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.main_tv_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_number)).setText("2380000000");
        click(activity.findViewById(R.id.tv_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.cv_swipe_home).getVisibility() != View.VISIBLE);

        ((EditText) activity.findViewById(R.id.et_number)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_pwd_new)).setText("12345");
        // A five-character password is refused before any request, and no screen is started.
        click(activity.findViewById(R.id.tv_ensure));
        assertEquals("请输入6到18位不含特殊字符的密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
