/*
 * Shared base for the money tests. Before each test it logs in the seed merchant by writing a
 * server-issued token and login bean into App, so requests from the screens are authenticated. The
 * static helpers build activities through their lifecycle, pop and type-check the intent an
 * activity started, gather list rows, read TextView text, wait for toasts and picker dialogs, and
 * look up live records in the server's tables.
 */
package com.dd2007.app.shengyijing.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the money tests: the seed merchant logged in as LoginActivity leaves it, rows, texts, records. */
abstract class MoneyTestBase extends AppTestBase {

    @Before
    public void login() {
        // Reads the seed account for MOBILE and builds the LoginBean from its user object, just as
        // a real login response would be parsed.
        JsonObject account = server.state().findAccount(MOBILE);
        LoginBean bean = GsonUtils.getInstance().fromJson(account.getAsJsonObject("user").toString(), LoginBean.class);
        // The token is issued by the server state for this account, and the test sets it both on
        // the bean and on App.
        bean.token = server.state().issueToken(account);
        App.getInstance().setToken(bean.token);
        App.getInstance().setLoginBean(bean);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume until it is visible, so its
        // views exist and its first requests are sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, checked to be of this type. */
    static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // read only once. A second call for the same start fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started (intent is null) or when the started component is of
        // another class.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but was " + intent);
        }
        return intent;
    }

    /** The rows of a RecyclerView or ListView (a ListView's rows drawn from its adapter). */
    static List<View> rows(ViewGroup list) {
        List<View> out = new ArrayList<>();
        if (list instanceof ListView) {
            ListView l = (ListView) list;
            // For a ListView, each item is built fresh by the adapter with a null convertView.
            // Every position is returned, even rows that are not laid out, and each call builds
            // new views. A missing adapter yields an empty list.
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                out.add(l.getAdapter().getView(i, null, l));
            }
        } else {
            // For a RecyclerView only laid-out children are returned, so the count depends on what
            // is on screen.
            for (int i = 0; i < list.getChildCount(); i++) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idleUntilToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the item of the options picker that is open (or opens once the server answered). */
    static void pickOption(int index) {
        // The picker may open only after a server reply, so this waits until the latest dialog is
        // a showing AlertDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        // Runs the main looper so the item's click handler and any follow-up UI updates finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first record whose field, read as a string, equals value, or null if none does.
     * The object is the live one in the table, so changing it changes the server's data.
     */
    static JsonObject record(String table, String key, String value) {
        for (JsonElement e : server.state().table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            // Records that lack the key are skipped instead of failing.
            if (v != null && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
