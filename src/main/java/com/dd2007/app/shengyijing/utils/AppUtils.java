/*
 * Static helpers for device info, screen metrics, window dimming, the clipboard, date text, and
 * opening the in-app web page or an external map app. The methods do not depend on each other.
 * copy and appGoMap reach the application context through App.context and SharePreferenceUtil
 * instead of a passed Context.
 */
package com.dd2007.app.shengyijing.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.ui.activity.WebActivity;
import com.dd2007.app.shengyijing.ui.dialog.MapSelectDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用内通用工具
 */
public class AppUtils {

    /**
     * 设备标识（用于登录时上报）
     */
    public static String getIMEI(Context context) {
        // Returns the Settings.Secure ANDROID_ID string, not a hardware IMEI.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 屏幕宽高 {宽, 高}
     */
    public static int[] getDisplayWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Index 0 holds the width and index 1 the height, both in pixels from the current display
        // metrics.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int sp2px(Context context, float spValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 14sp at scaledDensity 2.75
        // gives 38.5 + 0.5 = 39 px.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 设置窗口透明度（弹窗时变暗）
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha runs from 0 (invisible) to 1 (opaque) and applies to the whole activity window.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 复制到剪贴板
     */
    public static boolean copy(String text) {
        ClipboardManager cm = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service or null text returns false and leaves the clipboard
        // unchanged.
        if (cm == null || text == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        // Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String getTime(Date date) {
        return getDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 打开网页地址，parameter 拼在地址后
     */
    public static void appIntentForWeb(Context context, String path, String parameter) {
        String url = path;
        if (StringUtil.checkStr(parameter)) {
            // Joins with & when the path already has a query and with ? otherwise. Path "/shop"
            // with parameter "id=7" gives "/shop?id=7", and "/shop?a=1" gives "/shop?a=1&id=7".
            url = path + (path.contains("?") ? "&" : "?") + parameter;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.WY_URL, url);
        context.startActivity(intent);
    }

    /**
     * 用选择的地图应用导航到该位置，isSave 时记住选择
     */
    public static void appGoMap(Context context, double latitude, double longitude, String title,
                                String mapPackage, boolean isSave) {
        if (isSave) {
            // The choice is saved before the launch check, so it is kept even when the app turns
            // out to be missing.
            SharePreferenceUtil.saveSelectMap(mapPackage);
        }
        String uri;
        // Coordinates go in as their plain double text, and only the title is URI-encoded. Any
        // package other than the two constants, null included, falls to the last scheme.
        if (MapSelectDialog.BAIDU.equals(mapPackage)) {
            uri = "baidumap://map/marker?location=" + latitude + "," + longitude + "&title=" + Uri.encode(title);
        } else if (MapSelectDialog.GAODE.equals(mapPackage)) {
            uri = "androidamap://viewMap?lat=" + latitude + "&lon=" + longitude + "&poiname=" + Uri.encode(title);
        } else {
            uri = "qqmap://map/marker?marker=coord:" + latitude + "," + longitude + ";title:" + Uri.encode(title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Checking for a handler first avoids ActivityNotFoundException when the chosen map app is
        // not installed.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            T.showShort("未安装该地图应用");
        }
    }
}
