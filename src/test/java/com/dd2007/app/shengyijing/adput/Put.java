package com.dd2007.app.shengyijing.adput;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.stubserver.StubServer;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Login as the seed merchant, and the small view look-ups the put-in tests share. */
final class Put {
    private Put() {
    }

    static void login(StubServer server, String mobile) {
        JsonObject account = server.state().findAccount(mobile);
        App.getInstance().setToken(server.state().issueToken(account));
        App.getInstance().setLoginBean(GsonUtils.getInstance().fromJson(account.getAsJsonObject("user").toString(), LoginBean.class));
    }

    static JsonObject row(StubServer server, String table, String field, String value) {
        for (JsonElement e : server.state().table(table)) {
            if (e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view under root whose text is this (null when none). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The item view of the list that holds the view whose text is this. */
    static View item(ViewGroup list, String text) {
        View v = withText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lets the next frames be laid out and drawn (views such as ExpandableListView make their rows then). */
    static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return true;
    }

    /** Clicks the button of this text in the latest dialog. */
    static void confirm(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the latest popup window, or null before one shows. */
    static View popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }
}
