package com.dd2007.app.shengyijing.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the after-sales, review, client and analysis tests: a session, refund records, view lookups. */
public abstract class ServiceTestBase extends AppTestBase {
    private final List<JsonObject> added = new ArrayList<>();

    /** Logs the seed merchant in as LoginActivity leaves it: token and LoginBean. */
    protected static void login() {
        JsonObject account = server.state().findAccount(MOBILE);
        App.getInstance().setToken(server.state().issueToken(account));
        App.getInstance().setLoginBean(GsonUtils.getInstance().fromJson(account.getAsJsonObject("user").toString(), LoginBean.class));
    }

    /** The server's refund record with this id, or null. */
    protected static JsonObject refund(String refundId) {
        for (JsonElement e : server.state().table("refunds")) {
            if (refundId.equals(e.getAsJsonObject().get("refundId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a refund of the seed shop (a copy of seed refund 4001 with these fields) and returns it. */
    protected JsonObject addRefund(String refundId, int type, int state, String userName, String createTime) {
        JsonObject r = refund("4001").deepCopy();
        r.addProperty("refundId", refundId);
        r.addProperty("refundNo", "TK" + refundId);
        r.addProperty("refundType", type);
        r.addProperty("refundState", state);
        r.addProperty("userName", userName);
        r.addProperty("createTime", createTime);
        synchronized (server.state()) {
            server.state().table("refunds").add(r);
        }
        added.add(r);
        return r;
    }

    /** The refunds a test added leave the shared server's state with it. */
    @After
    public void dropAddedRefunds() {
        synchronized (server.state()) {
            for (JsonObject r : added) {
                server.state().table("refunds").remove(r);
            }
        }
        added.clear();
    }

    /** The view of page i of a pager of fragments. */
    protected static View page(ViewPager pager, int i) {
        Object adapter = pager.getAdapter();
        Fragment f = adapter instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) adapter).getItem(i)
                : ((FragmentStatePagerAdapter) adapter).getItem(i);
        return f.getView();
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list. */
    protected static View row(RecyclerView list, int i) {
        return list.getChildAt(i);
    }
}
