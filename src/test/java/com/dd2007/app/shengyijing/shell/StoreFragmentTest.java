/*
 * Drives the store tab of MainActivity against the stub server: the shop header and today's
 * figures, the screen each entry opens, the blocked state for personalState "9", and the
 * certification banner for each shop auditState. setUp logs the seed merchant in and keeps the
 * seed shop's JSON from the server state. Edits to that object change what the next shop query
 * returns. Tests that change server data put it back in finally blocks.
 */
package com.dd2007.app.shengyijing.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.AftermarketActivity;
import com.dd2007.app.shengyijing.ui.activity.analysis.AnalysisActivity;
import com.dd2007.app.shengyijing.ui.activity.clientele.ClienteleActivity;
import com.dd2007.app.shengyijing.ui.activity.evaluate.EvaluateActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.CertificationShopActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.UpdateShopMsgActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.ScanActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.WaresHomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The store tab. */
public class StoreFragmentTest extends AppTestBase {
    /**
     * A live object inside the server state, not a copy, so writes to it are seen by the next
     * request.
     */
    private JsonObject shop;

    @Before
    public void setUp() {
        Session.logIn(server, MOBILE);
        shop = server.state().findAccount(MOBILE).getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shop");
    }

    /** Opens the main screen and waits for its own shop answer (a shop left from an earlier load would not wait). */
    private MainActivity openLoaded() {
        // Clearing the shop bean makes the wait below depend on a fresh answer.
        App.getInstance().setShopListBean(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait also needs the pending-payment count on screen and IM logged in, so all three
        // loads are done before anything is asserted.
        idleUntil(() -> App.getInstance().getShopListBean() != null
                && !text(main, R.id.tv_dfkNumber).isEmpty() && TIMManager.getInstance().getLoginUser() != null);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static Intent clickOpens(MainActivity main, int id, Class<?> screen) {
        click(main.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Parses through double and truncates, so "3" and "3.0" both give 3.
     */
    private static int number(MainActivity main, int id) {
        return (int) Double.parseDouble(text(main, id));
    }

    @Test
    public void showsShopAndTodaysFiguresAndOpenCounts() {
        MainActivity before = openLoaded();
        assertEquals("晓明便利店", text(before, R.id.tv_shopName));
        assertEquals("3001", App.getInstance().getShopListBean().getId());
        assertEquals("syj_1001", TIMManager.getInstance().getLoginUser());
        assertEquals(View.GONE, before.findViewById(R.id.rl_authentication_home).getVisibility());

        // A new order paid today, waiting to be shipped: 2 x 10.00 - 1.00 + 6.00 freight.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // orderTime is set to the current time so the order counts among today's figures.
        JsonObject order = JsonParser.parseString("{\"orderNo\":\"T1\",\"shopId\":\"3001\",\"orderState\":1,\"userId\":\"5999\","
                + "\"orderTime\":\"" + today + "\",\"discountPrice\":\"1.00\",\"freightPrice\":\"6.00\","
                + "\"items\":[{\"itemPrice\":\"10.00\",\"itemNum\":\"2\"}]}").getAsJsonObject();
        // The order goes straight into the server's orders table; the finally block removes it so
        // other tests see only the seed orders.
        server.state().table("orders").add(order);
        try {
            MainActivity main = openLoaded();
            // Pay money must rise by 2 x 10.00 - 1.00 + 6.00 = 25.00, compared within 0.001
            // because both sides are parsed doubles.
            assertEquals(Double.parseDouble(text(before, R.id.tv_payMoney)) + 25, Double.parseDouble(text(main, R.id.tv_payMoney)), 0.001);
            // userId 5999 adds one buyer.
            assertEquals(number(before, R.id.tv_buyersNumber) + 1, number(main, R.id.tv_buyersNumber));
            assertEquals(number(before, R.id.tv_nowOrderNumber) + 1, number(main, R.id.tv_nowOrderNumber));
            assertEquals(number(before, R.id.tv_quantityOrderNumber) + 1, number(main, R.id.tv_quantityOrderNumber));
            assertEquals(number(before, R.id.tv_dfhNumber) + 1, number(main, R.id.tv_dfhNumber));
            // The order is in state 1, so the pending-payment count does not change.
            assertEquals(number(before, R.id.tv_dfkNumber), number(main, R.id.tv_dfkNumber));
        } finally {
            server.state().table("orders").remove(order);
        }
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = openLoaded();
        clickOpens(main, R.id.ll_order, OrderHomeActivity.class);
        clickOpens(main, R.id.ll_market, MarketHomeActivity.class);
        clickOpens(main, R.id.ll_clientele, ClienteleActivity.class);
        clickOpens(main, R.id.ll_analysis, AnalysisActivity.class);
        clickOpens(main, R.id.ll_evaluate, EvaluateActivity.class);
        clickOpens(main, R.id.ll_dsh, AftermarketActivity.class);
        clickOpens(main, R.id.iv_scan, ScanActivity.class);
        // showNum picks the order tab to open: 0 from ll_dfh, 1 from ll_dfw and 5 from ll_dfk.
        assertEquals(0, clickOpens(main, R.id.ll_dfh, OrderHomeActivity.class).getIntExtra("showNum", -1));
        assertEquals(1, clickOpens(main, R.id.ll_dfw, OrderHomeActivity.class).getIntExtra("showNum", -1));
        assertEquals(5, clickOpens(main, R.id.ll_dfk, OrderHomeActivity.class).getIntExtra("showNum", -1));
        assertEquals("3001", clickOpens(main, R.id.ll_wares, WaresHomeActivity.class).getStringExtra("shopId"));
        ShopBean.DataBean.ShopListBean data = (ShopBean.DataBean.ShopListBean)
                clickOpens(main, R.id.ll_store, UpdateShopMsgActivity.class).getSerializableExtra("data");
        assertEquals("晓明便利店", data.getShopName());
        click(main.findViewById(R.id.iv_app_download));
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download icon starts an ACTION_VIEW intent for the client APK URL rather than a
        // screen in the app.
        assertEquals("https://crm.vendor.example/app/client.apk", download.getDataString());
    }

    @Test
    public void stateNineSkipsQueriesAndIgnoresClicks() {
        // Changes only the bean stored by this test's setUp; the next setUp logs in again with a
        // new bean.
        App.getInstance().getLoginBean().personalState = "9";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity preview is still queried; its answer comes after the shop query would have.
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_enroll_recyclerview)).getAdapter().getItemCount() > 0);
        // None of these entries may start a screen in this state.
        for (int id : new int[]{R.id.ll_order, R.id.ll_dfk, R.id.iv_scan, R.id.tv_resubmit, R.id.ll_market}) {
            click(main.findViewById(id));
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotEquals("晓明便利店", text(main, R.id.tv_shopName));
        assertNull(App.getInstance().getShopListBean());
    }

    @Test
    public void certificationStateFollowsTheShopAudit() {
        try {
            // Each auditState is written into the seed shop and the screen is reloaded, because
            // openLoaded fetches the shop again.
            shop.addProperty("auditState", 0);
            MainActivity main = openLoaded();
            assertEquals(View.VISIBLE, main.findViewById(R.id.rl_authentication_home).getVisibility());
            Intent certify = clickOpens(main, R.id.tv_authentication, CertificationShopActivity.class);
            assertNull(certify.getStringExtra("State"));

            shop.addProperty("auditState", 1);
            main = openLoaded();
            // State 1 shows the pending title and hides the link, and a click on the hidden link
            // starts nothing.
            assertEquals("您提交的店铺资料经审核后，将会收到通知", text(main, R.id.tv_authentication_title));
            assertEquals(View.GONE, main.findViewById(R.id.tv_authentication).getVisibility());
            click(main.findViewById(R.id.tv_authentication));
            assertNull(shadowOf(main).getNextStartedActivity());

            shop.addProperty("auditState", 3);
            // The refusal reason shown comes from the LoginBean, not from the shop JSON.
            App.getInstance().getLoginBean().refuseRemark = "营业执照不清晰";
            main = openLoaded();
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_verify_failed).getVisibility());
            assertEquals("营业执照不清晰", text(main, R.id.tv_refuseRemark));
            // Resubmitting opens certification with State "1", where state 0 passed no State extra
            // at all.
            assertEquals("1", clickOpens(main, R.id.tv_resubmit, CertificationShopActivity.class).getStringExtra("State"));
        } finally {
            // Puts auditState 2 back on the shared seed shop even if an assertion above failed.
            shop.addProperty("auditState", 2);
        }
    }
}
