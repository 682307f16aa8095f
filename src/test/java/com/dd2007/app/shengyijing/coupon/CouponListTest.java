/*
 * Exercises the coupon management screen and the record screens it opens, against seeded stub
 * data, with the merchant logged in before each test. openTab builds the manage activity once per
 * test and reuses it, switching the ViewPager and reading the RecyclerView out of that page's
 * fragment, so one activity serves every tab a test visits. Row counts, the kind filter, and the
 * stop and add-stock dialogs are checked both on screen and on the server's coupon JsonObjects,
 * which the tests hold and read after each action.
 */
package com.dd2007.app.shengyijing.coupon;

import static com.dd2007.app.shengyijing.coupon.CouponSession.addCoupon;
import static com.dd2007.app.shengyijing.coupon.CouponSession.inPopup;
import static com.dd2007.app.shengyijing.coupon.CouponSession.row;
import static com.dd2007.app.shengyijing.coupon.CouponSession.text;
import static com.dd2007.app.shengyijing.coupon.CouponSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.ui.activity.market.ActivityRulesActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponAddActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponEmployActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponGetListActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponGoodsActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponManageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The coupon lists by state and kind, their counts, stop and add stock, and the record screens. */
public class CouponListTest extends AppTestBase {
    /**
     * Created lazily by openTab and kept for the rest of the test; JUnit builds a new test
     * instance for each test, so it starts null every time.
     */
    private CouponManageActivity manage;
    private ViewPager pager;

    @Before
    public void logIn() {
        CouponSession.logIn(server, MOBILE);
    }

    /**
     * Each tab has its own list under the same recyclerView id, so the list is taken from that
     * tab's fragment view through the pager adapter. The method returns only once a row holding
     * waitFor has appeared.
     */
    private RecyclerView openTab(int tab, String waitFor) {
        if (manage == null) {
            manage = Robolectric.buildActivity(CouponManageActivity.class).setup().get();
            pager = manage.findViewById(R.id.vp_order_type);
        }
        pager.setCurrentItem(tab);
        RecyclerView list = ((CommonPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> row(list, waitFor) != null);
        return list;
    }

    @Test
    public void listsByStateAndKindWithTheirCounts() {
        RecyclerView running = openTab(0, "全店满50减5");
        View store = row(running, "全店满50减5");
        // The goods count fills in after the row itself, hence the wait before the other counts
        // are read.
        idleUntil(() -> "4".equals(text(store, R.id.tv_goods)));
        assertEquals("2", text(store, R.id.tv_receiveNum));
        assertEquals("1", text(store, R.id.tv_useNum));
        assertEquals("88.5", text(store, R.id.tv_sfMoney));
        // A fixed-date coupon shows its start and end joined by a dash, so the two dates read as
        // one string.
        assertEquals("2020-01-01-2099-12-31", text(store, R.id.tv_aging));
        assertEquals(View.VISIBLE, store.findViewById(R.id.tv_dispense).getVisibility());
        View goods = row(running, "饮品泡面券");
        idleUntil(() -> "2".equals(text(goods, R.id.tv_goods)));
        assertEquals("领取后7天有效", text(goods, R.id.tv_aging));
        // The dispense button shows on the first row but is hidden on this one.
        assertEquals(View.GONE, goods.findViewById(R.id.tv_dispense).getVisibility());

        // Each count opens its record screen for this coupon.
        int[] entries = {R.id.ll_goods, R.id.ll_receiveNum, R.id.ll_useNum};
        Class<?>[] screens = {CouponGoodsActivity.class, CouponGetListActivity.class, CouponEmployActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(goods.findViewById(entries[i]));
            Intent next = shadowOf(manage).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each record screen receives this coupon's id, 8002, as preferentialId.
            assertEquals("8002", next.getStringExtra("preferentialId"));
        }

        // Kind filter: goods coupons only.
        click(manage.findViewById(R.id.tv_coupon_type));
        click(inPopup(R.id.tv_shangpin));
        // Choosing a kind reloads the list, and the vanishing of the first row marks the reload as
        // done.
        idleUntil(() -> row(running, "全店满50减5") == null);
        assertTrue(row(running, "饮品泡面券") != null);
        assertEquals("商品优惠券", text(manage, R.id.tv_coupon_type));

        // Tab 1 waits for its own seeded row, then must not contain the ended coupon.
        assertTrue(row(openTab(1, "新年满100减20"), "大米券") == null);
        RecyclerView ended = openTab(2, "大米券");
        assertNull(row(ended, "全店满50减5"));
        // Rows on the ended tab hide their button bar.
        assertEquals(View.GONE, row(ended, "大米券").findViewById(R.id.ll_button_home).getVisibility());

        // The title bar's right action opens the rules page, and the add button opens the add
        // form.
        click(manage.findViewById(R.id.main_tv_right));
        assertEquals(ActivityRulesActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        click(manage.findViewById(R.id.tv_add));
        assertEquals(CouponAddActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stopMovesTheCouponToEnded() {
        // A fresh coupon, so stopping it leaves the seeded rows unchanged.
        JsonObject coupon = addCoupon(server, "停发测试券", 2, "10", "1");
        RecyclerView running = openTab(0, "停发测试券");
        click(row(running, "停发测试券").findViewById(R.id.tv_stop_dispense));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(withText(dialog.getWindow().getDecorView(), "确认要停止发放优惠券吗？已经发放的仍可继续使用！") != null);
        click(withText(dialog.getWindow().getDecorView(), "确认"));
        // Confirming removes the row from the running list and flags the server record as stopped;
        // openTab then waits for the coupon on the ended tab.
        idleUntil(() -> row(running, "停发测试券") == null);
        assertTrue(coupon.get("stopped").getAsBoolean());
        openTab(2, "停发测试券");
    }

    @Test
    public void addStockRefusesEmptyAndZeroThenAdds() {
        JsonObject coupon = addCoupon(server, "加库存测试券", 1, "10", "1");
        RecyclerView running = openTab(0, "加库存测试券");
        click(row(running, "加库存测试券").findViewById(R.id.tv_add_stock));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText stock = dialog.findViewById(R.id.et_money);
        View ok = withText(dialog.getWindow().getDecorView(), "确定");
        // An empty field and then 0 are each refused with a toast of their own, and the dialog
        // stays open through both.
        click(ok);
        assertEquals("请输入增加库存的数量", ShadowToast.getTextOfLatestToast());
        stock.setText("0");
        click(ok);
        assertEquals("增加库存不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        stock.setText("25");
        click(ok);
        assertFalse(dialog.isShowing());
        // Adding 25 to a stock of 10 gives 35, which shows on the row and is stored on the server
        // record.
        idleUntil(() -> "35".equals(text(row(running, "加库存测试券"), R.id.tv_stock)));
        assertEquals("35", coupon.get("stock").getAsString());
    }

    @Test
    public void recordScreensShowGoodsTakersAndUses() {
        // One intent is reused: the goods screen reads coupon 8002, then the extra is overwritten
        // with 8001 before the takers and uses screens are built.
        Intent intent = new Intent().putExtra("preferentialId", "8002");
        CouponGoodsActivity goods = Robolectric.buildActivity(CouponGoodsActivity.class, intent).setup().get();
        RecyclerView goodsList = goods.findViewById(R.id.recyclerView);
        idleUntil(() -> goodsList.getChildCount() == 2);
        assertEquals("¥2.00", text(row(goodsList, "农夫山泉 550ml"), R.id.tv_price));

        intent.putExtra("preferentialId", "8001");
        CouponGetListActivity takers = Robolectric.buildActivity(CouponGetListActivity.class, intent).setup().get();
        RecyclerView takerList = takers.findViewById(R.id.recyclerView);
        idleUntil(() -> row(takerList, "张伟") != null && row(takerList, "王芳") != null);

        CouponEmployActivity uses = Robolectric.buildActivity(CouponEmployActivity.class, intent).setup().get();
        RecyclerView useList = uses.findViewById(R.id.recyclerView);
        // Coupon 8001 has exactly one use row.
        idleUntil(() -> useList.getChildCount() == 1 && row(useList, "张伟（13900000001）") != null);
        assertEquals("实付：¥88.5", text(uses, R.id.tv_sfMoney));
        assertEquals("优惠：¥5", text(uses, R.id.tv_itemDiscount));
        // The screen's header total and the single row show the same paid amount of 88.5.
        assertEquals("实付金额：88.5", text(useList.getChildAt(0), R.id.tv_sfMoney));
    }
}
