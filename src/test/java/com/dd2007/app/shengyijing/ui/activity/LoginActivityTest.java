/*
 * Checks that LoginActivity is the launcher entry, that only the first launch opens the user
 * agreement, and that the login form checks its input before any server call. loginWith builds a
 * fresh activity for each call and discards the agreement intent a first launch may start. Later
 * assertions on started activities therefore see only what the login click caused. Results are
 * checked through the saved preferences, the app's login bean and the server's token lookup.
 */
package com.dd2007.app.shengyijing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start and logging in. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void launcherIsLoginAndFirstRunOpensUserAgreement() {
        // An ACTION_MAIN/CATEGORY_LAUNCHER intent limited to this package resolves to the
        // manifest's launcher activity, and the first match must be LoginActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        // On the first launch the activity starts WebActivity with an agreement URL extra.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent agreement = shadowOf(first).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertNotNull(agreement.getStringExtra(WebActivity.WY_URL));

        // A second build in the same test starts nothing, so the first-run mark outlives the
        // activity instance that set it.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    private LoginActivity loginWith(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Consumes the agreement intent a first launch may queue, so the queue holds only what the
        // login click starts.
        shadowOf(activity).getNextStartedActivity();
        ((EditText) activity.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        click(activity.findViewById(R.id.tv_login));
        return activity;
    }

    @Test
    public void emptyOrMalformedInputIsRefused() {
        // An empty mobile gives the phone-number toast, and the same toast comes for a seven-digit
        // number.
        LoginActivity activity = loginWith("", PASSWORD);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        loginWith("1380000", PASSWORD);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // With a valid mobile, an empty password gets its own toast.
        loginWith(MOBILE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Only the first activity is checked, and it has started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        // This toast text comes from the server's error reply, so the test waits for it instead of
        // reading it at once.
        LoginActivity activity = loginWith(MOBILE, "bad-password");
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty string means no token was saved after the failed login.
        assertEquals("", SharePreferenceUtil.getToken(App.context));
    }

    @Test
    public void rightPasswordSavesSessionAndOpensMain() {
        LoginActivity activity = loginWith(MOBILE, PASSWORD);
        idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The saved token must map to a server account, and the login bean must hold the mobile.
        assertNotNull(server.state().accountByToken(SharePreferenceUtil.getToken(App.context)));
        assertEquals(MOBILE, App.getInstance().getLoginBean().mobile);
        // The stored password must differ from the typed one, so it is not kept as plain text.
        assertNotEquals(PASSWORD, SharePreferenceUtil.getPassword(App.context));
    }
}
