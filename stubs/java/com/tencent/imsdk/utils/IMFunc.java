// Stand-in for Tencent IM SDK's IMFunc: tells the phone's brand from android.os.Build.
package com.tencent.imsdk.utils;

import android.os.Build;

/**
 * Tells the phone's brand by matching Build.MANUFACTURER or Build.BRAND, case-insensitively,
 * against the given names.
 */
public class IMFunc {
    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isBrandMeizu() {
        return is("meizu");
    }

    public static boolean isBrandOppo() {
        return is("oppo");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }
}
