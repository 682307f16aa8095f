/*
 * Drives the put-in flow end to end against the stub server under Robolectric. Each screen is
 * built from the intent the previous one started, and results go back by handing one screen's
 * result intent to the screen that asked for it. The tests check toasts, the price text the rule
 * screen derives from the chosen places, and the rows added to the server's adPutPlans table.
 * chooseMateriel yields the rule screen that choosePlaces then works on, so they run in that
 * order.
 */
package com.dd2007.app.shengyijing.adput;

import static com.dd2007.app.shengyijing.adput.Put.text;
import static com.dd2007.app.shengyijing.adput.Put.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.ui.activity.mine.InvestMoneyActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.SelectMaterielActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.putin.SelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.putin.SelectSiteActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.putin.SetPutRuleActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choose a material, its places (cities, then projects), the rules, and put it in. */
public class PutInTest extends AppTestBase {

    /**
     * Runs before each test, so the token and user are in place before any activity is built.
     */
    @Before
    public void login() {
        Put.login(server, MOBILE);
    }

    /**
     * Builds the activity through create, start and resume, usually with the intent a previous
     * screen recorded as started.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** SelectMaterielActivity as the advertise tab (or a place's detail) opens it; picks the material named so and goes on. */
    private SetPutRuleActivity chooseMateriel(String name, Intent intent) {
        // The intent is null when the flow starts from the advertise tab, or carries an
        // AdPlaceBean when it starts from a place's detail.
        SelectMaterielActivity select = Robolectric.buildActivity(SelectMaterielActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);   // the two approved ones of this merchant
        // Next with nothing picked is expected to answer only with the choose-a-material toast.
        click(select.findViewById(R.id.tv_next));
        assertEquals("请选择物料", ShadowToast.getTextOfLatestToast());
        // Put.item climbs from the name text to the row directly under the list, so the click goes
        // to the whole row.
        click(Put.item(list, name));
        click(select.findViewById(R.id.tv_next));
        return open(SetPutRuleActivity.class, shadowOf(select).getNextStartedActivity());
    }

    /** From the rule screen: city Suzhou, then the projects named, back to the rule screen. */
    private void choosePlaces(SetPutRuleActivity rule, String... houses) {
        click(rule.findViewById(R.id.fl_place_choose));
        // The request intent is kept so the site screen's result can be delivered against it at
        // the end.
        Intent siteIntent = shadowOf(rule).getNextStartedActivityForResult().intent;
        SelectSiteActivity site = open(SelectSiteActivity.class, siteIntent);
        RecyclerView cities = site.findViewById(R.id.recyclerView_city_list);
        idleUntil(() -> withText(cities, "苏州市") != null);
        // The city text sits two levels below its list, so that list is found from the text's
        // grandparent.
        click(Put.item((RecyclerView) withText(cities, "苏州市").getParent().getParent(), "苏州市"));
        assertNotNull(withText(site.findViewById(R.id.history_selected), "苏州市"));
        click(site.findViewById(R.id.bt_next));
        Intent itemIntent = shadowOf(site).getNextStartedActivityForResult().intent;
        // The chosen city ids reach the project screen as a comma-ended list, here holding one
        // entry.
        assertEquals("320500,", itemIntent.getStringExtra("sysAreaId"));
        SelectItemActivity items = open(SelectItemActivity.class, itemIntent);
        ExpandableListView tree = items.findViewById(R.id.expandableListView);
        // Put.frame idles the looper and returns true, so each poll first lets the expandable list
        // build its rows.
        idleUntil(() -> Put.frame() && withText(tree, houses[0]) != null);
        for (String house : houses) {
            View row = withText(tree, house);
            // Climbs from the project's name to its ll_start_info container, the view clicked to
            // pick the project.
            while (row.getId() != R.id.ll_start_info) {
                row = (View) row.getParent();
            }
            click(row);
            Put.frame();
        }
        assertEquals("已经选中" + houses.length + "个项目", text(items.getWindow().getDecorView(), R.id.tv_select_num));
        click(items.findViewById(R.id.tv_finish));
        // Results go back by hand in reverse order: the project screen's to the site screen, which
        // then finishes, then the site screen's to the rule screen.
        shadowOf(site).receiveResult(itemIntent, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        assertTrue(site.isFinishing());
        shadowOf(rule).receiveResult(siteIntent, Activity.RESULT_OK, shadowOf(site).getResultIntent());
    }

    @Test
    public void putsPictureInAtChosenPlacesForReview() {
        SetPutRuleActivity rule = chooseMateriel("图片广告", null);
        assertEquals(View.VISIBLE, rule.findViewById(R.id.ll_tupian).getVisibility());
        // With no places chosen yet, putting in only toasts the choose-a-place prompt.
        click(rule.findViewById(R.id.bt_putof));
        assertEquals("请选择投放地点", ShadowToast.getTextOfLatestToast());

        choosePlaces(rule, "星海小区", "东方之门公寓");
        TextView money = rule.findViewById(R.id.tv_ad_money);
        idleUntil(() -> "8.50元/次".equals(money.getText().toString()));   // 3 s: mean of 8 and 9
        ((RadioButton) rule.findViewById(R.id.rb_tupian_time5s)).setChecked(true);
        idleUntil(() -> "13.50元/次".equals(money.getText().toString()));  // 5 s: 13 and 14
        assertEquals("不限次", text(rule.getWindow().getDecorView(), R.id.tv_play_counts));

        // Counting first lets the check below find exactly one new plan, however many rows the
        // table already has.
        int before = server.state().table("adPutPlans").size();
        click(rule.findViewById(R.id.bt_putof));
        idleUntil(rule::isFinishing);
        assertEquals("投放成功", ShadowToast.getTextOfLatestToast());
        JsonArray plans = server.state().table("adPutPlans");
        assertEquals(before + 1, plans.size());
        JsonObject plan = plans.get(plans.size() - 1).getAsJsonObject();
        assertEquals("审核中", plan.get("state").getAsString());
        assertEquals(5, plan.get("duration").getAsInt());
        // One price id per chosen project, in pick order; 6009 is the 5 s price id of 东方之门公寓, as
        // the detail test's house bean lists it.
        assertEquals("6006,6009", plan.getAsJsonArray("hjIdType").get(0).getAsJsonObject().get("adsensePositionPriceId").getAsString()
                + "," + plan.getAsJsonArray("hjIdType").get(1).getAsJsonObject().get("adsensePositionPriceId").getAsString());
    }

    @Test
    public void mobileAdFromAPlaceChecksQuotaAndBalance() throws InterruptedException {
        // A place passed in from its detail means the rule screen already has its place, so no
        // site or project step follows.
        AdPlaceBean place = new AdPlaceBean();
        place.houseId = "5005";
        place.houseName = "平江新城";
        Intent intent = new Intent().putExtra("AdPlaceBean", place);
        SetPutRuleActivity rule = chooseMateriel("APP开屏广告", intent);
        TextView money = rule.findViewById(R.id.tv_ad_money);
        // the place's prices of the material's position: exposure 0.5, click 1.2 (and a plain one)
        idleUntil(() -> "曝光：0.50元/次   点击：1.20元/次".equals(money.getText().toString()));

        // The daily limit mode shows the quota field, and an empty quota only toasts the
        // enter-a-limit prompt.
        click(rule.findViewById(R.id.rb_the_daily_limit));
        assertEquals(View.VISIBLE, rule.findViewById(R.id.ll_limit_money).getVisibility());
        click(rule.findViewById(R.id.bt_putof));
        assertEquals("请输入限额", ShadowToast.getTextOfLatestToast());
        takeInLateAnswers();   // the unlimited answers of the earlier asks are in before the quota's own
        EditText quota = rule.findViewById(R.id.ed_rule_quota);
        quota.setText("1");
        click(rule.findViewById(R.id.bt_putof));
        assertEquals("每日限额不能低于广告价格", ShadowToast.getTextOfLatestToast());   // below the click price
        // each edit asks the server again: let this answer arrive before the next edit's
        idleUntil(() -> text(rule.getWindow().getDecorView(), R.id.tv_play_counts).matches("\\d+次"));
        quota.setText("10");
        // The expected 20 equals the quota of 10 over the 0.50 exposure price.
        idleUntil(() -> "20次".equals(text(rule.getWindow().getDecorView(), R.id.tv_play_counts)));

        // The merchant's ad account is a live row of the server state, changed in place here.
        JsonObject account = Put.row(server, "adAccounts", "unitId", "2001");
        double balance = account.get("accountBalance").getAsDouble();
        account.addProperty("accountBalance", 1.0);   // pays an exposure, not a click
        JsonArray plans = server.state().table("adPutPlans");
        int before = plans.size();
        // The finally puts the seed balance back even if the wait fails, so the lowered balance
        // does not stay in the shared row.
        try {
            click(rule.findViewById(R.id.bt_putof));
            // The plan is saved even with the short balance; the wait ends when it appears.
            idleUntil(() -> plans.size() > before);
        } finally {
            account.addProperty("accountBalance", balance);
        }
        idleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值") != null);
        JsonObject plan = plans.get(plans.size() - 1).getAsJsonObject();
        // With too little money, the plan is stored as a draft.
        assertEquals("草稿", plan.get("state").getAsString());
        assertEquals(3, plan.getAsJsonArray("hjIdType").size());   // every price of the place goes with a mobile ad
        assertEquals("10", plan.get("quota").getAsString());
        Put.confirm("去充值");
        // Confirming the recharge button is expected to start InvestMoneyActivity.
        assertEquals(InvestMoneyActivity.class.getName(), shadowOf(rule).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void materialListFiltersByTypeAndPosition() {
        // Built with no intent; both approved materials show before any filter is applied.
        SelectMaterielActivity select = Robolectric.buildActivity(SelectMaterielActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        click(select.findViewById(R.id.tv_advertising_type));
        idleUntil(() -> withText(Put.popup(), "移动端广告") != null);
        // Picking the mobile ad type narrows the material types that the next popup offers to one.
        click(Put.item(Put.popup().findViewById(R.id.rv_delivery), "移动端广告"));
        click(select.findViewById(R.id.tv_material_type));
        idleUntil(() -> withText(Put.popup(), "APP开屏广告") != null);
        assertEquals(1, ((RecyclerView) Put.popup().findViewById(R.id.rv_delivery)).getAdapter().getItemCount());
        click(Put.item(Put.popup().findViewById(R.id.rv_delivery), "APP开屏广告"));
        // After both filters only the matching material stays in the list.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(withText(list, "APP开屏广告"));
    }
}
