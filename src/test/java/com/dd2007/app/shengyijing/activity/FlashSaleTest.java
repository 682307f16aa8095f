/*
 * Drives the flash-sale screens end to end: each test opens a screen through the base class, fills
 * the form, hands the picker and SKU-editor results back by hand with receiveResult, and then
 * checks both the toasts and the records the server stored. The first test covers the older apply
 * form, its order of checks and the records tab. The second covers the newer apply screen, its
 * per-spec price check and the not-started list. Prices typed in a child screen only reach the
 * parent once its result intent is fed back, so each open, click and receiveResult must run in
 * that order.
 */
package com.dd2007.app.shengyijing.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.ui.activity.market.VieBuyingActivity;
import com.dd2007.app.shengyijing.ui.activity.market.VieBuyingEditSkuActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.ApplyItemActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.MarketEditSkuActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingApplyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Flash sale, market/ screens (apply, SKU prices, records) and marketNew/ screens (apply, SKU prices, list). */
public class FlashSaleTest extends MarketTestBase {
    /**
     * Computed once when the class loads. The date popup's first offered day is expected to be
     * tomorrow, and the same string later finds the stored sale by its rushToBuyDate.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    @Test
    public void applyForDateAndSceneWithLimitThenRecordsShowIt() {
        VieBuyingActivity activity = open(VieBuyingActivity.class, null);
        View form = shown(activity, R.id.fl_replace);
        // With nothing filled in, the date check fires before any other, so the first toast names
        // the missing date.
        click(form.findViewById(R.id.tv_apply));
        assertEquals("请选择抢购日期", ShadowToast.getTextOfLatestToast());
        // Retries the date and scene taps until their options have arrived, then takes the first
        // date and the earliest scene.
        pickDateAndScene(form);
        assertEquals(TOMORROW, text(form, R.id.tv_select_date));
        assertEquals("10:00场", text(form, R.id.tv_select_scene));

        click(form.findViewById(R.id.tv_addItem));
        // Both goods are ticked in one picker visit; the adapter later holds milk at index 1.
        pickGoods(activity, "金龙鱼大米 5kg", "蒙牛纯牛奶");
        RecyclerView goods = form.findViewById(R.id.recyclerView);
        // The SKU editor hands its prices back to the row.
        click(row(goods, R.id.tv_itemName, "蒙牛纯牛奶").findViewById(R.id.iv_editsku));
        // Takes the SKU editor request so the same intent can carry the editor's answer back
        // below.
        Intent editSku = shadowOf(activity).getNextStartedActivityForResult().intent;
        VieBuyingEditSkuActivity skus = open(VieBuyingEditSkuActivity.class, editSku);
        RecyclerView skuRows = skus.findViewById(R.id.recyclerView);
        ((EditText) rows(skuRows).get(0).findViewById(R.id.edt_price)).setText("2.5");
        click(skus.findViewById(R.id.main_tv_right));
        // Only the first spec has a price, so saving is refused while the second is empty.
        assertEquals("请输入合适的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) rows(skuRows).get(1).findViewById(R.id.edt_price)).setText("11");
        click(skus.findViewById(R.id.main_tv_right));
        // The editor was built apart from the form, so its result must be delivered by hand or the
        // milk row keeps its old prices.
        shadowOf(activity).receiveResult(editSku, android.app.Activity.RESULT_OK, shadowOf(skus).getResultIntent());
        MarketItemBean milk = (MarketItemBean) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(1);
        assertEquals("11", milk.getSkuList().get(1).getEdtPrice());
        // The row keeps the lowest spec price: of 2.5 and 11 that is 2.5.
        assertEquals("2.5", milk.getEdtPrice());   // the lowest spec price
        // The first side-menu action drops the rice row, leaving one item and the count label at
        // 1.
        click(row(goods, R.id.tv_itemName, "金龙鱼大米 5kg").findViewById(R.id.right_menu_1));
        assertEquals("参与商品（1）", text(form, R.id.tv_itemNum));

        // Choosing the limited option makes the per-person limit required, so the next apply is
        // refused until a number is typed.
        click(form.findViewById(R.id.rb_limit));
        click(form.findViewById(R.id.tv_apply));
        assertEquals("请输入限购数量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_limitPerPerson)).setText("2");
        click(form.findViewById(R.id.tv_apply));
        // Saving runs asynchronously, so the looper is idled until the success toast appears.
        idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sale = where("marketActivities", "rushToBuyDate", TOMORROW).get(0);
        assertEquals(10, sale.get("scene").getAsInt());
        assertEquals(2, sale.get("limitPerPerson").getAsInt());
        // The sale's spu record keeps the prices typed in the editor, in spec order.
        JsonArray saved = where("activitySpus", "activityId", sale.get("id").getAsString()).get(0).getAsJsonArray("skuList");
        assertEquals("2.5", saved.get(0).getAsJsonObject().get("activityPrice").getAsString());
        assertEquals("11", saved.get(1).getAsJsonObject().get("activityPrice").getAsString());

        // The records tab lists every flash sale; a record opens its goods.
        View records = shown(activity, R.id.fl_replace);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The new sale plus at least one other; the new one is the first row, as the activityId
        // check below proves.
        idleUntil(() -> size(list) >= 2);
        click(rows(list).get(0));
        Intent items = shadowOf(activity).getNextStartedActivity();
        assertEquals(sale.get("id").getAsString(), items.getStringExtra("activityId"));
        ApplyItemActivity applied = open(ApplyItemActivity.class, items);
        RecyclerView appliedRows = applied.findViewById(R.id.recyclerView);
        // Only milk was left in the sale, so its goods screen lists one row.
        idleUntil(() -> size(appliedRows) == 1);
    }

    @Test
    public void newScreensApplyWithSkuPricesThenNotStartedTabListsIt() {
        VieBuyingApplyActivity apply = open(VieBuyingApplyActivity.class, null);
        // The new screen has no fragment container, so the helpers search from the activity's
        // content root.
        View root = apply.findViewById(android.R.id.content);
        pickDateAndScene(root);
        click(apply.findViewById(R.id.tv_addItem));
        pickGoods(apply, "康师傅红烧牛肉面");
        RecyclerView goods = apply.findViewById(R.id.recyclerView);
        click(apply.findViewById(R.id.tv_apply));
        assertEquals("请设置现价", ShadowToast.getTextOfLatestToast());

        click(rows(goods).get(0).findViewById(R.id.iv_editsku));
        Intent editSku = shadowOf(apply).getNextStartedActivityForResult().intent;
        MarketEditSkuActivity skus = open(MarketEditSkuActivity.class, editSku);
        RecyclerView skuRows = skus.findViewById(R.id.recyclerView);
        ((EditText) rows(skuRows).get(0).findViewById(R.id.et_snap_up_price)).setText("9");
        // The check runs as the price is typed, before any save: 9 is above the first spec's
        // original price.
        assertEquals("现价不能大于原价", ShadowToast.getTextOfLatestToast());
        ((EditText) rows(skuRows).get(0).findViewById(R.id.et_snap_up_price)).setText("4");
        ((EditText) rows(skuRows).get(1).findViewById(R.id.et_snap_up_price)).setText("5");
        click(skus.findViewById(R.id.main_tv_right));
        shadowOf(apply).receiveResult(editSku, android.app.Activity.RESULT_OK, shadowOf(skus).getResultIntent());
        click(apply.findViewById(R.id.tv_apply));
        // The screen closes itself after a successful sign-up, which is the signal to read the
        // server.
        idleUntil(apply::isFinishing);
        // The noodles (spu 5002) can appear in several activities, so type 3 picks the flash-sale
        // record.
        JsonObject spu = where("activitySpus", "itemSpuId", "5002").stream()
                .filter(o -> "3".equals(o.get("type").getAsString())).findFirst().get();
        assertEquals("5", spu.getAsJsonArray("skuList").get(1).getAsJsonObject().get("activityPrice").getAsString());

        com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingActivity sales =
                open(com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingActivity.class, null);
        // The first list inside the view pager is the not-started tab, which must load the new
        // sale.
        RecyclerView notStarted = sales.findViewById(R.id.vp_order_type).findViewById(R.id.recyclerView);
        idleUntil(() -> size(notStarted) > 0);
        click(sales.findViewById(R.id.main_tv_right));
        assertEquals(VieBuyingApplyActivity.class.getName(), shadowOf(sales).getNextStartedActivity().getComponent().getClassName());
    }
}
