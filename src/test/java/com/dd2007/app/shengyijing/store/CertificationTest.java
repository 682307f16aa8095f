/*
 * Walks shop certification from start to finish under Robolectric: the shop type choice, the
 * basic-info form with its validation toasts, the ID photo screen and the submit. It then reads
 * the result back from the stub server's account JSON. Each screen is opened from the intent the
 * previous one started. Results from pickers, the album and the camera are fed back through
 * inherited helpers. The second test starts from a refused shop, checks the status screen for each
 * status and type extra, resubmits through the same forms and reads the detail screen.
 */
package com.dd2007.app.shengyijing.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.store.CertificationActivity;
import com.dd2007.app.shengyijing.ui.activity.store.CertificationDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.store.PhotoCollectActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.CertificationShopActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.CreateShopBasicActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.CreateShopCertificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Shop certification: basic info, licence and ID photos, submit; the status screens. */
public class CertificationTest extends Session {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks Next and checks the toast, so each call fixes which check fails first for the form as
     * it stands.
     */
    private static void next(CreateShopBasicActivity basic, String expectedToast) {
        click(basic.findViewById(R.id.tv_next));
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certifyANewGoodsShop() {
        JsonObject account = newMerchant("13800000002");
        CertificationShopActivity entry = Robolectric.buildActivity(CertificationShopActivity.class).setup().get();
        // Choosing the goods type starts the form with State "0", the value for a new shop.
        click(entry.findViewById(R.id.tv_type_goods));
        Intent started = shadowOf(entry).getNextStartedActivity();
        assertEquals("0", started.getStringExtra("State"));
        CreateShopBasicActivity basic = open(CreateShopBasicActivity.class, started);

        next(basic, "请选择店铺图片");
        // The picture is put in the album before the shop image is clicked, so pickFromAlbum has
        // something to pick.
        inAlbum(picture("logo.jpg"));
        click(basic.findViewById(R.id.img_shop));
        pickFromAlbum(basic);
        // Once an image is chosen, the next missing field reported is the shop name.
        next(basic, "请输入店铺名称");
        ((EditText) basic.findViewById(R.id.et_shop_name)).setText("认证小铺");

        click(basic.findViewById(R.id.rb_person_certificate));
        click(basic.findViewById(R.id.tv_main_type_select));
        Dialog types = ShadowDialog.getLatestDialog();
        // Dialog rows are found in the decor view by their visible text, and the choice takes
        // effect on tv_finish.
        click(row(types.getWindow().getDecorView(), "日用百货"));
        click(types.findViewById(R.id.tv_finish));

        click(basic.findViewById(R.id.tv_distribution_type_select));
        Dialog ways = ShadowDialog.getLatestDialog();
        click(row(ways.getWindow().getDecorView(), "快递"));
        // Choosing 快递 and 到店 is stored below as distributionType "1,2".
        click(row(ways.getWindow().getDecorView(), "到店"));
        click(ways.findViewById(R.id.tv_finish));

        click(basic.findViewById(R.id.tv_select_district));
        // Feeds back the district picker's answer under 1005. The last value given to place, 东城区,
        // becomes the shop's city.
        answer(basic, 1005, new Intent().putExtra("data", place("北京市东城区王府井1号", "北京市", "北京市", "东城区")));
        ((EditText) basic.findViewById(R.id.et_service_phone)).setText("13912345678");
        click(basic.findViewById(R.id.tv_next));

        CreateShopCertificationActivity papers = open(CreateShopCertificationActivity.class, shadowOf(basic).getNextStartedActivity());
        click(papers.findViewById(R.id.tv_submit_audit));
        // The papers screen checks the ID front before the back.
        assertEquals("请选择身份证正面照片", ShadowToast.getTextOfLatestToast());

        // The front of the ID card from the camera screen, the back as the path that screen returns.
        click(papers.findViewById(R.id.img_identity_front));
        through(papers, PhotoCollectActivity.class, photo -> {
            // The surface is given a 480 x 640 size before the shot, and the main looper is then
            // advanced two seconds so the capture and return can finish.
            photo.surfaceChanged(((SurfaceView) photo.findViewById(R.id.surfaceView)).getHolder(), 0, 480, 640);
            click(photo.findViewById(R.id.takePhoto));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
        // Lets the returned photo be applied before the next submit check.
        settle(papers);
        click(papers.findViewById(R.id.tv_submit_audit));
        assertEquals("请选择身份证反面照片", ShadowToast.getTextOfLatestToast());
        click(papers.findViewById(R.id.img_identity_verso));
        // The back is given as a file path in the result, in the form the camera screen returns.
        answer(papers, Activity.RESULT_OK, new Intent().putExtra("filePath", picture("back.jpg").getPath()));
        settle(papers);

        click(papers.findViewById(R.id.tv_submit_audit));
        // Submitting finishes both this screen and the type entry, and starts MainActivity with
        // type "1".
        idleUntil(papers::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        Intent main = shadowOf(papers).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getStringExtra("type"));

        JsonObject shop = shop(account, 0);
        assertEquals("认证小铺", shop.get("shopName").getAsString());
        assertEquals("1,2", shop.get("distributionType").getAsString());
        assertEquals("东城区", shop.get("city").getAsString());
        // After the submit, auditState 1 on the shop and personalState "1" on the user are what
        // the server holds.
        assertEquals(1, shop.get("auditState").getAsInt());
        JsonObject vice = account.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shopVice");
        // Both ID sides are stored as URLs under the server's files path rather than as local
        // paths.
        assertTrue(vice.get("cardFront").getAsString().startsWith(server.baseUrl() + "files/"));
        assertTrue(vice.get("cardReverse").getAsString().startsWith(server.baseUrl() + "files/"));
        assertEquals("1", account.getAsJsonObject("user").get("personalState").getAsString());
    }

    @Test
    public void statusScreensShowPendingAndRefusedThenResubmitTheShop() {
        // The seed mobile's account gets a refused shop with areas set by withAreas and is then
        // logged in, so the screens below read this state.
        JsonObject account = newMerchant(MOBILE);
        shop(account, 0).addProperty("auditState", 3);
        shop(account, 0).addProperty("distributionType", "1,3");
        shop(account, 0).addProperty("shopLogo", server.baseUrl() + "files/logo.jpg");
        withAreas(shop(account, 0));
        login(account);

        // Status "1" keeps the failure panel hidden.
        CertificationActivity pending = open(CertificationActivity.class, new Intent().putExtra("status", "1"));
        assertEquals(View.GONE, pending.findViewById(R.id.fl_verify_failed).getVisibility());

        CertificationActivity refused = open(CertificationActivity.class,
                new Intent().putExtra("status", "3").putExtra("refuseRemark", "证件不清晰"));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.fl_verify_failed).getVisibility());
        assertEquals("证件不清晰", text(refused, R.id.tv_refuseRemark));
        // Type "1" makes the refused screen view-only, with no resubmit button.
        CertificationActivity viewOnly = open(CertificationActivity.class,
                new Intent().putExtra("status", "3").putExtra("type", "1"));
        assertEquals(View.GONE, viewOnly.findViewById(R.id.tv_resubmit).getVisibility());

        click(refused.findViewById(R.id.tv_resubmit));
        CertificationShopActivity entry = open(CertificationShopActivity.class, shadowOf(refused).getNextStartedActivity());
        click(entry.findViewById(R.id.tv_type_goods));
        // Resubmitting fills the form from the shop; the stored address stays (the geocoder finds no place).
        CreateShopBasicActivity basic = open(CreateShopBasicActivity.class, shadowOf(entry).getNextStartedActivity());
        // The wait ends on the toast shown when the stored address finds no place.
        idleUntil(() -> "当前地区无描述".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("晓明便利店", text(basic, R.id.et_shop_name));
        // The express area label reads 已选择 for a shop prepared with withAreas.
        assertEquals("已选择", text(basic, R.id.tv_select_express_distribution_district));
        ((EditText) basic.findViewById(R.id.et_shop_name)).setText("晓明便利店二店");
        ((EditText) basic.findViewById(R.id.et_shangmen_location)).setText("101");
        click(basic.findViewById(R.id.tv_next));
        // 101 is rejected as too large a service range; 3 passes, and the next missing field is
        // the business hours.
        assertEquals("您服务的范围过大，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) basic.findViewById(R.id.et_shangmen_location)).setText("3");
        next(basic, "请选择营业时间");
        click(basic.findViewById(R.id.tv_visit_time));
        StoreBean hours = new StoreBean();
        hours.businessWeek = "12345";
        hours.businessHours = "08:00-12:00,13:00-20:00";
        answer(basic, 1003, new Intent().putExtra("data", hours));
        // businessWeek digits map to weekday names, 1 to 周一 through 5 to 周五, and each
        // comma-separated span of hours goes on its own line.
        assertEquals("周一,周二,周三,周四,周五\n08:00-12:00\n13:00-20:00", text(basic, R.id.tv_visit_time));
        click(basic.findViewById(R.id.tv_next));
        CreateShopCertificationActivity papers = open(CreateShopCertificationActivity.class, shadowOf(basic).getNextStartedActivity());
        for (int id : new int[]{R.id.img_identity_front, R.id.img_identity_verso}) {
            click(papers.findViewById(id));
            // Both ID sides are answered with the same picture path.
            answer(papers, Activity.RESULT_OK, new Intent().putExtra("filePath", picture("card.jpg").getPath()));
            settle(papers);
        }
        click(papers.findViewById(R.id.tv_submit_audit));
        idleUntil(papers::isFinishing);
        // Resubmitting updates the existing shop rather than adding a second one.
        assertEquals(1, account.getAsJsonArray("shops").size());
        assertEquals("晓明便利店二店", shop(account, 0).get("shopName").getAsString());
        // The stored week is the list of names, not the digits "12345".
        assertEquals("周一,周二,周三,周四,周五", shop(account, 0).get("businessWeek").getAsString());
        assertEquals(1, shop(account, 0).get("auditState").getAsInt());
        assertAreasKept(shop(account, 0));

        CertificationDetailActivity detail = Robolectric.buildActivity(CertificationDetailActivity.class).setup().get();
        // The detail screen loads the shop and shows 审核中 for the pending state.
        idleUntil(() -> "审核中".equals(text(detail, R.id.tv_audit_state)));
        assertEquals("晓明便利店二店", text(detail, R.id.tv_shop_name));
        // The admin name and card number come from the account's seed data, not from the forms.
        assertEquals("王晓明", text(detail, R.id.tv_admin_name));
        assertEquals("320508199001011234", text(detail, R.id.tv_card_no));
    }
}
