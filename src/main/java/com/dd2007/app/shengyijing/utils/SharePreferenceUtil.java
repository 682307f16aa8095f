/*
 * Keeps login, location and map choice in one private SharedPreferences file, through typed
 * getters and setters over fixed keys. Every write goes through apply, so the value is in memory
 * at once and reaches disk in the background. String getters return "" for a key that was never
 * saved, so callers test for empty text, not null. The map choice methods use App.context instead
 * of a passed Context.
 */
package com.dd2007.app.shengyijing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dd2007.app.shengyijing.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 本地保存的登录信息与设置
 */
public class SharePreferenceUtil {
    /**
     * Renaming the file or any key below leaves values saved earlier unreadable.
     */
    private static final String FILE_NAME = "shengyijing";
    private static final String TOKEN = "token";
    private static final String MOBILE = "mobile";
    private static final String PASSWORD = "password";
    private static final String LOGIN_STATE = "login_state";
    private static final String USER_JSON = "user_json";
    private static final String UM_TOKEN = "um_token";
    private static final String CITY_NAME = "current_city_name";
    private static final String LAT = "current_lat";
    private static final String LON = "current_lon";
    private static final String SELECT_MAP = "select_map";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void saveString(Context context, String key, String value) {
        // apply returns before the disk write finishes. A read right after it comes from the
        // in-memory copy.
        sp(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key) {
        // A missing key reads as an empty string.
        return sp(context).getString(key, "");
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Public, so callers can keep their own flags under their own keys in the same file.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveToken(Context context, String token) {
        saveString(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        return getString(context, TOKEN);
    }

    public static void saveMobile(Context context, String mobile) {
        saveString(context, MOBILE, mobile);
    }

    public static String getMobile(Context context) {
        return getString(context, MOBILE);
    }

    /** 只保存密码的 SHA-256 摘要（小写十六进制），不保存明文 */
    public static void savePassword(Context context, String password) {
        try {
            // password must not be null. It is hashed as its UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, giving 64 characters for the 32-byte
                // digest.
                hex.append(String.format("%02x", b));
            }
            saveString(context, PASSWORD, hex.toString());
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** 保存的密码摘要，见 savePassword */
    public static String getPassword(Context context) {
        // Returns the stored digest, never the plain password. To compare, hash the input the same
        // way as savePassword does.
        return getString(context, PASSWORD);
    }

    public static void saveLoginState(Context context, boolean login) {
        saveBoolean(context, LOGIN_STATE, login);
    }

    /**
     * Stores the JSON text as given. Parsing it back is left to the caller.
     */
    public static void saveUserJsonStr(Context context, String json) {
        saveString(context, USER_JSON, json);
    }

    public static String getUserJsonStr(Context context) {
        return getString(context, USER_JSON);
    }

    public static void saveUmToken(Context context, String umToken) {
        saveString(context, UM_TOKEN, umToken);
    }

    public static String getUmToken(Context context) {
        return getString(context, UM_TOKEN);
    }

    public static void saveCurrentCityName(Context context, String cityName) {
        saveString(context, CITY_NAME, cityName);
    }

    public static String getCurrentCityName(Context context) {
        return getString(context, CITY_NAME);
    }

    public static void saveCurrentLat(Context context, String lat) {
        // Coordinates are kept as text, and "" means none has been saved.
        saveString(context, LAT, lat);
    }

    public static String getCurrentLat(Context context) {
        return getString(context, LAT);
    }

    public static void saveCurrentLon(Context context, String lon) {
        saveString(context, LON, lon);
    }

    public static String getCurrentLon(Context context) {
        return getString(context, LON);
    }

    /**
     * 用户选择记住的地图应用包名
     */
    public static String getSelectMap() {
        // Returns "" when no map has been remembered.
        return getString(App.context, SELECT_MAP);
    }

    public static void saveSelectMap(String mapPackage) {
        saveString(App.context, SELECT_MAP, mapPackage);
    }
}
