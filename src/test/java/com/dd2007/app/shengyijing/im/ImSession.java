package com.dd2007.app.shengyijing.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.stubserver.StubServer;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.greenDao.DbUtil;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/** Logs the seed merchant in with its shop, gives each test a fresh local database, and finds views. */
final class ImSession {
    private ImSession() {
    }

    static void logIn(StubServer server, String mobile) throws Exception {
        JsonObject account = server.state().findAccount(mobile);
        App.getInstance().setToken(server.state().issueToken(account));
        App.getInstance().setLoginBean(GsonUtils.getInstance().fromJson(account.get("user").toString(), LoginBean.class));
        JsonObject shop = account.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shop");
        App.getInstance().setShopListBean(GsonUtils.getInstance().fromJson(shop.toString(), ShopBean.DataBean.ShopListBean.class));
        // DbUtil keeps its database for the process; each test's fresh app gets its own.
        Field db = DbUtil.class.getDeclaredField("dbUtil");
        db.setAccessible(true);
        db.set(null, null);
    }

    /** The first view under root (in tree order) of this type whose text is text (any text when null), or null. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView withText(View root, String text) {
        return find(root, TextView.class, text);
    }

    /** A view of a shown popup window or dialog (not of an activity's own window), or null. */
    static View inWindows(int id) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        View found = null;
        for (String name : windows.getViewRootNames()) {
            View v = windows.getRootView(name).findViewById(id);
            found = v != null ? v : found;
        }
        return found;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
