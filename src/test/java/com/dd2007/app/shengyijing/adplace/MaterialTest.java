/*
 * Covers ad materials. Their list in AdvertisingActivity is filtered, opened in detail and
 * deleted, and image, video, naming and app materials are uploaded. Results are checked in the
 * server's adMateriels table, and uploaded bytes are fetched back from their sysOssUrl. Before
 * each test that table is reset from the seed and FakeMedia is registered, so album and music
 * pickers see only files the test adds. Every list opened through openList is unregistered from
 * EventBus after the test. Upload screens are opened with the Intent slot builds from
 * adsensePositions.
 */
package com.dd2007.app.shengyijing.adplace;

import static com.dd2007.app.shengyijing.adplace.AdPlaceTest.open;
import static com.dd2007.app.shengyijing.adplace.AdPlaceTest.pickInPopup;
import static com.dd2007.app.shengyijing.adplace.AdPlaceTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ADVTypeActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ImageShowActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.MaterialDetailsActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.AndroidAdvActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.AndroidSelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.ImageAdvActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.MusicSelectActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.NamingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.VideoAdvActivity;
import com.dd2007.app.shengyijing.stubserver.ServerState;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Ad materials, their list by type and state, detail and delete, and uploading each type. */
public class MaterialTest extends AppTestBase {

    @Before
    public void setUp() {
        Session.login(server, MOBILE);
        // FakeMedia.FILES is static, so files added by earlier tests are dropped here.
        FakeMedia.FILES.clear();
        // the server lives as long as the JVM: every test starts from the seed's materials
        JsonArray materiels = server.state().table("adMateriels");
        // The array returned by table() is emptied and refilled in place, so the change reaches
        // the table the server reads rather than a copy.
        while (materiels.size() > 0) {
            materiels.remove(0);
        }
        materiels.addAll(ServerState.load().table("adMateriels"));
        Robolectric.setupContentProvider(FakeMedia.class, "media");
    }

    private static int rows(AdvertisingActivity a) {
        ListView list = a.findViewById(R.id.listView);
        // Unlike AdPlaceTest.rows, this assumes the adapter is already set, and footer views are
        // subtracted.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static View row(AdvertisingActivity a, int i) {
        ListView list = a.findViewById(R.id.listView);
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Every list a test opened, kept so tearDown can unregister each one.
     */
    private final List<AdvertisingActivity> lists = new ArrayList<>();

    private AdvertisingActivity openList() {
        return openList(new Intent());
    }

    private AdvertisingActivity openList(Intent intent) {
        AdvertisingActivity list = open(AdvertisingActivity.class, intent);
        lists.add(list);
        // Waits for at least one material row, so callers can count rows at once.
        idleUntil(() -> rows(list) > 0);
        return list;
    }

    /** The lists stay subscribed to EventBus until destroyed: let later tests' refreshes pass them by. */
    @After
    public void tearDown() {
        for (AdvertisingActivity list : lists) {
            EventBus.getDefault().unregister(list);
        }
    }

    /** The newest material whose field has this value, or null. */
    private static JsonObject materiel(String field, String value) {
        JsonObject found = null;
        for (JsonElement e : server.state().table("adMateriels")) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                // Keeps overwriting found, so the last matching row in table order is returned.
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the uploaded file back over HTTP from the URL the server stored, to compare it
        // with what the test wrote.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static File makeFile(String name, String content) throws Exception {
        // Written into the app's cache directory as UTF-8 text, which is enough for byte-for-byte
        // comparison after upload.
        File file = new File(App.context.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The slot of this name as ADVTypeActivity hands it on. */
    private static Intent slot(String lbName) {
        for (JsonElement e : server.state().table("adsensePositions")) {
            if (lbName.equals(e.getAsJsonObject().get("lbName").getAsString())) {
                Bundle extras = new Bundle();
                // The matching position row is converted to AdsenseTypeBean with GsonUtils and put
                // under data as a Serializable.
                extras.putSerializable("data", com.dd2007.app.shengyijing.utils.GsonUtils.getInstance().fromJson(e, AdsenseTypeBean.class));
                return new Intent().putExtras(extras);
            }
        }
        // An unknown slot name fails the test.
        throw new AssertionError(lbName);
    }

    /** Picks the only file the album offers; the crop stand-in hands the copy back. */
    private static void pickFromAlbum(View chooser) {
        click(chooser);
        // The chooser opens an alert dialog, and its item 0 is clicked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idleUntil(() -> true);
    }

    private static View withText(View root, String label) {
        // Buttons count too, since they are TextViews.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first search for the first view whose text equals label, returning null when none
        // matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void uploadImageMaterialThroughTypeChoice() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.fl_adv_matter));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), opened.getComponent().getClassName());
        AdvertisingActivity list = openList(opened);
        assertEquals(4, rows(list));                       // not the other merchant's
        assertEquals("APP开屏广告", text(row(list, 0), R.id.tv_name));
        click(list.findViewById(R.id.tv_ensure));
        ADVTypeActivity types = open(ADVTypeActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView screens = types.findViewById(R.id.lv_supper_show);
        RecyclerView mobile = types.findViewById(R.id.lv_android_show);
        // Three screen slots and one mobile slot are expected, and the second screen slot leads to
        // ImageAdvActivity.
        idleUntil(() -> screens.getAdapter().getItemCount() == 3);
        assertEquals(1, mobile.getAdapter().getItemCount());
        click(screens.getChildAt(1));
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(ImageAdvActivity.class.getName(), next.getComponent().getClassName());

        File picture = makeFile("shop.jpg", "a jpeg");
        // The picture is registered before the screen opens, so the album offers exactly this
        // file.
        FakeMedia.add("images", picture, "shop");
        ImageAdvActivity image = open(ImageAdvActivity.class, next);
        pickFromAlbum(image.findViewById(R.id.img_image_choose));
        // After a pick, the chooser icon is hidden.
        assertEquals(View.GONE, image.findViewById(R.id.img_image_choose).getVisibility());

        click(image.findViewById(R.id.btn_img_preview));
        ImageShowActivity preview = open(ImageShowActivity.class, shadowOf(image).getNextStartedActivity());
        click(preview.findViewById(R.id.iv_image));
        assertTrue(preview.isFinishing());

        // rb_time_five gives the duration of 5 checked on the stored row.
        click(image.findViewById(R.id.rb_time_five));
        click(image.findViewById(R.id.btn_img_submit));
        idleUntil(image::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AdvertisingActivity.class.getName(), shadowOf(image).getNextStartedActivity().getComponent().getClassName());
        JsonObject added = materiel("sysOssName", "shop.jpg");
        assertEquals("审核中", added.get("auditState").getAsString());
        assertEquals("图片广告", added.get("lbName").getAsString());
        assertEquals(5, added.get("duration").getAsInt());
        // The bytes stored on the server must equal the file the test wrote.
        assertArrayEquals("a jpeg".getBytes(StandardCharsets.UTF_8), fetch(added.get("sysOssUrl").getAsString()));
        idleUntil(() -> rows(list) == 5);                  // the list heard "materialRefresh"
        // The new material is listed first.
        assertEquals("图片广告", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void typeFilterDetailAndDelete() {
        AdvertisingActivity list = openList();
        click(list.findViewById(R.id.tv_select_type));
        // Waits until the type popup's list holds five entries, since pickInPopup reads the latest
        // popup at once.
        idleUntil(() -> ((ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView)).getCount() == 5);
        pickInPopup("冠名广告");
        idleUntil(() -> rows(list) == 1);
        row(list, 0).performClick();
        MaterialDetailsActivity detail = open(MaterialDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        // The only naming material has a reason, so the reason panel is shown and the button
        // offers deletion.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_material_reason).getVisibility());
        assertEquals("语音内容不清晰", text(detail.getWindow().getDecorView(), R.id.tv_materiel_reason));
        assertEquals("删除物料", text(detail.getWindow().getDecorView(), R.id.btn_material_dele));

        click(detail.findViewById(R.id.btn_material_dele));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog is searched by its text, and its confirm button is found the same
        // way.
        assertTrue(withText(confirm.getWindow().getDecorView(), "您确认删除物料吗？") != null);
        click(withText(confirm.getWindow().getDecorView(), "确认"));
        idleUntil(detail::isFinishing);
        // Confirming removes 7003 from the server table, and the emptied list then shows no_data.
        assertNull(materiel("wlId", "7003"));
        idleUntil(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data).getVisibility());

        Bundle pending = new Bundle();
        pending.putSerializable("data", com.dd2007.app.shengyijing.utils.GsonUtils.getInstance()
                .fromJson(materiel("wlId", "7002"), com.dd2007.app.shengyijing.bean.AllMaterielBean.class));
        // A material in review, built from its server row as AllMaterielBean, offers to cancel the
        // review instead of deletion and shows no reason panel.
        MaterialDetailsActivity video = open(MaterialDetailsActivity.class, new Intent().putExtras(pending));
        assertEquals("取消审核", text(video.getWindow().getDecorView(), R.id.btn_material_dele));
        assertEquals(View.GONE, video.findViewById(R.id.lin_material_reason).getVisibility());
    }

    @Test
    public void editModeDeletesChosenMaterialsButNotThoseInReview() {
        AdvertisingActivity list = openList();
        click(list.findViewById(R.id.main_tv_right));
        // Entering edit mode leaves materials in review out: four rows become three.
        assertEquals(3, rows(list));                       // 7002 is in review
        assertEquals("删除物料", text(list.getWindow().getDecorView(), R.id.tv_ensure));
        click(list.findViewById(R.id.tv_ensure));
        // Pressing delete with nothing chosen shows a toast.
        assertEquals("请选择物料", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        // Rows 0 and 2 are 7004 and 7001, as the server checks below confirm, which leaves 7003 in
        // place.
        row(list, 2).performClick();
        click(list.findViewById(R.id.tv_ensure));
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(materiel("wlId", "7004"));
        assertNull(materiel("wlId", "7001"));
        assertTrue(materiel("wlId", "7003") != null);
        idleUntil(() -> rows(list) == 1);                  // still editing: 7002 in review stays out
    }

    @Test
    public void videoMustFitItsSlot() throws Exception {
        VideoAdvActivity video = open(VideoAdvActivity.class, slot("视频广告"));
        click(video.findViewById(R.id.btn_video_submit));
        // Submitting with no video chosen shows a toast.
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        File clip = makeFile("clip.mp4", "nine seconds");
        // Robolectric's media player reports 9000 ms for this path, so the clip lasts 9 s, over
        // the 8 s the slot allows by default.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(9000, 0));
        FakeMedia.add("video", clip, "clip");
        pickFromAlbum(video.findViewById(R.id.img_video_thumbnail));
        click(video.findViewById(R.id.btn_video_submit));
        assertEquals("请选择小于等于8秒的视频", ShadowToast.getTextOfLatestToast());

        // With the 15 s option the 9 s clip passes, and the stored row keeps both values: duration
        // 15 and trueDuration 9.
        click(video.findViewById(R.id.rb_time_fifteen));
        click(video.findViewById(R.id.btn_video_submit));
        idleUntil(video::isFinishing);
        JsonObject added = materiel("sysOssName", "clip.mp4");
        assertEquals(15, added.get("duration").getAsInt());
        assertEquals(9, added.get("trueDuration").getAsInt());
        // materielIdjt is stored as the same URL as the file.
        assertEquals(added.get("sysOssUrl").getAsString(), added.get("materielIdjt").getAsString());
    }

    @Test
    public void namingFromTextOrFromChosenMusic() throws Exception {
        NamingActivity naming = open(NamingActivity.class, slot("冠名广告"));
        click(naming.findViewById(R.id.btn_naming_commit));
        // Submitting empty naming text shows a toast.
        assertEquals("请输入冠名内容", ShadowToast.getTextOfLatestToast());
        ((TextView) naming.findViewById(R.id.edt_text)).setText("晓明便利店欢迎您");
        click(naming.findViewById(R.id.rb_female_voice));
        click(naming.findViewById(R.id.btn_naming_commit));
        idleUntil(naming::isFinishing);
        JsonObject spoken = materiel("lbName", "冠名广告");
        assertEquals("冠名广告", spoken.get("lbName").getAsString());
        // The spoken naming is uploaded as a file whose text holds the voice parameters followed
        // by the typed words.
        assertTrue(new String(fetch(spoken.get("sysOssUrl").getAsString()), StandardCharsets.UTF_8).contains("per=0;spd=4;pit=4;晓明便利店欢迎您"));

        File song = makeFile("welcome.mp3", "a tune");
        // The song is registered as audio under the title 開门曲, which is what MusicSelectActivity
        // lists.
        FakeMedia.add("audio", song, "开门曲");
        NamingActivity withMusic = open(NamingActivity.class, slot("冠名广告"));
        click(withMusic.findViewById(R.id.tv_naming_audio_choose));
        Intent pick = shadowOf(withMusic).getNextStartedActivity();
        MusicSelectActivity music = open(MusicSelectActivity.class, pick);
        RecyclerView songs = music.findViewById(R.id.recyclerView);
        assertEquals("开门曲", text(songs.getChildAt(0), R.id.tv_song));
        click(songs.getChildAt(0));
        // The chosen song is handed back to the naming screen with the request Intent that started
        // the picker.
        shadowOf(withMusic).receiveResult(pick, Activity.RESULT_OK, shadowOf(music).getResultIntent());
        assertEquals(View.VISIBLE, withMusic.findViewById(R.id.rl_native_music).getVisibility());
        // Chosen music replaces the text field with the music panel.
        assertEquals(View.GONE, withMusic.findViewById(R.id.edt_text).getVisibility());
        click(withMusic.findViewById(R.id.btn_naming_commit));
        idleUntil(withMusic::isFinishing);
        // With music chosen, the uploaded file is the song itself.
        assertArrayEquals("a tune".getBytes(StandardCharsets.UTF_8), fetch(materiel("sysOssName", "welcome.mp3").get("sysOssUrl").getAsString()));
    }

    @Test
    public void androidMaterialLinksACheckedUrlOrTheShop() throws Exception {
        AndroidAdvActivity app = open(AndroidAdvActivity.class, slot("APP开屏广告"));
        assertEquals("APP开屏广告", text(app.getWindow().getDecorView(), R.id.text_adv_type));
        click(app.findViewById(R.id.btn_img_submit));
        // Submitting with no picture shows a toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        FakeMedia.add("images", makeFile("open.jpg", "splash"), "open");
        pickFromAlbum(app.findViewById(R.id.img_image_choose));
        ((TextView) app.findViewById(R.id.edt_linkAddress)).setText("ftp://shop.example");
        click(app.findViewById(R.id.btn_img_submit));
        // A link starting with ftp is rejected with a toast.
        assertEquals("请输入正确的链接", ShadowToast.getTextOfLatestToast());

        click(app.findViewById(R.id.tv_jump_path));
        // Choosing the shop from the jump-path popup fills the label with the shop's name.
        click(shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_shop));
        assertEquals("晓明便利店", text(app.getWindow().getDecorView(), R.id.tv_jump_path));
        click(app.findViewById(R.id.btn_img_submit));
        idleUntil(app::isFinishing);
        JsonObject added = materiel("sysOssName", "open.jpg");
        // A shop link is stored as linkType 2 with the shop's id and name.
        assertEquals("2", added.get("linkType").getAsString());
        assertEquals("3001", added.get("linkDataId").getAsString());
        assertEquals("晓明便利店", added.get("linkAddress").getAsString());
        assertArrayEquals("splash".getBytes(StandardCharsets.UTF_8), fetch(added.get("sysOssUrl").getAsString()));
    }

    @Test
    public void androidMaterialLinksAChosenGoods() throws Exception {
        AndroidAdvActivity app = open(AndroidAdvActivity.class, slot("APP开屏广告"));
        FakeMedia.add("images", makeFile("goods.jpg", "goods"), "goods");
        pickFromAlbum(app.findViewById(R.id.img_image_choose));
        click(app.findViewById(R.id.tv_jump_path));
        click(shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_goods));
        // Choosing goods as the target shows the goods panel.
        assertEquals(View.VISIBLE, app.findViewById(R.id.ll_goods).getVisibility());
        click(app.findViewById(R.id.btn_img_submit));
        // Submitting with no goods chosen shows a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        click(app.findViewById(R.id.tv_addItem));
        Intent pick = shadowOf(app).getNextStartedActivity();
        AndroidSelectItemActivity goods = open(AndroidSelectItemActivity.class, pick);
        RecyclerView items = goods.findViewById(R.id.recyclerView);
        // Waits for more than one goods row, then picks the first.
        idleUntil(() -> items.getAdapter().getItemCount() > 1);
        click(items.getChildAt(0));
        // The chosen list is read from the result before it is handed back, so its id can be
        // compared below.
        List<MarketItemBean> chosen = (List<MarketItemBean>) shadowOf(goods).getResultIntent().getSerializableExtra("itemBeans");
        shadowOf(app).receiveResult(pick, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        // Once goods are chosen, the add button is hidden.
        assertEquals(View.GONE, app.findViewById(R.id.tv_addItem).getVisibility());
        click(app.findViewById(R.id.btn_img_submit));
        idleUntil(app::isFinishing);
        JsonObject added = materiel("sysOssName", "goods.jpg");
        // A goods link is stored as linkType 1 with the chosen goods' id.
        assertEquals("1", added.get("linkType").getAsString());
        assertEquals(chosen.get(0).getId(), added.get("linkDataId").getAsString());
    }
}
