// Stand-in for blankj utilcode's com.blankj.utilcode.util.DeviceUtils.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The device maker, e.g. "Xiaomi" or "HUAWEI". */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
