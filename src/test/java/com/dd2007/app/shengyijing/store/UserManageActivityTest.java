/*
 * Drives the profile and settings screens under Robolectric and checks both what they show and
 * what the test server stored. Each profile test first creates a merchant with newMerchant and
 * then builds UserManageActivity, so the screen reads the session that call left behind. The user
 * JsonObject returned by newMerchant is read again after each edit, so it reflects the server's
 * stored record. Dialog buttons are found by their Chinese label, and idleUntil holds each check
 * back until the asynchronous reply has arrived.
 */
package com.dd2007.app.shengyijing.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.LoginActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.SystemSetActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.UserManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Own profile (nickname, avatar, log out) and the settings screen. */
public class UserManageActivityTest extends Session {

    /**
     * Opens the nickname dialog from the name row, types the text and presses 确认, then returns the
     * dialog so callers can check whether it stayed open; it takes the latest dialog, so the
     * dialog must be shown by the click just before.
     */
    private static Dialog nicknameDialog(UserManageActivity activity, String name) {
        click(activity.findViewById(R.id.fl_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_preson)).setText(name);
        click(button(dialog, "确认"));
        return dialog;
    }

    @Test
    public void editNicknameAndAvatar() {
        JsonObject user = newMerchant(MOBILE).getAsJsonObject("user");
        UserManageActivity activity = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        assertEquals("晓明", name.getText().toString());
        assertEquals(user.get("mobile").getAsString(), ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());

        // Whitespace-only input counts as empty: the empty-name toast appears and the dialog stays
        // open for another try.
        Dialog dialog = nicknameDialog(activity, "   ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog = nicknameDialog(activity, "小明哥");
        // The label changes only after the server replies, so the toast and the stored record are
        // read after this wait.
        idleUntil(() -> "小明哥".equals(name.getText().toString()));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明哥", user.get("nickName").getAsString());
        // A successful edit closes the dialog, unlike the refused blank one above.
        assertTrue(!dialog.isShowing());

        // The album holds face.jpg before the chooser opens, so item 0 of the avatar list dialog
        // leads to that picture.
        inAlbum(picture("face.jpg"));
        click(activity.findViewById(R.id.fl_avatar));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The cached login bean's avatar turns non-empty only once the upload and the profile
        // update are both done.
        idleUntil(() -> !App.getInstance().getLoginBean().heardImage.isEmpty());
        // The stored avatar must be a URL under the test server's files/ path, and the app's
        // cached bean must hold that same URL.
        assertTrue(user.get("heardImage").getAsString().startsWith(server.baseUrl() + "files/"));
        assertEquals(user.get("heardImage").getAsString(), App.getInstance().getLoginBean().heardImage);
    }

    @Test
    public void logOutEndsTheSession() {
        newMerchant(MOBILE);
        // The token is read before logging out, so the server can be asked afterwards whether that
        // session still exists.
        String token = App.getInstance().getToken();
        UserManageActivity activity = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_logout));
        // Logging out needs confirmation; 确定 in the dialog confirms.
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        idleUntil(activity::isFinishing);
        // After logout, the old token maps to no account, the app's token is the empty string, and
        // LoginActivity is the next screen started.
        assertNull(server.state().accountByToken(token));
        assertEquals("", App.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShowVersionAndDialTheHotlineAfterConfirming() {
        SystemSetActivity activity = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
        assertEquals("当前版本：2.5", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        click(activity.findViewById(R.id.tv_phone));
        // Tapping the hotline alone starts nothing; the dial intent is sent only after 确定 in the
        // confirmation dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
