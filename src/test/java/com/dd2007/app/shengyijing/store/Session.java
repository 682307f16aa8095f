package com.dd2007.app.shengyijing.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the account and store tests: a merchant of one's own, and what the outside pickers return. */
abstract class Session extends AppTestBase {
    private static final AtomicInteger NEXT = new AtomicInteger(500);
    private static String albumFile;

    /** A logged-in copy of a seed merchant (13800000001 has a shop, 13800000002 none), so tests leave the seed alone. */
    static JsonObject newMerchant(String seedMobile) {
        int n = NEXT.incrementAndGet();
        JsonObject account = server.state().findAccount(seedMobile).deepCopy();
        JsonObject user = account.getAsJsonObject("user");
        String seedUnit = user.get("unitId").getAsString();
        user.addProperty("mobile", "1370000" + (1000 + n));
        user.addProperty("adminMobile", "1370000" + (1000 + n));
        user.addProperty("unitId", String.valueOf(80000 + n));
        if (account.getAsJsonArray("shops").size() > 0) {
            shop(account, 0).addProperty("id", String.valueOf(70000 + n));
        }
        for (JsonElement m : server.state().table("merchants")) {
            if (m.getAsJsonObject().get("unitId").getAsString().equals(seedUnit)) {
                JsonObject copy = m.getAsJsonObject().deepCopy();
                copy.addProperty("unitId", user.get("unitId").getAsString());
                server.state().table("merchants").add(copy);
                break;
            }
        }
        server.state().table("accounts").add(account);
        login(account);
        return account;
    }

    /** What LoginActivity and the store tab keep after a login. */
    static void login(JsonObject account) {
        String token = server.state().issueToken(account);
        App.getInstance().setToken(token);
        LoginBean bean = GsonUtils.getInstance().fromJson(account.getAsJsonObject("user").toString(), LoginBean.class);
        bean.token = token;
        App.getInstance().setLoginBean(bean);
        SharePreferenceUtil.saveMobile(App.context, bean.mobile);
        if (account.getAsJsonArray("shops").size() > 0) {
            ShopBean.DataBean data = GsonUtils.getInstance().fromJson(account.getAsJsonArray("shops").get(0).toString(), ShopBean.DataBean.class);
            App.getInstance().setShopListBean(data.getShop());
            App.getInstance().setShopViceBean(data.getShopVice());
        }
    }

    static JsonObject shop(JsonObject account, int i) {
        return account.getAsJsonArray("shops").get(i).getAsJsonObject().getAsJsonObject("shop");
    }

    static final String AREAS = "[{\"areaId\":\"320500\",\"areaName\":\"苏州市\"}]";

    /** The shop delivers to chosen areas (苏州市) only. */
    static void withAreas(JsonObject shop) {
        shop.addProperty("whetherNationalArea", 1);
        shop.addProperty("areaData", AREAS);
    }

    static void assertAreasKept(JsonObject shop) {
        assertEquals(1, shop.get("whetherNationalArea").getAsInt());
        assertEquals(AREAS, shop.get("areaData").getAsString());
    }

    /** The place the map picker returns (the map stand-in finds none itself), as its callers read it. */
    static ReverseGeoCodeResult place(String address, String province, String city, String district) {
        Parcel p = Parcel.obtain();
        p.writeInt(0);
        p.writeString(address);
        p.writeString("附近");
        p.writeParcelable(new LatLng(31.3, 120.6), 0);
        p.writeInt(1);
        p.writeString(province);
        p.writeString(city);
        p.writeString(district);
        p.setDataPosition(0);
        return ReverseGeoCodeResult.CREATOR.createFromParcel(p);
    }

    /** Hands a result back to activity for the screen that it started last. */
    static void answer(Activity activity, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, data);
    }

    /** Runs the screen that caller started last and hands its result back to the caller. */
    static <T extends Activity> T through(Activity caller, Class<T> type, java.util.function.Consumer<T> work) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = open(type, started);
        work.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A small JPEG file in the app's files. */
    static File picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Puts the file into the media store that the album picker lists. */
    static void inAlbum(File file) {
        albumFile = file.getAbsolutePath();
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
    }

    /** Picks the album's picture in the album dialog, then waits for the crop and upload. */
    static void pickFromAlbum(Activity activity) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle(activity);
    }

    /** Runs the main looper until the screen's loading indicator is gone (its requests have answered). */
    static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> {
            try {
                Field f = BaseActivity.class.getDeclaredField("loading");
                f.setAccessible(true);
                return !((SVProgressHUD) f.get(activity)).isShowing();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static View button(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    /** The list row (the clickable view) that shows the text, once the list has it. */
    static View row(View root, String text) {
        idleUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The media store: lists the file a test put there. */
    public static class MediaFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{albumFile});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
