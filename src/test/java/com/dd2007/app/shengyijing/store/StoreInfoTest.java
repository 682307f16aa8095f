/*
 * Tests the shop, store and merchant-information editors against the test server, each on a fresh
 * copy of a seed merchant from newMerchant. Each test shapes the account, logs in again so the App
 * beans pick up the changes, opens the screen, and checks what the screen shows and which inputs
 * it refuses. It then saves and checks that the change reached the account record. Logo uploads go
 * through an album picture that inAlbum registers, and the shop tests check that the delivery
 * areas set by withAreas survive the save.
 */
package com.dd2007.app.shengyijing.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.mine.StoreMsgActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StoreMsgNewActivity;
import com.dd2007.app.shengyijing.ui.activity.store.UpdateStoreMsgActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.UpdateShopMsgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit the store and shop information; the merchant's certification info. */
public class StoreInfoTest extends Session {

    /**
     * Returns the current text of the TextView with the given id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The shop as the store tab hands it over ("data"). */
    private static Intent shopIntent() {
        // Reads the shop bean that login() put into App, so any change to the account has to be
        // followed by login() before this is called.
        return new Intent().putExtra("data", App.getInstance().getShopListBean());
    }

    @Test
    public void editShopFromTheStoreTab() {
        // newMerchant logs in before withAreas and the ID-card fields change the account, so
        // login() runs again afterwards so the screen sees those changes.
        JsonObject account = newMerchant(MOBILE);
        withAreas(shop(account, 0));
        JsonObject vice = account.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shopVice");
        vice.addProperty("cardFront", "front.jpg");
        vice.addProperty("cardReverse", "back.jpg");
        login(account);
        UpdateShopMsgActivity activity = open(UpdateShopMsgActivity.class, shopIntent());
        assertEquals("晓明便利店", text(activity, R.id.et_shop_name));
        // The two ID-card images are the shopVice's cardFront and cardReverse values set just
        // above.
        assertEquals("front.jpg", RequestBuilder.modelIn(activity.findViewById(R.id.img_identity_front)));
        assertEquals("back.jpg", RequestBuilder.modelIn(activity.findViewById(R.id.img_identity_verso)));
        // The label shows 已选择 because withAreas set whetherNationalArea to 1 with an area list.
        assertEquals("已选择", text(activity, R.id.tv_select_express_distribution_district));
        assertEquals("快递 到店 ", text(activity, R.id.tv_distribution_type_select));
        // The service-time row is hidden on this screen for this shop.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_service_time).getVisibility());

        // A name of a single space is refused like an empty one.
        type(activity, R.id.et_shop_name, " ");
        click(activity.findViewById(R.id.tv_next));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_shop_name, "晓明便利店(旗舰)");
        type(activity, R.id.et_shop_about, "新品上架");
        // inAlbum makes the media provider list this file, and pickFromAlbum picks it and then
        // waits for the upload to finish.
        inAlbum(picture("shop.jpg"));
        click(activity.findViewById(R.id.img_shop));
        pickFromAlbum(activity);
        click(activity.findViewById(R.id.tv_distribution_type_select));
        Dialog ways = ShadowDialog.getLatestDialog();
        // row() climbs from the 上门 text to its clickable ancestor, because the text view itself
        // has no click listener.
        click(row(ways.getWindow().getDecorView(), "上门"));
        click(ways.findViewById(R.id.tv_finish));
        click(activity.findViewById(R.id.tv_next));
        idleUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject shop = shop(account, 0);
        assertEquals("晓明便利店(旗舰)", shop.get("shopName").getAsString());
        assertEquals("新品上架", shop.get("shopIntroduce").getAsString());
        // After the delivery-way dialog, the stored distributionType is "3".
        assertEquals("3", shop.get("distributionType").getAsString());
        // The logo points at the test server's files path, so the picture really was uploaded.
        assertTrue(shop.get("shopLogo").getAsString().startsWith(server.baseUrl() + "files/"));
        assertFalse(shop.get("ossId").getAsString().isEmpty());
        // The address was not touched on this screen, so it keeps the seed's value.
        assertEquals("江苏省苏州市姑苏区人民路100号", shop.get("shopAddress").getAsString());
        assertAreasKept(shop);
    }

    @Test
    public void editStoreReplacesItsLogo() {
        JsonObject account = newMerchant(MOBILE);
        // The preset ossId of 55 lets the test check further down that the new logo upload
        // replaced it.
        shop(account, 0).addProperty("ossId", "55");
        withAreas(shop(account, 0));
        login(account);
        UpdateStoreMsgActivity activity = open(UpdateStoreMsgActivity.class, shopIntent());
        assertEquals("生活超市-便利店", text(activity, R.id.tv_store_type));
        click(activity.findViewById(R.id.fl_store_type));
        // Returns result code 1004 with "21/餐饮美食-快餐小吃"; the label then shows only the part after
        // the slash.
        answer(activity, 1004, new Intent().putExtra("data", "21/餐饮美食-快餐小吃"));
        assertEquals("餐饮美食-快餐小吃", text(activity, R.id.tv_store_type));
        inAlbum(picture("store.jpg"));
        click(activity.findViewById(R.id.fl_store_img));
        pickFromAlbum(activity);
        type(activity, R.id.et_phone_number, "051288888888");
        click(activity.findViewById(R.id.tv_save));
        idleUntil(activity::isFinishing);

        JsonObject shop = shop(account, 0);
        assertEquals("051288888888", shop.get("serviceMobile").getAsString());
        assertFalse("55".equals(shop.get("ossId").getAsString()));
        assertTrue(shop.get("shopLogo").getAsString().startsWith(server.baseUrl() + "files/"));
        assertAreasKept(shop);
    }

    @Test
    public void merchantCertificationInfo() {
        JsonObject account = newMerchant(MOBILE);
        StoreMsgNewActivity activity = Robolectric.buildActivity(StoreMsgNewActivity.class).setup().get();
        // The fields fill from a network response, so the test waits for the admin name before
        // reading the others.
        idleUntil(() -> "王晓明".equals(text(activity, R.id.edt_admin_name)));
        assertEquals("晓明便利店", text(activity, R.id.edt_store_name));
        assertEquals("江苏省苏州市姑苏区", text(activity, R.id.tv_store_address));
        // This merchant already has an admin mobile, so the admin account field is disabled.
        assertFalse(activity.findViewById(R.id.edt_admin_account).isEnabled());

        // An empty merchant name is refused with a toast before anything is sent.
        type(activity, R.id.edt_store_name, "");
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.fl_store_address));
        // Returns result code 1005 with a Hangzhou place. After the save, the address label shows
        // the province, city and district, while the detailed field keeps the full address.
        answer(activity, 1005, new Intent().putExtra("data", place("浙江省杭州市西湖区文三路8号", "浙江省", "杭州市", "西湖区")));
        type(activity, R.id.edt_store_name, "晓明商行");
        type(activity, R.id.edt_admin_idnumber, "330106199202020022");
        click(activity.findViewById(R.id.tv_save));
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> "浙江省杭州市西湖区".equals(text(activity, R.id.tv_store_address)));
        assertEquals("晓明商行", account.getAsJsonObject("user").get("businessName").getAsString());
        // Saving with an ID number leaves cardNoState at 1 in the login bean.
        assertEquals(1, App.getInstance().getLoginBean().cardNoState);
        assertEquals("浙江省杭州市西湖区文三路8号", text(activity, R.id.edt_detailed_address));
        assertEquals("330106199202020022", text(activity, R.id.edt_admin_idnumber));
    }

    @Test
    public void adminAccountTypedByAMerchantWithoutOneIsSaved() {
        JsonObject account = newMerchant(MOBILE);
        // Clearing adminMobile lets the test check that an admin account typed by a merchant who
        // had none is saved.
        account.getAsJsonObject("user").addProperty("adminMobile", "");
        StoreMsgNewActivity activity = Robolectric.buildActivity(StoreMsgNewActivity.class).setup().get();
        idleUntil(() -> "王晓明".equals(text(activity, R.id.edt_admin_name)));
        type(activity, R.id.edt_admin_account, "13912345678");
        click(activity.findViewById(R.id.tv_save));
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13912345678", account.getAsJsonObject("user").get("adminMobile").getAsString());
    }

    @Test
    public void merchantNameAndAddressOnTheOlderScreen() {
        JsonObject account = newMerchant(MOBILE);
        StoreMsgActivity activity = Robolectric.buildActivity(StoreMsgActivity.class).setup().get();
        assertEquals("晓明便利店", text(activity, R.id.tv_store_name));

        // The name is edited in a dialog. An empty value is refused with a toast, and a valid one
        // updates the label and the user's businessName.
        click(activity.findViewById(R.id.fl_store_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_preson)).setText("");
        click(button(dialog, "确认"));
        assertEquals("商家名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_preson)).setText("晓明超市");
        click(button(dialog, "确认"));
        idleUntil(() -> "晓明超市".equals(text(activity, R.id.tv_store_name)));
        assertEquals("晓明超市", account.getAsJsonObject("user").get("businessName").getAsString());

        click(activity.findViewById(R.id.fl_store_address));
        // Returns result code 1005 with a place. The full address string becomes both the label
        // and the user's address field.
        answer(activity, 1005, new Intent().putExtra("data", place("南京市鼓楼区中山路2号", "江苏省", "南京市", "鼓楼区")));
        idleUntil(() -> "南京市鼓楼区中山路2号".equals(text(activity, R.id.tv_store_address)));
        assertEquals("南京市鼓楼区中山路2号", account.getAsJsonObject("user").get("address").getAsString());
    }
}
