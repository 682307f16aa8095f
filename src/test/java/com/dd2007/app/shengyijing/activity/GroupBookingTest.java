/*
 * Exercises group buying on both screen generations. The older form checks dates and group size
 * before storing a per-spec price. The newer apply screen fills prices through a batch dialog, in
 * deduction or default mode, and the new list opens an analysis of forming groups and removes
 * goods. Dates are accepted from the pickers, goods come through the shared picker, and every
 * result is checked in the server tables that where() reads. noodlesInBatchEdit brings the new
 * screen to the open batch dialog, so both batch tests start from the same state.
 */
package com.dd2007.app.shengyijing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.ui.activity.market.GroupBookingActivity;
import com.dd2007.app.shengyijing.ui.activity.market.ShowApplyItemActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingAnalyseActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingApplyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Group buying, market/ screens (apply, records) and marketNew/ screens (list, apply, analysis). */
public class GroupBookingTest extends MarketTestBase {

    @Test
    public void applyGoodsWithPriceThenRecordShowsIt() {
        GroupBookingActivity activity = open(GroupBookingActivity.class, null);
        View form = shown(activity, R.id.fl_replace);
        click(form.findViewById(R.id.tv_apply));
        // The start time is checked first, so an empty form names it.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.ll_start_time));
        // Each time row opens a date picker; accepting the offered date fills it.
        acceptDate();
        click(form.findViewById(R.id.ll_end_time));
        acceptDate();
        click(form.findViewById(R.id.tv_addItem));
        pickGoods(activity, "农夫山泉 550ml");
        RecyclerView goods = form.findViewById(R.id.recyclerView);
        assertEquals("参与商品（1）", text(form, R.id.tv_itemNum));
        ((EditText) rows(goods).get(0).findViewById(R.id.et_editsku)).setText("1.5");

        ((EditText) form.findViewById(R.id.edt_groupNumber)).setText("1");
        click(form.findViewById(R.id.tv_apply));
        // A group of one is refused; the smallest allowed size is 2.
        assertEquals("拼团人数不能小于2", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_groupNumber)).setText("3");
        click(form.findViewById(R.id.tv_apply));
        idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));

        // Type 4 selects the group-buying record of spu 5001, whose first spec holds the typed
        // 1.5.
        JsonObject spu = where("activitySpus", "itemSpuId", "5001").stream()
                .filter(o -> "4".equals(o.get("type").getAsString())).findFirst().get();
        assertEquals("1.5", spu.getAsJsonArray("skuList").get(0).getAsJsonObject().get("activityPrice").getAsString());
        // A successful sign-up empties the form's goods list.
        assertEquals(0, size(goods));

        // The sign-up switches to the records, newest first; a record opens its goods.
        View records = shown(activity, R.id.fl_replace);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // New records come first, so the first row is the one just signed up, as its activityId
        // shows.
        idleUntil(() -> size(list) > 0);
        click(rows(list).get(0));
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowApplyItemActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(spu.get("activityId").getAsString(), show.getStringExtra("activityId"));
    }

    /** The new apply screen with dates, the noodles picked and the batch price dialog open. */
    private GroupBookingApplyActivity noodlesInBatchEdit() {
        GroupBookingApplyActivity apply = open(GroupBookingApplyActivity.class, null);
        click(apply.findViewById(R.id.ll_start_time));
        acceptDate();
        click(apply.findViewById(R.id.ll_end_time));
        acceptDate();
        click(apply.findViewById(R.id.tv_addItem));
        pickGoods(apply, "康师傅红烧牛肉面");
        // Leaves the batch price dialog open for the caller, which still has to choose a mode and
        // save.
        click(apply.findViewById(R.id.tv_batch_edit));
        return apply;
    }

    @Test
    public void batchDeductionTakesCents() {
        GroupBookingApplyActivity apply = noodlesInBatchEdit();
        // Switches the dialog to deduction, where the amount is taken off each spec's price.
        clickInDialog("立减");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_money)).setText("1.25");
        clickInDialog("保存");
        RecyclerView goods = apply.findViewById(R.id.recyclerView);
        MarketItemBean noodles = (MarketItemBean) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0);
        // Taking 1.25 off leaves 3.25, so the first spec's price is 4.50 and the cents survive.
        assertEquals("3.25", noodles.getSkuList().get(0).getEdtPrice());
    }

    @Test
    public void newScreensApplyByBatchPriceListAnalyseAndRemove() {
        GroupBookingApplyActivity apply = noodlesInBatchEdit();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_money)).setText("8");
        clickInDialog("保存");
        ((EditText) apply.findViewById(R.id.edt_groupNumber)).setText("2");
        click(apply.findViewById(R.id.tv_apply));
        // The new apply screen finishes on success, and the success toast is then read.
        idleUntil(() -> apply.isFinishing());
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JsonObject spu = where("activitySpus", "itemSpuId", "5002").stream()
                .filter(o -> "4".equals(o.get("type").getAsString())).findFirst().get();
        assertEquals("3.60", spu.getAsJsonArray("skuList").get(0).getAsJsonObject().get("activityPrice").getAsString());
        assertEquals("4.40", spu.getAsJsonArray("skuList").get(1).getAsJsonObject().get("activityPrice").getAsString());

        com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingActivity list =
                open(com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> size(rows) > 0);
        // The analyse button passes the row's item id, 5003, to the analysis screen.
        click(row(rows, R.id.tv_skuName, "金龙鱼大米 5kg").findViewById(R.id.btn_analyse));
        Intent analyse = shadowOf(list).getNextStartedActivity();
        assertEquals("5003", analyse.getStringExtra("itemId"));
        JsonObject seedGroup = where("collageGroups", "id", "6303").get(0);
        // Holding the server's lock while adding keeps the table from changing under its own
        // handlers.
        synchronized (server.state()) {   // ten more forming groups: the eleventh is on page 2
            for (int i = 0; i < 10; i++) {
                // Deep copies make each new group a separate object; only the id differs, from
                // 63100 to 63109.
                JsonObject more = seedGroup.deepCopy();
                more.addProperty("id", "6310" + i);
                server.state().table("collageGroups").add(more);
            }
        }
        GroupBookingAnalyseActivity groups = open(GroupBookingAnalyseActivity.class, analyse);
        RecyclerView forming = groups.findViewById(R.id.vp_order_type).findViewById(R.id.recyclerView);
        // Eleven rows, the seed plus ten, means the second page was fetched and appended as well.
        idleUntil(() -> size(forming) == 11);

        // Deleting asks for confirmation first; both the server record and the list row must go.
        click(row(rows, R.id.tv_skuName, "康师傅红烧牛肉面").findViewById(R.id.btn_delete));
        clickInDialog("确认");
        idleUntil(() -> where("activitySpus", "id", spu.get("id").getAsString()).isEmpty());
        idleUntil(() -> rows(rows).stream().noneMatch(r -> "康师傅红烧牛肉面".equals(text(r, R.id.tv_skuName))));
    }
}
