/*
 * Robolectric tests of the tabbed order lists, the per-row actions (ship, take a service order,
 * consumer code, remind, cancel) and order search. The static helpers list, row, waitRow, settle
 * and pick find an order's view in whichever list is on show, and OrderInfoTest reuses them.
 * countInState computes expected counts straight from the server's orders table under its lock, so
 * the assertions follow the seed data rather than fixed numbers. Each action test copies a seed
 * order. It then checks the toast, the fields the server changed on that shared JsonObject, and
 * whether the row stays in or leaves the list.
 */
package com.dd2007.app.shengyijing.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.OrderListAdapter;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderSearchActicity;
import com.dd2007.app.shengyijing.ui.activity.store.order.ScanActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Orders by state with counts, per-order actions, order search. */
public class OrderListTest extends OrdersTestBase {

    /**
     * showNum picks the tab that opens. In these tests 0 is 待发货, 1 is 待服务 and 5 is 待付款, matching
     * the tab order checked in the tabs test.
     */
    private OrderHomeActivity home(int showNum) {
        return open(OrderHomeActivity.class, new Intent().putExtra("showNum", showNum));
    }

    /** The list of the page on show. */
    static RecyclerView list(Activity activity) {
        // The search screen has no vp_order and keeps its list as R.id.recyclerView. On the order
        // home screen, the first visible pager child holds the list on show. The method returns
        // null when no page is visible.
        ViewGroup pager = activity.findViewById(R.id.vp_order);
        if (pager == null) {
            return activity.findViewById(R.id.recyclerView);
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i).findViewById(R.id.rv_order);
            }
        }
        return null;
    }

    /** The row of this order in the list on show, or null. */
    static View row(Activity activity, String orderNo) {
        // Data item i is matched to child view i, bounded by both the data size and the child
        // count. An order is therefore found only among the rows laid out from the top.
        RecyclerView rv = list(activity);
        List<OrderShowBean> data = rv == null ? null : ((OrderListAdapter) rv.getAdapter()).getData();
        for (int i = 0; data != null && i < data.size() && i < rv.getChildCount(); i++) {
            if (data.get(i).getOrderNo().equals(orderNo)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The second row() call happens after settle, so the view returned is the one laid out once
     * the other start-up requests have answered.
     */
    static View waitRow(Activity activity, String orderNo) {
        idleUntil(() -> row(activity, orderNo) != null);
        settle();
        return row(activity, orderNo);
    }

    /** Lets the screen's other start-up requests (couriers, order takers) answer too. */
    static void settle() {
        // end is now plus 300 ms, so the idleUntil condition turns true only after at least 300 ms
        // of wall-clock time.
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    static void pick(int position) {
        // Takes the rv_delivery list from the latest popup window and clicks its child at that
        // position. Position 0 is the first laid-out choice.
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_delivery);
        click(rv.getChildAt(position));
    }

    /**
     * Counts orders of shop 3001 in the given orderState. The server lock keeps the table from
     * changing during the count.
     */
    private static int countInState(int state) {
        int n = 0;
        synchronized (server.state()) {
            for (JsonElement e : server.state().table("orders")) {
                JsonObject o = e.getAsJsonObject();
                n += o.get("shopId").getAsString().equals("3001") && o.get("orderState").getAsInt() == state ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void storeTabOpensOrderListsAndScan() {
        MainActivity main = open(MainActivity.class, null);
        idleUntil(() -> main.findViewById(R.id.ll_dfk) != null);
        // Draining every intent already started means each next() after a click returns the screen
        // that click started.
        while (next(main) != null) {
            // screens the main screen opened by itself
        }
        click(main.findViewById(R.id.ll_dfk));
        Intent unpaid = next(main);
        assertEquals(OrderHomeActivity.class.getName(), unpaid.getComponent().getClassName());
        // The unpaid shortcut asks for tab 5, while the plain order entry sends no showNum at all.
        assertEquals(5, unpaid.getIntExtra("showNum", -1));
        click(main.findViewById(R.id.ll_order));
        assertFalse(next(main).hasExtra("showNum"));
        click(main.findViewById(R.id.iv_scan));
        Intent scan = next(main);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan shortcut starts ScanActivity without a scanType, unlike the courier-number scan
        // in the ship dialog.
        assertFalse(scan.hasExtra("scanType"));
    }

    @Test
    public void tabsShowCountsAndTheAskedListPagesThroughAllItsOrders() {
        OrderHomeActivity home = open(OrderHomeActivity.class, new Intent().putExtra("showNum", 5));
        ViewGroup tabs = home.findViewById(R.id.tab_order);
        // Tab titles get a "(count)" suffix once the counts arrive, so a parenthesis on the first
        // tab means they have loaded.
        idleUntil(() -> ((TextView) tabs.getChildAt(0)).getText().toString().contains("("));
        // titles[i] pairs with states[i]: tab 0 待发货 is state 1 and tab 5 待付款 is state 0. For
        // example, tab 0 must read 待发货(n), where n is the shop's count of state-1 orders.
        String[] titles = {"待发货", "待服务", "已发货", "已完成", "已关闭", "待付款"};
        int[] states = {1, 2, 3, 4, 5, 0};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i] + "(" + countInState(states[i]) + ")", ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        RecyclerView rv = list(home);
        // showNum 5 opens the 待付款 list. The adapter must end up holding every state-0 order and no
        // order of another state.
        idleUntil(() -> ((OrderListAdapter) rv.getAdapter()).getData().size() == countInState(0));
        for (OrderShowBean o : ((OrderListAdapter) rv.getAdapter()).getData()) {
            assertEquals(0, o.getOrderState());
        }
        assertTrue(countInState(0) > 1);

        click(home.findViewById(R.id.iv_search));
        assertEquals(OrderSearchActicity.class.getName(), next(home).getComponent().getClassName());
        // Clicking the first row starts OrderInfoActivity with that row's own order number.
        click(rv.getChildAt(0));
        Intent info = next(home);
        assertEquals(OrderInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(((OrderListAdapter) rv.getAdapter()).getData().get(0).getOrderNo(), info.getStringExtra("orderNo"));

        // 已发货 → 已关闭 → 已发货: pages that the pager dropped and builds again load their orders again.
        assertTrue(countInState(3) > 0 && countInState(5) > 0);
        // Indexes 2, 4, 2 are 已发货 (state 3), 已关闭 (state 5) and 已发货 again. list(home) is looked up
        // anew on each pass because the page on show changes.
        for (int tab : new int[]{2, 4, 2}) {
            click(tabs.getChildAt(tab));
            idleUntil(() -> ((OrderListAdapter) list(home).getAdapter()).getData().size() == countInState(states[tab]));
        }

        // A closed order says it closed by itself where the others name their delivery way.
        click(tabs.getChildAt(4));
        // Waits until as many rows are laid out as there are closed orders before reading the
        // first row.
        idleUntil(() -> list(home).getChildCount() == countInState(5));
        assertEquals("自动关闭", ((TextView) list(home).getChildAt(0).findViewById(R.id.tv_order_send_type)).getText().toString());
    }

    @Test
    public void shipWithCourierAndScannedNumber() {
        // The copy is the order actually shipped. The seed 202612020002 is only clicked, to check
        // the refund block.
        JsonObject order = copyOrder("202612020001");
        String orderNo = strOf(order, "orderNo");
        OrderHomeActivity home = home(0);
        click(waitRow(home, "202612020002").findViewById(R.id.tvBtn_fahuo));
        assertEquals("退款期间不能发货", ShadowToast.getTextOfLatestToast());

        View fahuo = row(home, orderNo).findViewById(R.id.tvBtn_fahuo);
        assertEquals(View.VISIBLE, fahuo.getVisibility());
        click(fahuo);
        Dialog dialog = latestDialog();
        click(dialog.findViewById(R.id.iv_scan));
        // The scan icon starts a screen for result with request code 10001 and scanType
        // expressageNo. Feeding back an OK result with the expressageNo extra fills the number
        // field.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(10001, scan.requestCode);
        assertEquals("expressageNo", scan.intent.getStringExtra("scanType"));
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("expressageNo", "SF123456789"));
        assertEquals("SF123456789", ((EditText) dialog.findViewById(R.id.ed_number)).getText().toString());

        clickButton(dialog, "确认");
        // A number alone is not enough: confirm is refused until a courier type is picked, and
        // popup row 0 fills in 顺丰速运.
        assertEquals("快递类型不能为空", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.lin_type));
        pick(0);
        assertEquals("顺丰速运", ((TextView) dialog.findViewById(R.id.pop_tv_type)).getText().toString());
        clickButton(dialog, "确认");
        idleUntil(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Shipping sets state 3 (已发货) and adds a parcel holding the picked courier name and the
        // scanned number. The row then leaves the 待发货 list.
        assertEquals(3, intOf(order, "orderState"));
        JsonObject parcel = order.getAsJsonArray("packages").get(0).getAsJsonObject();
        assertEquals("顺丰速运", parcel.get("deliveryTypeName").getAsString());
        assertEquals("SF123456789", parcel.get("expressNo").getAsString());
        idleUntil(() -> row(home, orderNo) == null);
    }

    @Test
    public void customCourierIsSentByTypedName() {
        JsonObject order = copyOrder("202612020001");
        OrderHomeActivity home = home(0);
        click(waitRow(home, strOf(order, "orderNo")).findViewById(R.id.tvBtn_fahuo));
        Dialog dialog = latestDialog();
        click(dialog.findViewById(R.id.lin_type));
        // Popup row 3 reveals lin_edit_type. The name typed there is what the server stores as
        // deliveryTypeName.
        pick(3);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lin_edit_type).getVisibility());
        ((EditText) dialog.findViewById(R.id.ed_number)).setText("DB0001");
        ((EditText) dialog.findViewById(R.id.pop_edt_type)).setText("德邦物流");
        clickButton(dialog, "确认");
        idleUntil(() -> intOf(order, "orderState") == 3);
        assertEquals("德邦物流", order.getAsJsonArray("packages").get(0).getAsJsonObject().get("deliveryTypeName").getAsString());
    }

    @Test
    public void takeServiceOrderWithChosenPersonThenConfirmIt() {
        JsonObject order = copyOrder("202612030001");
        String orderNo = strOf(order, "orderNo");
        OrderHomeActivity home = home(1);
        click(waitRow(home, orderNo).findViewById(R.id.tvBtn_jiedan));
        Dialog dialog = latestDialog();
        clickButton(dialog, "确认");
        // The taker is required. Row 1 of the person popup fills in 赵师傅, and the server stores
        // that person's id, 72, along with the name.
        assertEquals("接单人不能为空", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.img_preson));
        pick(1);
        assertEquals("赵师傅", ((EditText) dialog.findViewById(R.id.et_preson)).getText().toString());
        clickButton(dialog, "确认");
        idleUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, intOf(order, "whetherToOrder"));
        assertEquals("72", strOf(order, "receivedId"));
        assertEquals("赵师傅", strOf(order, "receivedName"));
        // Once the order has been taken, the take button's label changes to 更换接单人 (change taker).
        idleUntil(() -> row(home, orderNo) != null
                && "更换接单人".equals(((TextView) row(home, orderNo).findViewById(R.id.tvBtn_jiedan)).getText().toString()));

        // The confirm button is never shown by the list, but its handler is wired.
        click(row(home, orderNo).findViewById(R.id.tvBtn_dingdan));
        // Confirming moves the order to state 4, the 已完成 state in the tab mapping.
        clickButton(latestDialog(), "确认");
        idleUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, intOf(order, "orderState"));

        // A typed name, none picked from the popup, is taken too.
        JsonObject typed = copyOrder("202612030001");
        // A second copy on a new screen, so the typed-name path starts with no taker set.
        OrderHomeActivity again = home(1);
        click(waitRow(again, strOf(typed, "orderNo")).findViewById(R.id.tvBtn_jiedan));
        ((EditText) latestDialog().findViewById(R.id.et_preson)).setText("钱师傅");
        clickButton(latestDialog(), "确认");
        idleUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钱师傅", strOf(typed, "receivedName"));
    }

    @Test
    public void consumerCodeIsCheckedByTheServer() {
        JsonObject order = copyOrder("202612030003");
        // Two copies of one seed. The second gets operationState 1, the value the refund flow
        // sets, so its code button is refused while the first copy stays usable.
        JsonObject refunding = copyOrder("202612030003");
        refunding.addProperty("operationState", 1);
        String orderNo = strOf(order, "orderNo");
        OrderHomeActivity home = home(1);
        click(waitRow(home, strOf(refunding, "orderNo")).findViewById(R.id.tvBtn_xiaofeima));
        assertEquals("退款完成后才可确认", ShadowToast.getTextOfLatestToast());

        View button = row(home, orderNo).findViewById(R.id.tvBtn_xiaofeima);
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        Dialog dialog = latestDialog();
        clickButton(dialog, "确认");
        assertEquals("消费码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_preson)).setText("11112222");
        // A wrong code reaches the server and is refused there, and orderState stays 2.
        clickButton(dialog, "确认");
        idleUntil(() -> "消费码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, intOf(order, "orderState"));

        click(button);
        dialog = latestDialog();
        // In the code dialog, img_preson starts ScanActivity with the order number instead of
        // opening a popup as the taker dialog does.
        click(dialog.findViewById(R.id.img_preson));
        Intent scan = next(home);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(orderNo, scan.getStringExtra("orderNo"));

        click(button);
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_preson)).setText("12345678");
        // 12345678 is the code the server accepts for this seed. The order becomes state 4 and
        // drops out of the 待服务 list.
        clickButton(dialog, "确认");
        idleUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, intOf(order, "orderState"));
        idleUntil(() -> row(home, orderNo) == null);
    }

    @Test
    public void unpaidOrderIsRemindedAndCancelled() {
        JsonObject order = copyOrder("202612010001");
        String orderNo = strOf(order, "orderNo");
        OrderHomeActivity home = home(5);
        click(waitRow(home, orderNo).findViewById(R.id.tvBtn_tixing));
        idleUntil(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        // One reminder raises the copy's remindCount from 0 to 1.
        assertEquals(1, intOf(order, "remindCount"));

        // The cancel button is never shown by the list, but its handler is wired.
        click(row(home, orderNo).findViewById(R.id.tvBtn_quxiao));
        Dialog dialog = latestDialog();
        clickButton(dialog, "确认");
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_preson)).setText("买家不要了");
        clickButton(dialog, "确认");
        idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling moves the order to state 5 (已关闭) and stores the typed reason as cancelCause.
        assertEquals(5, intOf(order, "orderState"));
        assertEquals("买家不要了", strOf(order, "cancelCause"));
        idleUntil(() -> row(home, orderNo) == null);
    }

    @Test
    public void searchFindsByNumberNameOrMobile() {
        JsonObject order = copyOrder("202612040001");
        OrderSearchActicity search = open(OrderSearchActicity.class, null);
        click(search.findViewById(R.id.tv_search));
        // An empty query is refused with a toast before any list appears.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        EditText input = search.findViewById(R.id.edt_search);
        input.setText(strOf(order, "orderNo"));
        click(search.findViewById(R.id.tv_search));
        idleUntil(() -> row(search, strOf(order, "orderNo")) != null);
        assertEquals(1, list(search).getAdapter().getItemCount());

        // A buyer's name finds both seed orders 202611280001 and 202612010001, and every row
        // returned belongs to that buyer.
        input.setText("张伟");
        click(search.findViewById(R.id.tv_search));
        idleUntil(() -> row(search, "202611280001") != null && row(search, "202612010001") != null);
        for (OrderShowBean o : ((OrderListAdapter) list(search).getAdapter()).getData()) {
            assertEquals("张伟", o.getUserName());
        }

        input.setText("2026");      // more than one page of three
        click(search.findViewById(R.id.tv_search));
        // hits counts every stored order number that contains 2026, copies made so far included,
        // so the expected total follows the data as it stands.
        int hits = 0;
        synchronized (server.state()) {
            for (JsonElement e : server.state().table("orders")) {
                hits += e.getAsJsonObject().get("orderNo").getAsString().contains("2026") ? 1 : 0;
            }
        }
        assertTrue(hits > 3);
        int expected = hits;
        idleUntil(() -> list(search).getAdapter().getItemCount() == expected);

        input.setText(strOf(order, "orderNo"));
        click(search.findViewById(R.id.tv_search));
        // Back to a single hit before shipping, so row() finds the order among the laid-out
        // children.
        idleUntil(() -> list(search).getAdapter().getItemCount() == 1 && row(search, strOf(order, "orderNo")) != null);
        click(row(search, strOf(order, "orderNo")).findViewById(R.id.tvBtn_fahuo));     // 继续发货: the search sends no type
        ((EditText) latestDialog().findViewById(R.id.pop_edt_type)).setText("德邦物流");
        ((EditText) latestDialog().findViewById(R.id.ed_number)).setText("DB0002");
        clickButton(latestDialog(), "确认");
        idleUntil(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server appends to this same object, so it is read under the lock. The test expects
        // three parcels once this one is added.
        synchronized (server.state()) {
            assertEquals(3, order.getAsJsonArray("packages").size());
        }
    }
}
