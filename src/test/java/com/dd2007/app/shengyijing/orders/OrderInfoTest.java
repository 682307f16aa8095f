/*
 * Robolectric tests of the order detail screen, driven against the in-process server state. Every
 * test opens the screen through info(), so its assertions start from a screen that already shows
 * the requested order. Tests that change data first call copyOrder to work on a private copy of a
 * seed order. They check both the views and the same JsonObject the server keeps, read through
 * strOf and intOf under the server lock. The refund test goes on from the detail screen into
 * OrderRefundActivity and then reopens the detail.
 */
package com.dd2007.app.shengyijing.orders;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.store.order.LogisticsNewActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderRefundActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Order detail, price change, refund from an order. */
public class OrderInfoTest extends OrdersTestBase {

    /**
     * Returns the screen only after tv_info_order_no shows the asked number and
     * OrderListTest.settle has let the other start-up requests answer. Later reads therefore see a
     * fully loaded screen.
     */
    private OrderInfoActivity info(String orderNo) {
        OrderInfoActivity info = open(OrderInfoActivity.class, new Intent().putExtra("orderNo", orderNo));
        idleUntil(() -> orderNo.equals(text(info, R.id.tv_info_order_no)));
        OrderListTest.settle();
        return info;
    }

    /**
     * The cast fails with ClassCastException if the id names a view that is not a TextView, and a
     * missing id gives a NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void shippedOrderShowsBuyerMoneyAndActions() {
        OrderInfoActivity info = info("202612040001");
        assertEquals("已发货", text(info, R.id.tv_order_type));
        assertEquals("刘洋", text(info, R.id.tv_info_name));
        assertEquals("快递", text(info, R.id.tv_info_distribution_type));
        assertEquals("317.00元", text(info, R.id.tv_info_total_money));
        assertEquals("+10.00元", text(info, R.id.tv_info_freight_charge));
        // The paid amount is goods plus freight, 317.00 + 10.00 = 327.00, and it carries the 实付款
        // prefix.
        assertEquals("实付款：327.00元", text(info, R.id.tv_info_real_money));
        assertEquals("微信", text(info, R.id.tv_info_pay_method));
        assertEquals(View.GONE, info.findViewById(R.id.ll_info_transaction_water_order).getVisibility());
        // A shipped order offers 继续发货 (ship more), while the payment reminder button stays gone.
        assertEquals("继续发货", text(info, R.id.tvBtn_fahuo));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvBtn_fahuo).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tvBtn_tixing).getVisibility());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_info_shop_item)).getChildCount());

        // The logistics button starts LogisticsNewActivity with the order number as its orderNo
        // extra. next() only takes that intent; it does not run the screen.
        click(info.findViewById(R.id.tvBtn_wuliu));
        Intent logistics = next(info);
        assertEquals(LogisticsNewActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("202612040001", logistics.getStringExtra("orderNo"));
    }

    @Test
    public void unpaidOrderPriceChangeAndRemark() {
        // A fresh copy of the unpaid seed, so the price and remark changes touch neither the seed
        // nor other tests.
        JsonObject order = copyOrder("202612010001");
        OrderInfoActivity info = info(strOf(order, "orderNo"));
        assertEquals("待付款", text(info, R.id.tv_order_type));
        // Unpaid, the amount line uses the 待付款 prefix instead of 实付款, and the create-time row is
        // hidden.
        assertEquals("待付款：115.30元", text(info, R.id.tv_info_real_money));
        assertEquals(View.GONE, info.findViewById(R.id.ll_create_time).getVisibility());

        RecyclerView items = info.findViewById(R.id.rv_info_shop_item);
        View alter = items.getChildAt(0).findViewById(R.id.tv_alter_money);
        assertEquals(View.VISIBLE, alter.getVisibility());
        click(alter);
        Dialog dialog = latestDialog();
        // Saving the field as opened is refused as a bad unit price. "0" passes that check but
        // hits the zero rule, so format is checked before the zero rule.
        clickButton(dialog, "保存");
        assertEquals("单价格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_money)).setText("0");
        clickButton(dialog, "保存");
        assertEquals("修改金额不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_money)).setText("30");
        clickButton(dialog, "保存");
        // 30 is accepted: the total is redrawn as 89.50元 and the server stores the item price with
        // two decimals, as 30.00.
        idleUntil(() -> "89.50元".equals(text(info, R.id.tv_info_total_money)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", order.getAsJsonArray("items").get(0).getAsJsonObject().get("itemPrice").getAsString());

        click(info.findViewById(R.id.imag_add_order_remark));
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_preson)).setText("");
        // An empty remark is refused with a toast. A typed remark shows on screen and lands in the
        // order's orderRemark field.
        clickButton(dialog, "确认");
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_preson)).setText("周末送");
        clickButton(dialog, "确认");
        idleUntil(() -> "周末送".equals(text(info, R.id.tv_info_order_remark)));
        assertEquals("周末送", strOf(order, "orderRemark"));
    }

    @Test
    public void refundFromOrderWaitsForBuyerAndStopsShipping() {
        // Copy of the seed that is waiting for shipment; the refund marks the copy, not the seed.
        JsonObject order = copyOrder("202612020001");
        String orderNo = strOf(order, "orderNo");
        OrderInfoActivity info = info(orderNo);
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_refund).getVisibility());
        click(info.findViewById(R.id.tv_refund));
        Intent intent = next(info);
        assertEquals(OrderRefundActivity.class.getName(), intent.getComponent().getClassName());

        // The intent the detail screen built is replayed into OrderRefundActivity, so the refund
        // screen gets exactly the extras the detail screen set.
        OrderRefundActivity refund = open(OrderRefundActivity.class, intent);
        assertEquals("￥73.00", text(refund, R.id.tv_refund_money));
        OrderListTest.settle();
        // Submitting checks the reason first and the explanation second, and each missing piece
        // gives its own toast.
        click(refund.findViewById(R.id.tv_refund));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        click(refund.findViewById(R.id.tv_refund_reason));
        OrderListTest.pick(0);
        assertEquals("缺货", text(refund, R.id.tv_refund_reason));
        click(refund.findViewById(R.id.tv_refund));
        assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_refund_explain)).setText("库存不足");
        click(refund.findViewById(R.id.tv_refund));
        // A successful refund closes the refund screen and sets the order's operationState to 1.
        idleUntil(refund::isFinishing);
        assertEquals(1, intOf(order, "operationState"));
        // Scans the refunds table under the server lock for records of this order. Entries without
        // orderNo are skipped by the has() check, and when several match the last one is kept.
        JsonObject record = null;
        synchronized (server.state()) {
            for (JsonElement e : server.state().table("refunds")) {
                if (e.getAsJsonObject().has("orderNo") && orderNo.equals(e.getAsJsonObject().get("orderNo").getAsString())) {
                    record = e.getAsJsonObject();
                }
            }
        }
        assertEquals("73.00", record.get("refundAmount").getAsString());
        // The new refund is stored with state 6. refundRemark holds the picked reason 缺货, not the
        // typed explanation.
        assertEquals(6, record.get("refundState").getAsInt());
        assertEquals("缺货", record.get("refundRemark").getAsString());

        // Reopened after the refund, the detail hides the refund button, and its ship button is
        // refused with the refund-period toast.
        OrderInfoActivity again = info(orderNo);
        assertEquals(View.GONE, again.findViewById(R.id.tv_refund).getVisibility());
        click(again.findViewById(R.id.tvBtn_fahuo));
        assertEquals("退款期间不能发货", ShadowToast.getTextOfLatestToast());
    }
}
