/*
 * Sets up the logged-in state directly. It finds the account for the mobile number, has the stub
 * server issue a token, and stores that token and a LoginBean read from the account's user object
 * in App.
 */
package com.dd2007.app.shengyijing.shell;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.stubserver.StubServer;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.google.gson.JsonObject;

/** Logs the seed merchant in as LoginActivity leaves it: token and LoginBean in App. */
final class Session {
    private Session() {
    }

    static LoginBean logIn(StubServer server, String mobile) {
        JsonObject account = server.state().findAccount(mobile);
        String token = server.state().issueToken(account);
        // Gson builds a new bean from the JSON text, so later edits to the bean do not touch the
        // server's account.
        LoginBean bean = GsonUtils.getInstance().fromJson(account.getAsJsonObject("user").toString(), LoginBean.class);
        bean.token = token;
        App.getInstance().setToken(token);
        App.getInstance().setLoginBean(bean);
        return bean;
    }
}
