/*
 * Covers shipment tracking, the parcel list and detail, and the scan screen. The tracking screen
 * opens on an order's first parcel and switches to another through a picker, while an order with
 * one parcel only shows a toast. The parcel list is reached from order search, and its copy
 * buttons write the parcel number to the clipboard. The scan screen is fed scan results directly.
 * It rejects non-code text locally and codes for a different order, and it confirms a correct code
 * with the server, which moves the order from state 2 to 4. With the express-number scan type it
 * returns the scanned text to the caller.
 */
package com.dd2007.app.shengyijing.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.store.order.LogisticsInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.LogisticsListActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.LogisticsNewActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderSearchActicity;
import com.dd2007.app.shengyijing.ui.activity.store.order.ScanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Shipment tracking and the scan screen. */
public class LogisticsScanTest extends OrdersTestBase {

    /**
     * Local text helper for activities, since this class builds on the orders base.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void trackingOpensOnFirstParcelAndSwitchesToAnother() {
        LogisticsNewActivity tracking = open(LogisticsNewActivity.class, new Intent().putExtra("orderNo", "202612040001"));
        // The screen loads asynchronously and shows the first parcel's number once loaded.
        idleUntil(() -> "ZT7500012345".equals(text(tracking, R.id.tv_expressage_order)));
        assertEquals("中通快递", text(tracking, R.id.tv_expressage_type));
        RecyclerView steps = tracking.findViewById(R.id.recyclerView);
        assertEquals(2, steps.getChildCount());
        assertEquals("【苏州市】快件已到达吴中营业部", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_traceMark)).getText().toString());

        click(tracking.findViewById(R.id.ll_expressage_order));
        // Index 1 picks the second parcel. Its company, number and latest step replace the first
        // parcel's.
        OrderListTest.pick(1);
        assertEquals("京东配送", text(tracking, R.id.tv_expressage_type));
        assertEquals("JDVA0000123", text(tracking, R.id.tv_expressage_order));
        assertEquals("您的订单已出库", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // This order has one parcel, so the switcher only shows a toast.
        LogisticsNewActivity single = open(LogisticsNewActivity.class, new Intent().putExtra("orderNo", "202611280001"));
        idleUntil(() -> "SF1300098765".equals(text(single, R.id.tv_expressage_order)));
        click(single.findViewById(R.id.ll_expressage_order));
        assertEquals("暂无更多物流信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parcelListFromSearchOpensParcelDetail() {
        OrderSearchActicity search = open(OrderSearchActicity.class, null);
        ((EditText) search.findViewById(R.id.edt_search)).setText("202612040001");
        click(search.findViewById(R.id.tv_search));
        click(OrderListTest.waitRow(search, "202612040001").findViewById(R.id.tvBtn_wuliu));
        // Reads the started intent and checks its class explicitly on the next line.
        Intent intent = next(search);
        assertEquals(LogisticsListActivity.class.getName(), intent.getComponent().getClassName());

        LogisticsListActivity parcels = open(LogisticsListActivity.class, intent);
        RecyclerView rv = parcels.findViewById(R.id.recycler_view);
        // Waits for both the adapter count and the laid-out children, because the rows are read
        // through getChildAt.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        assertEquals("中通快递ZT7500012345", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_logistics_no)).getText().toString());
        assertEquals("京东配送JDVA0000123", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_logistics_no)).getText().toString());
        // Copying the second row puts that parcel's bare number on the clipboard.
        click(rv.getChildAt(1).findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JDVA0000123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping a row opens the detail of that parcel.
        click(rv.getChildAt(0));
        LogisticsInfoActivity detail = open(LogisticsInfoActivity.class, next(parcels));
        assertEquals("中通快递ZT7500012345", text(detail, R.id.tv_logistics_no));
        assertEquals("电饭煲 4L", text(detail, R.id.tv_shopIntro));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildCount());
        click(detail.findViewById(R.id.tv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ZT7500012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Builds the JSON a consumer-code QR carries, with the order number and the code nested under
     * dshPayNo.
     */
    private static String code(JsonObject order, String code) {
        return "{\"dshPayNo\":{\"dshorderNo\":\"" + strOf(order, "orderNo") + "\",\"dsdconsumerCode\":\"" + code + "\"}}";
    }

    @Test
    public void scannedConsumerCodeIsConfirmedByTheServer() {
        JsonObject order = copyOrder("202612030003");
        ScanActivity scan = open(ScanActivity.class, null);
        // Text that is not such JSON is rejected locally.
        scan.onScanQRCodeSuccess("https://example.com/not-a-code");
        assertEquals("该二维码不可用", ShadowToast.getTextOfLatestToast());
        scan.onScanQRCodeSuccess(code(order, "00000000"));
        // A wrong code is rejected by the server, and the screen stays open.
        idleUntil(() -> "消费码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());

        // A scan screen opened for another order number rejects the code before any request, so
        // the order stays in state 2.
        ScanActivity forOther = open(ScanActivity.class, new Intent().putExtra("orderNo", "202612030001"));
        forOther.onScanQRCodeSuccess(code(order, "12345678"));
        assertEquals("请选择正确的消费码", ShadowToast.getTextOfLatestToast());
        assertEquals(2, intOf(order, "orderState"));

        // The correct code confirms the order, moving it from state 2 to 4, and closes the screen.
        scan.onScanQRCodeSuccess(code(order, "12345678"));
        idleUntil(scan::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, intOf(order, "orderState"));
    }

    @Test
    public void scannedExpressNumberGoesBackToTheCaller() {
        ScanActivity scan = open(ScanActivity.class, new Intent().putExtra("scanType", "expressageNo"));
        // With scanType expressageNo, the scanned text is returned unchanged as the result and the
        // screen finishes at once.
        scan.onScanQRCodeSuccess("YT9876543210");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("YT9876543210", shadowOf(scan).getResultIntent().getStringExtra("expressageNo"));
    }
}
