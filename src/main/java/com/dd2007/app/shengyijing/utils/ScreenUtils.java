/*
 * Reads the platform status bar height, with a density-based fallback.
 */
package com.dd2007.app.shengyijing.utils;

import android.content.Context;

/**
 * 屏幕相关尺寸。
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /** 状态栏高度（像素），取系统 dimen status_bar_height，取不到时按 24dp 计 */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        // The fallback rounds to nearest: at density 3, 24 × 3 + 0.5 = 72.5, which truncates to 72
        // px.
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
