package com.dd2007.app.shengyijing.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the activity area's tests: the seed merchant logged in (as LoginActivity leaves the app: token, user and
 * shop); screens opened through {@link #open} are destroyed after each test, so none stays on the event bus; helpers
 * for list rows, the date pickers and goods picking.
 */
public abstract class MarketTestBase extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() {
        JsonObject account = server.state().findAccount(MOBILE);
        App.getInstance().setToken(server.state().issueToken(account));
        App.getInstance().setLoginBean(GsonUtils.getInstance().fromJson(account.get("user").toString(), LoginBean.class));
        JsonObject shop = account.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shop");
        App.getInstance().setShopListBean(GsonUtils.getInstance().fromJson(shop.toString(), ShopBean.DataBean.ShopListBean.class));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens a screen as the app starts it (with the intent, or none). */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** The item views of a list (an adapter's empty view is no row). */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < size(list) && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static int size(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of a fragment shown in a container (the last child: hidden tabs stay before it). */
    static View shown(Activity activity, int container) {
        ViewGroup group = activity.findViewById(container);
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no fragment shown");
    }

    /** Accepts the date the open date picker offers (today, or its earliest date). */
    static void acceptDate() {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Opens the goods picker as the screen asked for it, ticks the goods with these names and hands its answer back
     * to the screen that asked.
     */
    protected void pickGoods(Activity asking, String... names) {
        Intent request = shadowOf(asking).getNextStartedActivityForResult().intent;
        MarketSelectItemActivity picker = open(MarketSelectItemActivity.class, request);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        idleUntil(() -> size(list) > 0);
        for (View row : rows(list)) {
            for (String name : names) {
                if (name.equals(text(row, R.id.tv_itemName))) {
                    row.findViewById(R.id.ll_item_home).performClick();
                }
            }
        }
        picker.findViewById(R.id.tv_save_wares).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(asking).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Picks the first offered date in the flash-sale date popup (once the dates have arrived) and the earliest scene.
     */
    static void pickDateAndScene(View root) {
        PopupWindow[] popup = new PopupWindow[1];
        idleUntil(() -> {
            root.findViewById(R.id.ll_select_date).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        View content = popup[0].getContentView();
        rows(content.findViewById(R.id.recyclerView_date)).get(0).performClick();
        content.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        idleUntil(() -> {   // the scenes come in their own answer
            root.findViewById(R.id.ll_select_scene).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != before;
        });
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button (or any view) with this text in the latest dialog. */
    static void clickInDialog(String label) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        if (found == null) {
            throw new AssertionError("no " + label + " in the dialog");
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list whose view with this id shows this text. */
    static View row(RecyclerView list, int id, String label) {
        for (View row : rows(list)) {
            if (label.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** The records of a server table whose field has this value. */
    static List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.state()) {   // the server changes its tables under this lock
            for (JsonElement e : server.state().table(table)) {
                JsonElement v = e.getAsJsonObject().get(field);
                if (v != null && value.equals(v.getAsString())) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        return found;
    }
}
