/*
 * Runs the coupon add and grant screens in Robolectric against the stub server, with the seed
 * merchant logged in through CouponSession before each test. The add tests fill the form one field
 * at a time and save after each gap, so the validation toasts are checked in the order the screen
 * applies them. They then look up the record that reached the server's coupons table. The goods
 * test also carries the goods picker's result back to the add screen by hand. The grant test seeds
 * a coupon with stock 2 and a per-person limit of 1, then checks that granting to all clients is
 * refused for stock and that a second grant to the same client is refused for the limit.
 */
package com.dd2007.app.shengyijing.coupon;

import static com.dd2007.app.shengyijing.coupon.CouponSession.addCoupon;
import static com.dd2007.app.shengyijing.coupon.CouponSession.receipts;
import static com.dd2007.app.shengyijing.coupon.CouponSession.row;
import static com.dd2007.app.shengyijing.coupon.CouponSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.market.CouponAddActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponGrantActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponManageActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Adding a coupon (with goods from the picker, or with fixed dates) and granting one to clients. */
public class CouponAddGrantTest extends AppTestBase {

    @Before
    public void logIn() {
        // Runs before each test, so every screen starts with a token, a user and a shop already
        // set on App.
        CouponSession.logIn(server, MOBILE);
    }

    /**
     * setText goes through the field's filters and text listeners just as typing would, which the
     * three-decimal amount check relies on.
     */
    private static void set(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Asserts the toast right after the click with no wait, so it suits only checks the screen
     * makes locally; every use in this class is a refused save.
     */
    private static void save(Activity a, String toast) {
        click(a.findViewById(R.id.tv_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Linear search of the stub server's coupons table by name. Returns the first match, or null
     * when nothing by that name was saved.
     */
    private static JsonObject savedCoupon(String name) {
        for (JsonElement e : server.state().table("coupons")) {
            if (name.equals(e.getAsJsonObject().get("preferentialName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void addGoodsCouponWithPickedGoods() {
        CouponAddActivity add = Robolectric.buildActivity(CouponAddActivity.class).setup().get();
        // With nothing filled in, the first thing the form checks is the coupon type.
        save(add, "请选择优惠券类型");
        click(add.findViewById(R.id.ll_preferentialType));
        // Item 1 of the type dialog is the goods coupon, and choosing it reveals the goods
        // section.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("商品优惠券", text(add, R.id.tv_preferentialType));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_itemData).getVisibility());
        set(add, R.id.edt_preferentialName, "测试商品券");
        set(add, R.id.edt_preferentialAmount, "1.234");
        // The amount field clears a value with three decimals, so 1.234 never reaches the form.
        assertEquals("", text(add, R.id.edt_preferentialAmount));
        set(add, R.id.edt_preferentialAmount, "10");
        set(add, R.id.edt_minimumAmount, "10");
        // An amount of 10 against a minimum of 10 is refused, so the discount must be strictly
        // below the minimum.
        save(add, "优惠金额必须小于使用条件");
        set(add, R.id.edt_minimumAmount, "30");
        set(add, R.id.edt_stock, "20");
        set(add, R.id.edt_limitPerPerson, "2");
        // Choosing validity counted in days shows the days field and hides the fixed-date rows.
        click(add.findViewById(R.id.rb_valid_time));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_valid_time).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.ll_fixed_time).getVisibility());
        save(add, "请输入优惠券生效天数");
        set(add, R.id.edt_ceDateNum, "5");
        // Every other field now passes, so the missing goods are the last check left before
        // saving.
        save(add, "请选择商品");

        click(add.findViewById(R.id.tv_addItem));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MarketSelectItemActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the very intent the add screen started, so it receives whatever
        // extras the add screen put on it.
        MarketSelectItemActivity picker = Robolectric.buildActivity(MarketSelectItemActivity.class, pick).setup().get();
        RecyclerView goods = picker.findViewById(R.id.recyclerView);
        // Rows appear only after the goods list has loaded from the server.
        idleUntil(() -> row(goods, "农夫山泉 550ml") != null && row(goods, "蒙牛纯牛奶") != null);
        click(row(goods, "农夫山泉 550ml").findViewById(R.id.checkBox));
        click(row(goods, "蒙牛纯牛奶").findViewById(R.id.checkBox));
        assertEquals("已经选中2个商品", text(picker, R.id.tv_select_num));
        click(picker.findViewById(R.id.tv_save_wares));
        assertTrue(picker.isFinishing());
        // Robolectric does not link the two activities, so the picker's result intent is delivered
        // to the add screen by hand.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("适用商品（2）", text(add, R.id.tv_itemNum));

        // The goods already chosen are passed on, and the picker leaves them out.
        click(add.findViewById(R.id.tv_addItem));
        Intent again = shadowOf(add).getNextStartedActivityForResult().intent;
        // The goods already chosen travel to the second picker as a comma-joined list of their
        // ids.
        assertEquals("5001,5004", again.getStringExtra("spuIds"));
        MarketSelectItemActivity picker2 = Robolectric.buildActivity(MarketSelectItemActivity.class, again).setup().get();
        RecyclerView rest = picker2.findViewById(R.id.recyclerView);
        idleUntil(() -> row(rest, "金龙鱼大米 5kg") != null);
        // A chosen item gets no row in the second picker.
        assertNull(row(rest, "农夫山泉 550ml"));

        // The second picker is never saved, so the add screen still holds the same two goods.
        // Saving finishes asynchronously, which is why the test waits for isFinishing rather than
        // using save().
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        JsonObject coupon = savedCoupon("测试商品券");
        // The ids reach the server as a JSON array of strings.
        assertEquals("[\"5001\",\"5004\"]", coupon.get("itemSpuIds").toString());
        assertEquals("5", coupon.get("ceDateNum").getAsString());
        // The content text is built from the minimum of 30 and the amount of 10.
        assertEquals("满30减10元", coupon.get("preferentialContent").getAsString());
    }

    @Test
    public void addStoreCouponWithFixedDates() {
        CouponAddActivity add = Robolectric.buildActivity(CouponAddActivity.class).setup().get();
        click(add.findViewById(R.id.ll_preferentialType));
        // Item 0 is the store coupon, and choosing it shows the public-display switch.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_publicDisplay).getVisibility());
        set(add, R.id.edt_preferentialName, "测试店铺券");
        set(add, R.id.edt_preferentialAmount, "3");
        set(add, R.id.edt_minimumAmount, "20");
        set(add, R.id.edt_stock, "9");
        set(add, R.id.edt_limitPerPerson, "1");
        // Fixed dates are the default validity here, so the start date is the first gap to be
        // reported.
        save(add, "请选择开始时间");
        // Confirming each date dialog without changing it picks today, so start and end both
        // become today in this format.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int row : new int[]{R.id.ll_start_time, R.id.ll_end_time}) {
            click(add.findViewById(row));
            click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        assertEquals(today, text(add, R.id.tv_endDate));
        // Turning the switch on is stored on the server as publicDisplay "1".
        click(add.findViewById(R.id.switch_publicDisplay));
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        JsonObject coupon = savedCoupon("测试店铺券");
        assertEquals(today, coupon.get("startDate").getAsString());
        assertEquals("1", coupon.get("publicDisplay").getAsString());

        // Starting today, it is in progress.
        CouponManageActivity manage = Robolectric.buildActivity(CouponManageActivity.class).setup().get();
        RecyclerView running = manage.findViewById(R.id.recyclerView);
        // The row appears only once the list has loaded; if the coupon is left out of this tab,
        // the wait is never met.
        idleUntil(() -> row(running, "测试店铺券") != null);
    }

    @Test
    public void grantChecksSelectionStockAndPerPersonLimit() {
        // Seeded straight into the table with stock 2 and a per-person limit of 1, so the screens
        // see it without going through the add form.
        JsonObject coupon = addCoupon(server, "发放测试券", 1, "2", "1");
        String id = coupon.get("id").getAsString();
        CouponManageActivity manage = Robolectric.buildActivity(CouponManageActivity.class).setup().get();
        RecyclerView running = manage.findViewById(R.id.recyclerView);
        idleUntil(() -> row(running, "发放测试券") != null);
        click(row(running, "发放测试券").findViewById(R.id.tv_dispense));
        Intent open = shadowOf(manage).getNextStartedActivity();
        assertEquals(CouponGrantActivity.class.getName(), open.getComponent().getClassName());
        // The grant screen receives the coupon's id as the couponId extra.
        assertEquals(id, open.getStringExtra("couponId"));

        CouponGrantActivity grant = Robolectric.buildActivity(CouponGrantActivity.class, open).setup().get();
        RecyclerView clients = grant.findViewById(R.id.recyclerView);
        // Eight client rows are expected once loading ends.
        idleUntil(() -> clients.getChildCount() == 8);
        click(grant.findViewById(R.id.tv_grant));
        assertEquals("请选择分发客户", ShadowToast.getTextOfLatestToast());
        click(grant.findViewById(R.id.checkBox_all));
        click(grant.findViewById(R.id.tv_grant));
        // Eight selected clients against a stock of 2 is refused. The refusal arrives
        // asynchronously, so the test waits for its toast, and the screen stays open.
        idleUntil(() -> "优惠券库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(grant.isFinishing());
        // Clicking select-all a second time clears it, so only the single client clicked next is
        // granted.
        click(grant.findViewById(R.id.checkBox_all));
        click(row(clients, "张伟（13900000001）").findViewById(R.id.checkBox_item));
        click(grant.findViewById(R.id.tv_grant));
        idleUntil(grant::isFinishing);
        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, receipts(server, id));
        // This reads the seeded JsonObject, so the drop from 2 to 1 is seen only if the server
        // updates that record in place.
        assertEquals("1", coupon.get("stock").getAsString());

        // A fresh grant screen built from the same intent. Granting to the same client again hits
        // the limit of 1, and the receipt count stays at 1.
        CouponGrantActivity again = Robolectric.buildActivity(CouponGrantActivity.class, open).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 8);
        click(row(list, "张伟（13900000001）").findViewById(R.id.checkBox_item));
        click(again.findViewById(R.id.tv_grant));
        idleUntil(() -> "张伟已达到每人限领数量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, receipts(server, id));
    }
}
