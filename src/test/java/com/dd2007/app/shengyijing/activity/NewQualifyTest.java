/*
 * Covers new-customer offers on both screen generations. The older form sets per-spec prices in
 * the shared SKU editor, and its records list allows removal after a confirmation. The newer tabs
 * list offers by audit state, and the newer apply screen takes a single price per row. Each test
 * ends by reading the server's activitySpus table, where type 2 marks new-customer records.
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
import com.dd2007.app.shengyijing.ui.activity.market.NewQualifyActivity;
import com.dd2007.app.shengyijing.ui.activity.market.VieBuyingEditSkuActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.NewQualifyApplyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** New-customer offers, market/ screens (apply, records with removal) and marketNew/ screens (audit tabs, apply). */
public class NewQualifyTest extends MarketTestBase {

    @Test
    public void applyWithSkuPricesThenRecordsListAndRemoveIt() {
        NewQualifyActivity activity = open(NewQualifyActivity.class, null);
        View form = shown(activity, R.id.fl_replace);
        click(form.findViewById(R.id.tv_apply));
        // With no goods picked, apply is refused first.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_addItem));
        pickGoods(activity, "蒙牛纯牛奶");
        RecyclerView goods = form.findViewById(R.id.recyclerView);
        click(rows(goods).get(0).findViewById(R.id.iv_editsku));
        Intent editSku = shadowOf(activity).getNextStartedActivityForResult().intent;
        VieBuyingEditSkuActivity skus = open(VieBuyingEditSkuActivity.class, editSku);
        RecyclerView skuRows = skus.findViewById(R.id.recyclerView);
        ((EditText) rows(skuRows).get(0).findViewById(R.id.edt_price)).setText("2");
        ((EditText) rows(skuRows).get(1).findViewById(R.id.edt_price)).setText("9.9");
        click(skus.findViewById(R.id.main_tv_right));
        shadowOf(activity).receiveResult(editSku, android.app.Activity.RESULT_OK, shadowOf(skus).getResultIntent());
        // The row shows the lowest spec price, 2 of 2 and 9.9, printed with one decimal.
        assertEquals("现价：￥2.0", text(rows(goods).get(0), R.id.tv_editsku_text));
        click(form.findViewById(R.id.tv_apply));
        idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject spu = where("activitySpus", "itemSpuId", "5004").stream()
                .filter(o -> "2".equals(o.get("type").getAsString())).findFirst().get();
        // A fresh sign-up is stored with audit state 1.
        assertEquals(1, spu.get("auditState").getAsInt());

        // The sign-up switches to the records (every audit state); removing asks first.
        View records = shown(activity, R.id.fl_replace);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Records of every audit state are listed: the new one plus two others.
        idleUntil(() -> size(list) == 3);
        click(row(list, R.id.tv_itemName, "蒙牛纯牛奶").findViewById(R.id.right_menu_1));
        clickInDialog("确认");
        // Confirming in the dialog removes both the row and the server record.
        idleUntil(() -> size(list) == 2);
        assertTrue(where("activitySpus", "id", spu.get("id").getAsString()).isEmpty());
    }

    @Test
    public void newScreensListByAuditStateAndApplyRefusesGoodsAlreadyOffered() {
        com.dd2007.app.shengyijing.ui.activity.marketNew.NewQualifyActivity tabs =
                open(com.dd2007.app.shengyijing.ui.activity.marketNew.NewQualifyActivity.class, null);
        RecyclerView waiting = tabs.findViewById(R.id.vp_order_type).findViewById(R.id.recyclerView);
        idleUntil(() -> size(waiting) > 0);
        // The first tab lists the noodles first.
        assertEquals("康师傅红烧牛肉面", text(rows(waiting).get(0), R.id.tv_itemName));
        click(tabs.findViewById(R.id.main_tv_right));
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(NewQualifyApplyActivity.class.getName(), open.getComponent().getClassName());

        NewQualifyApplyActivity apply = open(NewQualifyApplyActivity.class, open);
        click(apply.findViewById(R.id.tv_addItem));
        pickGoods(apply, "金龙鱼大米 5kg", "农夫山泉 550ml");
        RecyclerView goods = apply.findViewById(R.id.recyclerView);
        // The picker offers goods already in new-customer offers only greyed out, so one row arrives.
        assertEquals(1, size(goods));
        ((EditText) rows(goods).get(0).findViewById(R.id.et_editsku)).setText("1.8");
        click(apply.findViewById(R.id.tv_apply));
        idleUntil(apply::isFinishing);
        // Whichever good was greyed out, spu 5001 ends with exactly one new-customer record, so no
        // duplicate was written.
        assertEquals(1, where("activitySpus", "itemSpuId", "5001").stream()
                .filter(o -> "2".equals(o.get("type").getAsString())).count());
    }
}
