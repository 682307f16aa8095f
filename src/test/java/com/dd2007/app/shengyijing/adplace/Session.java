/*
 * Sets up the app-wide login for tests from the stub server's seed data: it issues a token for the
 * account found by mobile, parses the user bean and takes the account's first shop as the current
 * shop.
 */
package com.dd2007.app.shengyijing.adplace;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.stubserver.StubServer;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonObject;

/** Logs the seed merchant in as LoginActivity leaves it: token, user and current shop. */
final class Session {
    private Session() {
    }

    static void login(StubServer server, String mobile) {
        JsonObject account = server.state().findAccount(mobile);
        App.getInstance().setToken(server.state().issueToken(account));
        App.getInstance().setLoginBean(GsonUtils.getInstance().fromJson(account.getAsJsonObject("user").toString(), LoginBean.class));
        // Only the first entry of shops is used, and an empty shops array makes get(0) throw.
        JsonObject shop = account.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shop");
        App.getInstance().setShopListBean(GsonUtils.getInstance().fromJson(shop.toString(), ShopBean.DataBean.ShopListBean.class));
    }
}
