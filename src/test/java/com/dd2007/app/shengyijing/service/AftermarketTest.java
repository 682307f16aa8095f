/*
 * Robolectric tests of the after-sales screens: the tabbed refund list, refusing and agreeing from
 * the list and from the detail, the refund detail, and return logistics. Each test logs in and
 * adds its own refund records with addRefund. It opens a tab through openTab and finds rows by
 * refund id through the adapter's data. Results are checked three ways: in toasts, in the list
 * once the Refresh broadcast has reloaded it, and in the stored record read back with refund().
 * The activity field keeps the latest list screen, so the detail intent it started can be taken
 * from it.
 */
package com.dd2007.app.shengyijing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AftermarketAdapter;
import com.dd2007.app.shengyijing.bean.RefundListBean;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.AftermarketActivity;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.RefundDetailsActivity;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.RefundLogisticsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** After-sales lists, agree or refuse, refund detail, return logistics. */
public class AftermarketTest extends ServiceTestBase {

    /**
     * Set anew by each openTab call; shadowOf(activity) reads the intents this list screen
     * started.
     */
    private AftermarketActivity activity;

    private RecyclerView openTab(int tab) {
        // Builds a fresh list screen on each call, moves the pager to the tab and returns that
        // page's list once it holds data. The tab must therefore contain at least one refund.
        activity = Robolectric.buildActivity(AftermarketActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_aftermarket_type);
        pager.setCurrentItem(tab);
        RecyclerView list = page(pager, tab).findViewById(R.id.recyclerView);
        idleUntil(() -> !adapter(list).getData().isEmpty());
        return list;
    }

    private static AftermarketAdapter adapter(RecyclerView list) {
        return (AftermarketAdapter) list.getAdapter();
    }

    /**
     * Refund ids in adapter order, which is the order the rows are shown in.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (RefundListBean b : adapter(list).getData()) {
            ids.add(b.getRefundId());
        }
        return ids;
    }

    /**
     * Maps a refund id to its position in the loaded data and hands that index to row(). The id
     * has to be among the loaded refunds.
     */
    private static View rowOf(RecyclerView list, String refundId) {
        return row(list, ids(list).indexOf(refundId));
    }

    private static void refuseInPopup(String reason) {
        // The latest popup must be showing. After confirm it is closed whatever the reason, even
        // an empty one, and the outcome arrives as a toast.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.et_refuse_cause)).setText(reason);
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        assertFalse(popup.isShowing());
    }

    @Test
    public void tabsListTheShopsRefundsAndRefusingKeepsTheReason() {
        login();
        // A second argument of 1 shows as 退货退款, and state 3 is read back later as the untouched
        // pending state. The 2099 date puts 90001 ahead of the seed refunds.
        addRefund("90001", 1, 3, "退货买家", "2099-01-01 10:00:00");
        RecyclerView pending = openTab(0);
        View tabs = activity.findViewById(R.id.tab_aftermarket_type);
        assertTrue(findByText(tabs, "待处理") != null && findByText(tabs, "已完成") != null && findByText(tabs, "已关闭") != null);
        List<String> ids = ids(pending);
        assertEquals("90001", ids.get(0));                       // newest first
        assertTrue(ids.contains("4001") && ids.contains("4003"));
        assertFalse(ids.contains("4004") || ids.contains("4101"));   // done, and another shop's
        View row = rowOf(pending, "90001");
        // The pattern line joins the refund type with a state phrase, here the one for waiting on
        // the merchant.
        assertEquals("退货退款(等待商家处理)", text(row, R.id.tv_refund_pattern));
        assertEquals("￥25.50", text(row, R.id.tv_refund_price));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_refund_button).getVisibility());

        // Refusing stores state 6 and keeps the typed reason in refundFailReason.
        click(row.findViewById(R.id.tv_refuse_refund));
        refuseInPopup("商品已拆封");
        idleUntil(() -> "拒绝退款成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = refund("90001");
        assertEquals(6, stored.get("refundState").getAsInt());
        assertEquals("商品已拆封", stored.get("refundFailReason").getAsString());
        // The "Refresh" broadcast reloads the list: still pending, now waiting for the buyer.
        idleUntil(() -> "退货退款(等待用户处理)".equals(text(rowOf(pending, "90001"), R.id.tv_refund_pattern)));
        assertEquals(View.GONE, rowOf(pending, "90001").findViewById(R.id.ll_refund_button).getVisibility());

        // Opening tab 1 builds a new list screen and replaces activity.
        RecyclerView done = openTab(1);
        assertEquals("退款成功", text(rowOf(done, "4004"), R.id.tv_refund_pattern));
    }

    @Test
    public void closedTabPagesThroughAllItsRefunds() {
        login();
        // i runs from 10 to 20, adding eleven closed refunds, 90010 to 90020, dated 2023-12-10 to
        // 2023-12-20. The closed tab therefore holds more than ten refunds.
        for (int i = 10; i < 21; i++) {
            addRefund("900" + i, 0, 2, "关闭" + i, "2023-12-" + i + " 08:00:00");
        }
        RecyclerView closed = openTab(2);
        int count = 0;
        // Expected size: every shop-3001 refund in state 2, whether seed or added.
        for (com.google.gson.JsonElement e : server.state().table("refunds")) {
            JsonObject r = e.getAsJsonObject();
            count += "3001".equals(r.get("shopId").getAsString()) && r.get("refundState").getAsInt() == 2 ? 1 : 0;
        }
        int all = count;
        idleUntil(() -> adapter(closed).getData().size() == all);      // 10 a page: at least two pages
        List<String> ids = ids(closed);
        // Newest first: 90020 (December 20) comes before 90010 (December 10), and 4005 comes ahead
        // of both.
        assertTrue(ids.indexOf("4005") < ids.indexOf("90020") && ids.indexOf("90020") < ids.indexOf("90010"));
        assertEquals("退款关闭", text(rowOf(closed, "90010"), R.id.tv_refund_pattern));
    }

    @Test
    public void listAgreesARefundOnlyAndItMovesToDone() {
        login();
        // A second argument of 0 is the refund-only kind, which the list can agree to at once.
        addRefund("90002", 0, 3, "仅退买家", "2024-02-02 10:00:00");
        RecyclerView pending = openTab(0);
        click(rowOf(pending, "90002").findViewById(R.id.tv_consent_refund));
        // Agreeing asks first. Confirming sets state 1 with a non-empty refundSuccessTime, and the
        // refund leaves the pending list.
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认同意退款吗？"));
        click(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        idleUntil(() -> "同意退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, refund("90002").get("refundState").getAsInt());
        assertFalse(refund("90002").get("refundSuccessTime").getAsString().isEmpty());
        idleUntil(() -> !ids(pending).contains("90002"));
    }

    @Test
    public void detailAgreesAReturnThenShowsTheNextStep() {
        login();
        addRefund("90003", 1, 3, "退货买家", "2024-02-03 10:00:00");
        RecyclerView pending = openTab(0);
        // Clicking a row starts RefundDetailsActivity, and that intent is replayed so the detail
        // gets the extras the list set.
        click(rowOf(pending, "90003"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundDetailsActivity.class.getName(), intent.getComponent().getClassName());
        RefundDetailsActivity detail = Robolectric.buildActivity(RefundDetailsActivity.class, intent).setup().get();
        idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_refund_number).equals("退款编号: TK90003"));
        assertEquals("买家申请仅退款，等待商家处理", text(detail.getWindow().getDecorView(), R.id.tv_refund_status));
        assertEquals("退款类型: 退货退款", text(detail.getWindow().getDecorView(), R.id.tv_refund_types));
        assertEquals("￥25.50", text(detail.getWindow().getDecorView(), R.id.tv_refund_money));
        // The detail lists two explanation entries for this refund.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_refund_explain)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.tv_agree_refund));
        // Agreeing to a return asks through an AlertDialog. Its positive button sets state 4 and
        // closes the detail.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("同意后买家需进行发货 确认同意退款吗？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        idleUntil(detail::isFinishing);
        assertEquals("同意退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, refund("90003").get("refundState").getAsInt());
        // The detail's "Refresh" broadcast reloads the list behind it.
        idleUntil(() -> "退货退款(等待买家发货)".equals(text(rowOf(pending, "90003"), R.id.tv_refund_pattern)));

        // Reopened: waiting for the buyer to send the goods, only refusing is offered; the schedule grew.
        RefundDetailsActivity again = Robolectric.buildActivity(RefundDetailsActivity.class, intent).setup().get();
        // Reopened with the same intent, the detail shows the waiting-for-the-buyer-to-ship
        // status.
        idleUntil(() -> text(again.getWindow().getDecorView(), R.id.tv_refund_status).equals("商家同意退货，等待买家发货"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_agree_refund).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_refuse_refund).getVisibility());
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rl_refund_schedule)).getAdapter().getItemCount());
    }

    @Test
    public void doneRefundDetailShowsAccountAndNoButtons() {
        login();
        RecyclerView done = openTab(1);
        click(rowOf(done, "4004"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        RefundDetailsActivity detail = Robolectric.buildActivity(RefundDetailsActivity.class, intent).setup().get();
        // A finished refund shows when it was paid out, with the account row visible and the
        // action and sign-for rows hidden.
        idleUntil(() -> "2024-01-02 12:00:00".equals(text(detail.getWindow().getDecorView(), R.id.tv_Account_time)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_refund_account).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_refund_button).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_sign_for_type).getVisibility());
    }

    @Test
    public void returnLogisticsOpensFromTheDetailAndCopiesTheNumber() {
        login();
        // The detail is opened straight from the stored 4003 record, converted to RefundListBean
        // and passed as the data extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundDetailsActivity.class)
                .putExtra("data", com.dd2007.app.shengyijing.utils.GsonUtils.getInstance().fromJson(refund("4003").toString(), RefundListBean.class));
        RefundDetailsActivity detail = Robolectric.buildActivity(RefundDetailsActivity.class, open).setup().get();
        // A return in transit shows the sign-for row with 运输中.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_sign_for_type).getVisibility());
        assertEquals("运输中", text(detail.getWindow().getDecorView(), R.id.tv_sign_type));
        click(detail.findViewById(R.id.img_sign_type));
        // img_sign_type starts the logistics screen carrying refund id 4003.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("4003", intent.getStringExtra("refundId"));

        RefundLogisticsActivity logistics = Robolectric.buildActivity(RefundLogisticsActivity.class, intent).setup().get();
        // The header joins courier name and number with a colon, followed by two track events and
        // the first goods row.
        idleUntil(() -> "顺丰速运:SF1234567890".equals(text(logistics.getWindow().getDecorView(), R.id.tv_logistics)));
        assertEquals(2, ((RecyclerView) logistics.findViewById(R.id.rv_plan_recyclerview)).getAdapter().getItemCount());
        assertEquals("洗衣液 2kg", text(((RecyclerView) logistics.findViewById(R.id.rv_message_recyclerview)).getChildAt(0), R.id.tv_goods_name));
        // Copying puts the bare number, without the courier name, on the clipboard.
        click(logistics.findViewById(R.id.img_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // A refund only has no return shipment: nothing loads and copying fails.
        RefundLogisticsActivity none = Robolectric.buildActivity(RefundLogisticsActivity.class,
                new Intent().putExtra("refundId", "4001")).setup().get();
        // Nothing on this screen can be awaited, so the main looper is idled once before copying.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(none.findViewById(R.id.img_copy));
        assertEquals("复制失败", ShadowToast.getTextOfLatestToast());

        // A return just shipped has no track events yet: its number still shows.
        JsonObject shipped = refund("4003").getAsJsonObject("logistics").deepCopy();
        // The logistics block is copied from 4003 with its track list emptied.
        shipped.add("list", new JsonArray());
        // addRefund returns the record, and that record gets the logistics in state 5.
        addRefund("90005", 1, 5, "刚发货", "2024-02-05 10:00:00").add("logistics", shipped);
        RefundLogisticsActivity fresh = Robolectric.buildActivity(RefundLogisticsActivity.class,
                new Intent().putExtra("refundId", "90005")).setup().get();
        idleUntil(() -> "顺丰速运:SF1234567890".equals(text(fresh.getWindow().getDecorView(), R.id.tv_logistics)));
        // With no track events, the number still shows and the track list is empty.
        assertEquals(0, ((RecyclerView) fresh.findViewById(R.id.rv_plan_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void emptyReasonAndMissingPhoneAreRefused() {
        login();
        // The record's mobile is blanked so that the phone button has no number to use.
        addRefund("90004", 0, 3, "无电话", "2024-02-04 10:00:00").addProperty("mobile", "");
        RecyclerView pending = openTab(0);
        click(rowOf(pending, "90004").findViewById(R.id.tv_refuse_refund));
        // The popup closes even with an empty reason, but the toast asks for a reason and the
        // refund stays in state 3.
        refuseInPopup("");
        idleUntil(() -> "请填写拒绝原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, refund("90004").get("refundState").getAsInt());
        // The phone button on a refund with an empty mobile gives a toast instead.
        click(rowOf(pending, "90004").findViewById(R.id.im_phone));
        assertEquals("暂无买家电话", ShadowToast.getTextOfLatestToast());
    }
}
