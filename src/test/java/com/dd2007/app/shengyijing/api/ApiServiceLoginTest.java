/*
 * Drives the app's ApiService against the stub server from the shared test base and checks three
 * paths through login and tokens. A correct password yields a LoginBean whose token, once stored
 * on App, lets a shop-detail query succeed. A wrong password reaches the subscriber's onError as
 * an ApiException carrying the server's message, which is also shown as a toast. A call made with
 * a token the server never issued ends in an ApiException and resets the saved token. Probe
 * records what an HttpSubscriber receives, and each test waits on its finished flag or on a
 * captured value before asserting.
 */
package com.dd2007.app.shengyijing.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.bean.RoleItemBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/** Logging in through ApiService as LoginActivity calls it, and the token rules of HttpResultFunc. */
public class ApiServiceLoginTest extends AppTestBase {

    /** Collects what a subscriber receives. */
    static class Probe<T> extends HttpSubscriber<T> {
        /**
         * Set only by onNext, so it stays null when the call fails; the wrong-password and
         * bad-token tests assert exactly that.
         */
        T value;
        Throwable error;
        boolean finished;

        @Override
        public void onFinished() {
            finished = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            // Passing the error on to HttpSubscriber.onError keeps the base subscriber's own error
            // handling in the chain, while the error is still kept for the assertions.
            super.onError(e);
        }

        @Override
        public void onNext(T t) {
            value = t;
        }
    }

    /**
     * The arguments after mobile and password are fixed placeholders, and the helper returns only
     * after onFinished has run, so callers can read value and error straight away.
     */
    private Probe<LoginBean> login(String password) {
        Probe<LoginBean> probe = new Probe<>();
        App.getmApi().login(probe, MOBILE, password, "", "model", "ANDROID", "0", "");
        idleUntil(() -> probe.finished);
        return probe;
    }

    @Test
    public void rightPasswordGivesTokenThatNextCallsCarry() {
        Probe<LoginBean> probe = login(PASSWORD);
        assertNull(probe.error);
        assertNotNull(probe.value.token);
        assertEquals(MOBILE, probe.value.mobile);

        // Stores the returned token on App so that the following request carries it.
        App.getInstance().setToken(probe.value.token);
        // A one-element array lets the anonymous subscriber hand its result out, because an inner
        // class can only capture effectively final locals.
        final ShopBean[] shop = new ShopBean[1];
        Map<String, Object> map = new HashMap<>();
        App.getmApi().shopDetailQuery(new Subscriber<ShopBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error on this path is turned into a test failure.
                throw new AssertionError(e);
            }

            @Override
            public void onNext(ShopBean shopBean) {
                shop[0] = shopBean;
            }
        }, map);
        idleUntil(() -> shop[0] != null);
        assertTrue(shop[0].isState());
        assertEquals("3001", shop[0].getData().getShop().getId());
    }

    @Test
    public void wrongPasswordReachesOnErrorWithServerMessage() {
        Probe<LoginBean> probe = login("wrong-password");
        assertNull(probe.value);
        assertTrue(probe.error instanceof ApiException);
        assertEquals("账号或密码错误", probe.error.getMessage());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callWithoutValidTokenGets401AndClearsSavedToken() {
        // A token the stub server never issued.
        App.getInstance().setToken("not-a-token");
        Probe<List<RoleItemBean>> probe = new Probe<>();
        App.getmApi().queryRoleList(probe);
        idleUntil(() -> probe.finished);
        assertTrue(probe.error instanceof ApiException);
        assertNull(probe.value);
        // After the rejected call, the saved token reads back as the empty string.
        assertEquals("", SharePreferenceUtil.getToken(App.context));
    }
}
