/*
 * Static helpers shared by the coupon tests. logIn puts an issued token, the account's user and
 * its first shop onto App without going through the login screen. addCoupon and receipts write
 * rows to, and count rows in, the stub server's tables. row, withText, inPopup and text look up
 * views in the screens under test, each returning the first match or null, which lets callers poll
 * them inside idleUntil.
 */
package com.dd2007.app.shengyijing.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.stubserver.StubServer;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Logs the seed merchant in with the shop set, and finds rows and views in the coupon screens. */
final class CouponSession {
    private CouponSession() {
    }

    /**
     * Finds the account by mobile, has the server issue it a token, and sets that token; then
     * fills the login bean and the current-shop bean from the account JSON. The account's first
     * shop becomes the current one.
     */
    static void logIn(StubServer server, String mobile) {
        JsonObject account = server.state().findAccount(mobile);
        App.getInstance().setToken(server.state().issueToken(account));
        App.getInstance().setLoginBean(GsonUtils.getInstance().fromJson(account.get("user").toString(), LoginBean.class));
        JsonObject shop = account.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shop");
        App.getInstance().setShopListBean(GsonUtils.getInstance().fromJson(shop.toString(), ShopBean.DataBean.ShopListBean.class));
    }

    /** A coupon record of the seed's shop, added straight to the server's table. */
    static JsonObject addCoupon(StubServer server, String name, int type, String stock, String limit) {
        // The id comes from the server state, and shopId 3001 is the shop the seed merchant logs
        // in with.
        JsonObject c = new JsonObject();
        c.addProperty("id", server.state().newId());
        c.addProperty("shopId", "3001");
        c.addProperty("preferentialName", name);
        c.addProperty("preferentialAmount", "2");
        c.addProperty("minimumAmount", "20");
        c.addProperty("preferentialContent", "满20减2元");
        c.addProperty("preferentialType", type);
        c.addProperty("limitPerPerson", limit);
        c.addProperty("stock", stock);
        c.addProperty("couponEffective", 2);
        c.addProperty("ceDateNum", "3");
        c.add("itemSpuIds", new com.google.gson.JsonArray());
        c.addProperty("stopped", false);
        // The returned object is the very one in the table, so tests read the server's later
        // changes on it directly.
        server.state().table("coupons").add(c);
        return c;
    }

    /**
     * Counts the rows in couponReceipts whose couponId equals the given id; the result is 0 when
     * there are none.
     */
    static int receipts(StubServer server, String couponId) {
        int n = 0;
        for (JsonElement e : server.state().table("couponReceipts")) {
            n += couponId.equals(e.getAsJsonObject().get("couponId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** The bound row whose view holds a TextView with exactly this text, or null. */
    static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has laid out are searched, so a row scrolled out of view
        // counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A view of a shown popup window (not of an activity's own window), or null. */
    static View inPopup(int id) {
        // WindowManagerGlobal knows every root view added through the window manager, popup
        // windows included; the first root holding the id wins.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        // The id must name a TextView inside parent; otherwise the cast or the null lookup throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static View withText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches when its
        // characters are the same.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first, with children in index order; the first match found is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
