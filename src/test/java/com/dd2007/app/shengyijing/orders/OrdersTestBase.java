package com.dd2007.app.shengyijing.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Logs in as the seed merchant, copies seed orders for a test to change, and closes the screens a test opened. */
public abstract class OrdersTestBase extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() {
        JsonObject account = server.state().findAccount(MOBILE);
        App.getInstance().setToken(server.state().issueToken(account));
        App.getInstance().setLoginBean(GsonUtils.getInstance().fromJson(account.get("user").toString(), LoginBean.class));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** Opens a screen as the app does, with the intent its caller built (null: no extras). */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A fresh copy of a seed order, under a new order number, that only the calling test uses. */
    protected static JsonObject copyOrder(String seedOrderNo) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().table("orders")) {
                if (e.getAsJsonObject().get("orderNo").getAsString().equals(seedOrderNo)) {
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.addProperty("orderNo", "9" + server.state().newId());
                    server.state().table("orders").add(copy);
                    return copy;
                }
            }
        }
        throw new IllegalArgumentException(seedOrderNo);
    }

    protected static int intOf(JsonObject o, String field) {
        synchronized (server.state()) {
            return o.get(field).getAsInt();
        }
    }

    protected static String strOf(JsonObject o, String field) {
        synchronized (server.state()) {
            return o.has(field) ? o.get(field).getAsString() : null;
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root showing exactly this text (null when none). */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the dialog's button with this text. */
    protected static void clickButton(Dialog dialog, String text) {
        click(withText(dialog.getWindow().getDecorView(), text));
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
