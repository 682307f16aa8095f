/*
 * Drives the store-creation screen end to end through each picker screen it opens, using the
 * Session helpers to run a started screen or hand a result straight back, and then reads the shop
 * the server stored on the merchant's account. A second test drives the opening-hours screen on
 * its own to check the guards on adding and confirming time slots.
 */
package com.dd2007.app.shengyijing.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseAddressActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseMailLocationActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseStoreTypeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseVisitTimeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.CreateStoreActivity;
import com.dd2007.app.shengyijing.ui.activity.store.SearchAddressActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ServiceWayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Create a store with its type, address, opening hours, service and delivery ways. */
public class CreateStoreActivityTest extends Session {

    /**
     * Clicks the time field and sets the picker in the dialog that opens. It then presses the 确定
     * button in that dialog. The click must open a dialog, because that dialog is taken as the
     * latest one shown.
     */
    static void pickTime(Activity activity, int viewId, int hour, int minute) {
        click(activity.findViewById(viewId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = findTimePicker(dialog.getWindow().getDecorView());
        picker.setHour(hour);
        picker.setMinute(minute);
        click(button(dialog, "确定"));
    }

    /**
     * Searches depth-first, checking the children before the view itself, and returns the first
     * TimePicker found in child order. It returns null if the tree has none.
     */
    private static TimePicker findTimePicker(View view) {
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TimePicker p = findTimePicker(((android.view.ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return view instanceof TimePicker ? (TimePicker) view : null;
    }

    @Test
    public void createStoreThroughItsPickers() {
        // The seed merchant 13800000002 has no shop, so shop(account, 0) further down can only be
        // the shop this save creates.
        JsonObject account = newMerchant("13800000002");
        CreateStoreActivity activity = Robolectric.buildActivity(CreateStoreActivity.class).setup().get();
        // Saving before anything is filled in is refused with a toast, and the screen stays open.
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("新开小店");

        click(activity.findViewById(R.id.fl_store_type));
        // through() checks that the click started ChooseStoreTypeActivity, runs the lambda on it,
        // checks that it finished, and then feeds its result back to the creation screen.
        through(activity, ChooseStoreTypeActivity.class, chooser -> {
            ListView sons = chooser.findViewById(R.id.listView_son);
            // The sub-category list fills asynchronously, so its first row can only be clicked
            // once the adapter has items.
            idleUntil(() -> sons.getAdapter().getCount() > 0);
            sons.performItemClick(null, 0, 0);
        });
        // The label joins the category levels with dashes, while the stored mainCategoryName below
        // joins the same levels with slashes.
        assertEquals("生活服务-生活超市-便利店", ((TextView) activity.findViewById(R.id.tv_store_type)).getText().toString());

        click(activity.findViewById(R.id.fl_store_shipping));
        // Choosing the mail and home-visit ways here is what the saved distributionType "1,3"
        // further down records.
        through(activity, ServiceWayActivity.class, way -> {
            click(way.findViewById(R.id.fl_mail));
            click(way.findViewById(R.id.fl_shangmen));
            click(way.findViewById(R.id.tv_ensure));
        });

        // The map stand-in has no fix and finds no place, so the picker offers the search and no result.
        click(activity.findViewById(R.id.fl_store_location));
        // peek leaves the started intent queued, so answer() below can still take it and return
        // the place as the result of this request.
        ChooseAddressActivity picker = open(ChooseAddressActivity.class, shadowOf(activity).peekNextStartedActivity());
        click(picker.findViewById(R.id.tv_search));
        assertEquals(SearchAddressActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // Skips the search screen and returns result code 1005 with a place directly to the
        // creation screen.
        answer(activity, 1005, new Intent().putExtra("data", place("江苏省苏州市姑苏区干将路1号", "江苏省", "苏州市", "姑苏区")));
        // The label is the place's address followed by the "附近" string that place() writes after
        // it.
        assertEquals("江苏省苏州市姑苏区干将路1号附近", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        click(activity.findViewById(R.id.fl_service_time));
        through(activity, ChooseVisitTimeActivity.class, time -> {
            // Slot 1 runs from 9:00 to 18:30, and the label shows it zero-padded as "09:00-18:30".
            pickTime(time, R.id.tv_start_1, 9, 0);
            pickTime(time, R.id.tv_end_1, 18, 30);
            // The boxes are checked in the order 5, 3, 1, but the label lists 周一, 周三, 周五, so the
            // shown order follows the days and not the click order.
            for (int id : new int[]{R.id.cb_5, R.id.cb_3, R.id.cb_1}) {
                ((CheckBox) time.findViewById(id)).setChecked(true);
            }
            click(time.findViewById(R.id.tv_ensure));
        });
        // A newline separates the days from the hours in the label; the server stores them as
        // businessWeek and businessHours.
        assertEquals("周一,周三,周五\n09:00-18:30", ((TextView) activity.findViewById(R.id.tv_visit_time)).getText().toString());

        click(activity.findViewById(R.id.fl_mail_location));
        through(activity, ChooseMailLocationActivity.class, area -> {
            ListView cities = area.findViewById(R.id.lv_city);
            idleUntil(() -> cities.getAdapter().getCount() > 0);
            // Picks the city at index 1. The saved areaData is expected to contain 南京市, and
            // whetherNationalArea to be 1 because the nationwide box stays unchecked.
            cities.performItemClick(null, 1, 1);
            assertFalse(((CheckBox) area.findViewById(R.id.cb_nationwide)).isChecked());
            click(area.findViewById(R.id.tv_save));
        });
        assertEquals("已选择", ((TextView) activity.findViewById(R.id.tv_mail_location)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_shangmen_location)).setText("0");
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入大于0的正整数", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_shangmen_location)).setText("5");
        click(activity.findViewById(R.id.tv_save));
        // The screen finishes only after the server has answered the create request.
        idleUntil(activity::isFinishing);
        assertEquals("创建店铺成功", ShadowToast.getTextOfLatestToast());

        // The account is the object that newMerchant added to the server's accounts table, so the
        // created shop appears in its shops array.
        JsonObject shop = shop(account, 0);
        assertEquals("新开小店", shop.get("shopName").getAsString());
        assertEquals("11", shop.get("mainCategory").getAsString());
        assertEquals("生活服务/生活超市/便利店", shop.get("mainCategoryName").getAsString());
        assertEquals("1,3", shop.get("distributionType").getAsString());
        assertEquals("周一,周三,周五", shop.get("businessWeek").getAsString());
        assertEquals("09:00-18:30", shop.get("businessHours").getAsString());
        assertEquals(1, shop.get("whetherNationalArea").getAsInt());
        assertTrue(shop.get("areaData").getAsString().contains("南京市"));
    }

    @Test
    public void openingHoursSlotsOpenInOrder() {
        // Two slots are already filled and all seven days are set, so the add button refuses
        // another slot.
        StoreBean bean = new StoreBean();
        bean.businessWeek = "周一,周二,周三,周四,周五,周六,周日";
        bean.businessHours = "08:00-12:00,14:00-23:59";
        ChooseVisitTimeActivity time = open(ChooseVisitTimeActivity.class,
                new Intent().putExtra("data", bean));
        click(time.findViewById(R.id.iv_add));
        assertEquals("无法继续添加时间段", ShadowToast.getTextOfLatestToast());

        // With an empty bean, the end time cannot be picked before a start time, and no slot can
        // be added while the current one is incomplete.
        ChooseVisitTimeActivity empty = open(ChooseVisitTimeActivity.class, new Intent().putExtra("data", new StoreBean()));
        click(empty.findViewById(R.id.tv_end_1));
        assertEquals("请先选择开始时间！", ShadowToast.getTextOfLatestToast());
        click(empty.findViewById(R.id.iv_add));
        assertEquals("请先完善当前时间段", ShadowToast.getTextOfLatestToast());
        // Confirming with no slot is refused and sets no result intent.
        click(empty.findViewById(R.id.tv_ensure));
        assertEquals("请选择上门时间段", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getResultIntent());
    }
}
