/*
 * Checks home-recommend sign-ups in two tests. The first covers a nationwide group sign-up, its
 * records, and the goods screen of an approved group. The second covers a goods sign-up limited to
 * one residential project, with an end date. The form takes the group name, goods, scope and dates
 * in turn, each chosen through pickers or dialogs whose results the test feeds back, and the
 * sign-ups table then shows what was stored. The second test saves a city before opening the
 * project picker and retries the group dialog until the project's groups have loaded.
 */
package com.dd2007.app.shengyijing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.market.HomeRecommendActivity;
import com.dd2007.app.shengyijing.ui.activity.market.HomeRecommendApplyItemActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectProjectActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Home recommend: sign up goods in a new group, records, the goods of a passed group (add, remove). */
public class HomeRecommendTest extends MarketTestBase {

    @Test
    public void signUpNewGroupThenRecordsThenAddAndRemoveGoodsOfPassedGroup() {
        HomeRecommendActivity activity = open(HomeRecommendActivity.class, null);
        View form = shown(activity, R.id.fl_replace);
        click(form.findViewById(R.id.tv_apply));
        // The group name is checked before anything else.
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_group_name)).setText("夏日饮品");
        click(form.findViewById(R.id.tv_addItem));
        pickGoods(activity, "农夫山泉 550ml", "蒙牛纯牛奶");
        // Goods already recommended are offered greyed out.
        assertEquals("参与商品（1）", text(form, R.id.tv_itemNum));
        click(form.findViewById(R.id.tv_apply));
        idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject signUp = where("homeSignUps", "groupName", "夏日饮品").get(0);
        // With no end date chosen, the sign-up is stored as long-term and awaits audit.
        assertEquals("待审核", signUp.get("auditState").getAsString());
        assertEquals("长期", signUp.get("endDate").getAsString());

        View records = shown(activity, R.id.fl_replace);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Waits for the list to refresh with the new group on top, not merely for rows to exist.
        idleUntil(() -> size(list) >= 2 && "夏日饮品".equals(text(rows(list).get(0), R.id.tv_groupName)));
        assertEquals("全国-分组", text(rows(list).get(0), R.id.tv_shop_entrytype));
        // The approved record opens its goods; its activity id is 6601.
        click(row(list, R.id.tv_auditState, "审核通过"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("6601", open.getStringExtra("activityId"));

        HomeRecommendApplyItemActivity goods = open(HomeRecommendApplyItemActivity.class, open);
        RecyclerView items = goods.findViewById(R.id.recyclerView);
        idleUntil(() -> size(items) == 1);
        // The add button is shown for an approved group.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tv_additem).getVisibility());
        click(goods.findViewById(R.id.tv_additem));
        pickGoods(goods, "金龙鱼大米 5kg");
        idleUntil(() -> size(items) == 2);
        // Goods added to an approved group start out under audit.
        assertEquals("审核中", text(row(items, R.id.tv_itemName, "金龙鱼大米 5kg"), R.id.tv_state));

        click(row(items, R.id.tv_itemName, "蒙牛纯牛奶").findViewById(R.id.iv_del));
        clickInDialog("确认");
        idleUntil(() -> size(items) == 1);
        // Removing the milk (spu 5004) deletes its home item on the server too.
        assertTrue(where("homeItems", "spuId", "5004").isEmpty());
    }

    @Test
    public void signUpGoodsOfAProjectGroupWithEndDate() {
        HomeRecommendActivity activity = open(HomeRecommendActivity.class, null);
        View form = shown(activity, R.id.fl_replace);
        click(form.findViewById(R.id.rb_apply_goods));
        // Goods scope with a project: the project row appears and a project becomes required.
        click(form.findViewById(R.id.rb_aty_project));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_project_home).getVisibility());
        click(form.findViewById(R.id.tv_apply));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        // Saves a city in preferences before the project picker opens; the picker then offers two
        // projects.
        SharePreferenceUtil.saveCurrentCityName(activity, "苏州市");
        click(form.findViewById(R.id.tv_add_project));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        MarketSelectProjectActivity projects = open(MarketSelectProjectActivity.class, request);
        RecyclerView houses = projects.findViewById(R.id.recyclerView);
        idleUntil(() -> size(houses) == 2);
        // The click goes to the name view inside the row, which ticks the project.
        click(row(houses, R.id.tv_project_name, "幸福小区").findViewById(R.id.tv_project_name));
        click(projects.findViewById(R.id.tv_finish));
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(projects).getResultIntent());

        // The project's groups come with the nationwide ones.
        idleUntil(() -> {
            if (ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss();   // offered before the project's groups arrived
            }
            click(form.findViewById(R.id.tv_group_name));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() > 1;
        });
        // The second entry is the project's group, id 6402, whose name then fills the label.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("社区团购 >", text(form, R.id.tv_group_name));
        click(form.findViewById(R.id.tv_addItem));
        // Peeks without consuming the picker request, so pickGoods can still take it after the
        // group id is checked.
        assertEquals("6402", shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra("groupingId"));
        pickGoods(activity, "康师傅红烧牛肉面");
        click(form.findViewById(R.id.tv_select_date));
        // Accepting the earliest offered end date gives tomorrow, stored as the end date below.
        acceptDate();
        click(form.findViewById(R.id.tv_apply));
        idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject signUp = where("homeSignUps", "houseName", "幸福小区").get(0);
        assertEquals("6402", signUp.get("groupId").getAsString());
        assertEquals("商品", signUp.get("entrytype").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), signUp.get("endDate").getAsString());
    }
}
