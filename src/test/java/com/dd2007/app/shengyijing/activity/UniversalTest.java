/*
 * Drives one flow through the universal market screens against the test server, in this order. The
 * open-activity list rejects an ended entry. Goods are signed up with a price check. The record
 * list opens the signed-up activity's goods, and deleting the only goods row empties the server's
 * activitySpus for it. Each screen is built from the Intent the previous screen started, so the
 * steps cannot be reordered, and rows read back with where() tie what is shown to what was stored.
 */
package com.dd2007.app.shengyijing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.market.ShowApplyItemActivity;
import com.dd2007.app.shengyijing.ui.activity.market.UniversalActivity;
import com.dd2007.app.shengyijing.ui.activity.market.UniversalApplyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Universal activities: open ones, signing goods up, records, the goods of a record (removal). */
public class UniversalTest extends MarketTestBase {

    @Test
    public void signUpGoodsForAnOpenActivityThenRecordShowsAndRemovesThem() {
        UniversalActivity activity = open(UniversalActivity.class, null);
        RecyclerView offered = shown(activity, R.id.fl_replace).findViewById(R.id.recyclerView);
        // Three open activities are expected, and rows are found by their activity name rather
        // than by position.
        idleUntil(() -> size(offered) == 3);
        assertEquals("报名已结束", text(row(offered, R.id.tv_activityName, "国庆大促"), R.id.tv_apply));
        click(row(offered, R.id.tv_activityName, "国庆大促"));
        // The test relies on the ended row starting nothing, so the next started activity below is
        // the one for 年货节特惠.
        assertEquals("报名已结束", ShadowToast.getTextOfLatestToast());
        click(row(offered, R.id.tv_activityName, "年货节特惠"));
        Intent applyIntent = shadowOf(activity).getNextStartedActivity();

        UniversalApplyActivity apply = open(UniversalApplyActivity.class, applyIntent);
        click(apply.findViewById(R.id.tv_addItem));
        pickGoods(apply, "农夫山泉 550ml");
        RecyclerView goods = apply.findViewById(R.id.recyclerView);
        ((EditText) rows(goods).get(0).findViewById(R.id.et_editsku)).setText("3");
        // A current price of 3 is rejected with a toast as soon as it is typed, before apply is
        // pressed.
        assertEquals("现价不能大于原价", ShadowToast.getTextOfLatestToast());
        ((EditText) rows(goods).get(0).findViewById(R.id.et_editsku)).setText("1.9");
        // With 1.9 the price check passes, so apply saves and finishes the screen.
        click(apply.findViewById(R.id.tv_apply));
        idleUntil(apply::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored sign-up is looked up by its activityTypeId, and its id is what the record
        // screen must hand on.
        JsonObject signUp = where("marketActivities", "activityTypeId", "6001").get(0);

        click(activity.findViewById(R.id.tv_record));
        RecyclerView records = shown(activity, R.id.fl_replace).findViewById(R.id.recyclerView);
        idleUntil(() -> size(records) == 2);
        click(row(records, R.id.tv_title, "年货节特惠"));
        Intent itemsIntent = shadowOf(activity).getNextStartedActivity();
        // The record row passes the stored sign-up's id as the activityId extra.
        assertEquals(signUp.get("id").getAsString(), itemsIntent.getStringExtra("activityId"));

        ShowApplyItemActivity items = open(ShowApplyItemActivity.class, itemsIntent);
        RecyclerView rows = items.findViewById(R.id.recyclerView);
        idleUntil(() -> size(rows) == 1);
        assertEquals("规格:单瓶", text(rows(rows).get(0), R.id.tv_itemSpecification));
        // A fresh sign-up's goods start in the review state.
        assertEquals("审核中", text(rows(rows).get(0), R.id.tv_state));
        click(rows(rows).get(0).findViewById(R.id.iv_del));
        // Deletion needs the dialog's confirm, after which both the list and the server's
        // activitySpus rows for this sign-up are empty.
        clickInDialog("确认");
        idleUntil(() -> size(rows) == 0);
        assertTrue(where("activitySpus", "activityId", signUp.get("id").getAsString()).isEmpty());
    }
}
