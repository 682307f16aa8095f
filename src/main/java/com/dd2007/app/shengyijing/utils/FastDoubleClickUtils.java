/*
 * Keeps one static timestamp shared by every caller, so an accepted click blocks all clicks for
 * the next 500 ms.
 */
package com.dd2007.app.shengyijing.utils;

import android.os.SystemClock;

/**
 * 防止连续快速点击：距上一次被接受的点击不足 500ms 的点击视为重复。
 */
public class FastDoubleClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -1;

    private FastDoubleClickUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // A value of -1 means no click yet. uptimeMillis does not jump when the wall clock is
        // changed.
        if (lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
