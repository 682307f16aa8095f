/*
 * Works through the merchant's put-in plans in PutManageActivity against the stub server:
 * filtering by state, pausing, restarting and deleting, reopening a rejected plan to change its
 * rules, and the effect analysis with its records and filter screen. openManage must run first,
 * since rows and row read the fields it sets, and it waits until the adapter holds every plan of
 * unit 2001 in the server table. Each change is checked both in the app's toasts and directly in
 * the server's adPutPlans rows, which planState and Put.row look up by id.
 */
package com.dd2007.app.shengyijing.adput;

import static com.dd2007.app.shengyijing.adput.Put.text;
import static com.dd2007.app.shengyijing.adput.Put.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.LaunchHouseBean;
import com.dd2007.app.shengyijing.ui.activity.advertise.putin.SelectSiteActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.ui.activity.advertise.EffectAnalysisActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.EffectScreenActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.PutDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.PutManageActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.PutRecordInfoActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

/** The plans put in, their state changes, detail with rules, play records, statistics and the filter. */
public class PutManageTest extends AppTestBase {

    /**
     * Each test begins logged in as the seed merchant, before openManage builds the list.
     */
    @Before
    public void login() {
        Put.login(server, MOBILE);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Set by openManage and read by rows and row; a second openManage replaces both with a fresh
     * activity.
     */
    private PutManageActivity manage;
    private RecyclerView list;

    /** PutManageActivity as the mine tab opens it, with the merchant's plans loaded. */
    private void openManage() {
        manage = Robolectric.buildActivity(PutManageActivity.class).setup().get();
        list = manage.findViewById(R.id.recyclerView);
        // Counts the plans of unit 2001 straight from the server, so the wait matches the table as
        // it is now.
        long own = server.state().table("adPutPlans").asList().stream()
                .filter(p -> "2001".equals(p.getAsJsonObject().get("unitId").getAsString())).count();
        // Counts the adapter's data rather than laid-out children, so plans scrolled off screen
        // count too.
        idleUntil(() -> rows() == own);
    }

    private int rows() {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row of the list that shows both texts. */
    private View row(String place, String state) {
        // Only laid-out children are searched, so a plan off screen is not found and null comes
        // back.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row matches when some view's whole text equals place and its tv_state text equals
            // state.
            if (withText(row, place) != null && state.equals(text(row, R.id.tv_state))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Put.row returns null for an unknown id, so this throws instead of returning a state.
     */
    private static String planState(String id) {
        return Put.row(server, "adPutPlans", "id", id).get("state").getAsString();
    }

    @Test
    public void listFiltersPausesResumesOverQuotaAndDeletes() {
        openManage();
        click(manage.findViewById(R.id.tv_state));
        // The state popup filters to running plans, and one row is left.
        click(Put.item(Put.popup().findViewById(R.id.rv_delivery), "投放中"));
        idleUntil(() -> rows() == 1);
        assertEquals("投放中", text(manage.getWindow().getDecorView(), R.id.tv_state));
        View running = row("金鸡湖花园、星海小区", "投放中");
        assertEquals("5秒", text(running, R.id.tv_timeInterval));
        // Pausing after the confirm dialog moves the plan out of the running filter and leaves the
        // list empty.
        click(running.findViewById(R.id.tv_put_state));
        Put.confirm("确认");
        idleUntil(() -> rows() == 0);   // paused: out of the running filter
        assertEquals("暂停投放", ShadowToast.getTextOfLatestToast());
        assertEquals("暂停投放", planState("8001"));

        // The filter goes back to all before openManage builds a fresh activity, whose wait counts
        // every plan of the unit.
        click(manage.findViewById(R.id.tv_state));
        click(Put.item(Put.popup().findViewById(R.id.rv_delivery), "全部"));
        openManage();
        // 8002 spent its daily quota today: starting it again asks to lift the quota
        click(row("平江新城", "暂停投放").findViewById(R.id.tv_put_state));
        Put.confirm("确认");
        // The warning says continuing will cancel the daily limit; until it is confirmed the
        // server still holds the plan as paused.
        idleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "今日消费已达每日限额，继续投放将取消限额，确认继续吗？") != null);
        assertEquals("暂停投放", planState("8002"));
        Put.confirm("确认");
        idleUntil(() -> "开始投放".equals(ShadowToast.getTextOfLatestToast()));   // the app's answer, after the server's change
        assertEquals("投放中", planState("8002"));
        // Lifting the limit leaves the stored quota at 0.
        assertEquals("0", Put.row(server, "adPutPlans", "id", "8002").get("quota").getAsString());

        // Deleting the draft removes plan 8004 from the server, so the lookup returns null.
        click(row("东方之门公寓", "草稿").findViewById(R.id.tv_delete_rule));
        Put.confirm("确认");
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Put.row(server, "adPutPlans", "id", "8004"));
    }

    @Test
    public void detailShowsRejectionAndResubmitsChangedRules() {
        openManage();
        View rejected = row("星海小区", "审核拒绝");
        click(rejected);
        Intent intent = shadowOf(manage).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("index"));
        PutDetailActivity detail = open(PutDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        // A rejected plan shows the reason block with the server's rejection text.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_reason).getVisibility());
        assertEquals("图片含违规内容", text(root, R.id.tv_reason));

        click(detail.findViewById(R.id.tv_rule));
        TextView money = detail.findViewById(R.id.tv_ad_money);
        idleUntil(() -> "13.00元/次".equals(money.getText().toString()));   // the 5 s price of 星海小区
        // Opening the rules restores the stored 5 s length, the daily limit mode and the quota of
        // 30.
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_tupian_time5s)).isChecked());
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_the_daily_limit)).isChecked());
        EditText quota = detail.findViewById(R.id.ed_rule_quota);
        assertEquals("30", quota.getText().toString());
        // A quota of 5 is below the 13.00 price, so putting in only toasts the too-low-limit
        // message.
        quota.setText("5");
        click(detail.findViewById(R.id.bt_putof));
        assertEquals("每日限额不能低于广告价格", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.ll_client_age));
        idleUntil(() -> withText(Put.popup(), "36-45岁") != null);
        RecyclerView ages = Put.popup().findViewById(R.id.recyclerView);
        // The age popup offers four ranges; after two are ticked the row reads selected instead of
        // listing them.
        assertEquals(4, ages.getAdapter().getItemCount());
        click(Put.item(ages, "18-25岁"));
        click(Put.item(ages, "36-45岁"));
        click(Put.popup().findViewById(R.id.pop_put_custom_rule_complete));
        assertEquals("已选", text(root, R.id.tv_client_age));
        // Gender and interests go through pickRule; the female choice is later stored as gender 2.
        pickRule(detail.findViewById(R.id.ll_client_sex), "女");
        assertEquals("女", text(root, R.id.tv_client_sex));
        pickRule(detail.findViewById(R.id.ll_interest_label), "旅游", "亲子");

        // other places come back from the site and project screens to the detail, which hands them to the rules
        click(detail.findViewById(R.id.fl_place_choose));
        // The place chooser is started for a result, but the test feeds back its own house bean
        // instead of going through the site and project screens.
        Intent siteIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(SelectSiteActivity.class.getName(), siteIntent.getComponent().getClassName());
        // priceId, price and duration are parallel comma lists; with 5 s kept, the second entries
        // apply, price 14 and id 6009, giving the 14.00 below and the plan's price id.
        LaunchHouseBean.ListBean house = GsonUtils.getInstance().fromJson("{houseId:'5003',houseName:'东方之门公寓',"
                + "priceId:'6104,6009',price:'9,14',consumptionType:'1,1',duration:'3,5'}", LaunchHouseBean.ListBean.class);
        shadowOf(detail).receiveResult(siteIntent, Activity.RESULT_OK,
                new Intent().putExtra("LaunchHouseBean", new ArrayList<>(Collections.singletonList(house))));
        idleUntil(() -> "14.00元/次".equals(money.getText().toString()));

        // 40 is above the 14.00 price, so the rules go through this time.
        quota.setText("40");
        click(detail.findViewById(R.id.bt_putof));
        idleUntil(detail::isFinishing);
        assertEquals("投放成功", ShadowToast.getTextOfLatestToast());
        JsonObject plan = Put.row(server, "adPutPlans", "id", "8005");
        assertEquals("审核中", plan.get("state").getAsString());
        assertEquals("40", plan.get("quota").getAsString());
        assertEquals("2", plan.get("gender").getAsString());
        // Ages and interests are stored as names joined by commas, in the order they were ticked.
        assertEquals("18-25岁,36-45岁", plan.get("ageData").getAsString());
        assertEquals("旅游,亲子", plan.get("interest").getAsString());
        assertEquals("6009", plan.getAsJsonArray("hjIdType").get(0).getAsJsonObject().get("adsensePositionPriceId").getAsString());
    }

    @Test
    public void effectAnalysisShowsStatisticsRecordsAndFiltersByPlaceAndDate() {
        openManage();
        // The state text is read from the server, so the lookup holds whatever state plan 8001 has
        // when this test runs.
        click(row("金鸡湖花园、星海小区", planState("8001")).findViewById(R.id.tv_effect_analysis));
        EffectAnalysisActivity effect = open(EffectAnalysisActivity.class, shadowOf(manage).getNextStartedActivity());
        View root = effect.getWindow().getDecorView();
        // the last 7 days at both places: day 20 is out
        idleUntil(() -> "458.00".equals(text(root, R.id.tv_money_num)));
        assertEquals(View.VISIBLE, effect.findViewById(R.id.ll_superhome).getVisibility());
        // Two places are counted, one for each project in the plan's name.
        assertEquals("2", text(root, R.id.tv_address_num));
        assertEquals("160", text(root, R.id.tv_guankan_num));
        assertEquals("44", text(root, R.id.tv_bofang_num));
        // The range shown now is kept for the check after the filter is reset with no dates.
        String range = text(root, R.id.tv_chart_time);
        LineChart chart = effect.findViewById(R.id.chart2);
        idleUntil(() -> chart.getData() != null);
        assertEquals(5, chart.getData().getDataSets().get(0).getEntryCount());   // one point a day with plays

        click(effect.findViewById(R.id.tv_record));
        ViewGroup replace = effect.findViewById(R.id.fl_replace);
        // The records page is the second child of fl_replace once record is clicked, and its list
        // is taken from there.
        RecyclerView recordList = (RecyclerView) ((ViewGroup) replace.getChildAt(1)).findViewById(R.id.recyclerView);
        idleUntil(() -> recordList.getAdapter().getItemCount() == 9);   // pages of 6: a place a day, all days
        View first = recordList.getChildAt(0);
        // The first record shows 8 plays, and its detail screen lists two entries.
        assertEquals("播放次数：8", text(first, R.id.tv_playNum));
        click(first);
        PutRecordInfoActivity info = open(PutRecordInfoActivity.class, shadowOf(effect).getNextStartedActivity());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(effect.findViewById(R.id.main_tv_right));
        Intent screenIntent = shadowOf(effect).getNextStartedActivityForResult().intent;
        EffectScreenActivity screen = open(EffectScreenActivity.class, screenIntent);
        RecyclerView houses = screen.findViewById(R.id.recyclerView);
        // Clicking both place boxes leaves none chosen, so filtering only toasts the
        // choose-at-least-one-place message.
        for (int i = 0; i < 2; i++) {
            click(houses.getChildAt(i).findViewById(R.id.cb_put_choose));
        }
        click(screen.findViewById(R.id.tv_screen));
        assertEquals("至少选择一个地点", ShadowToast.getTextOfLatestToast());
        // Ticks 星海小区 alone and sets the range from two days before today through today.
        click(Put.item(houses, "星海小区").findViewById(R.id.cb_put_choose));
        pickDate(screen, R.id.ll_startTime, LocalDate.now().minusDays(2));
        pickDate(screen, R.id.ll_endTime, LocalDate.now());
        click(screen.findViewById(R.id.tv_screen));
        // The filter screen's result intent is delivered to the analysis screen by hand.
        shadowOf(effect).receiveResult(screenIntent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idleUntil(() -> "52.00".equals(text(root, R.id.tv_money_num)));   // 星海小区, the last 2 days
        assertEquals("1", text(root, R.id.tv_address_num));
        // The records follow the same filter and show two rows.
        idleUntil(() -> recordList.getAdapter().getItemCount() == 2);

        // no dates: the statistics ask for and show the range they started with, the records take every day
        click(effect.findViewById(R.id.main_tv_right));
        Intent againIntent = shadowOf(effect).getNextStartedActivityForResult().intent;
        EffectScreenActivity again = open(EffectScreenActivity.class, againIntent);
        click(again.findViewById(R.id.tv_screen));
        shadowOf(effect).receiveResult(againIntent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        idleUntil(() -> "78.00".equals(text(root, R.id.tv_money_num)));   // 星海小区, the last 7 days
        // With no dates given, the chart keeps the range it started with.
        assertEquals(range, text(root, R.id.tv_chart_time));
        idleUntil(() -> recordList.getAdapter().getItemCount() == 4);
    }

    /** Opens a rule popup, ticks these choices and completes. */
    private static void pickRule(View opener, String... choices) {
        click(opener);
        // Polls until the last choice shows in the popup before ticking any of them.
        idleUntil(() -> withText(Put.popup(), choices[choices.length - 1]) != null);
        for (String choice : choices) {
            click(Put.item(Put.popup().findViewById(R.id.recyclerView), choice));
        }
        click(Put.popup().findViewById(R.id.pop_put_custom_rule_complete));
    }

    private static void pickDate(Activity screen, int field, LocalDate date) {
        click(screen.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate from 1, so the month is lowered by
        // one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
