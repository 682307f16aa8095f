/*
 * Shows a short toast from any thread, using the application context. When called off the main
 * thread, it reposts itself onto the main looper.
 */
package com.dd2007.app.shengyijing.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dd2007.app.shengyijing.App;

/**
 * Toast 提示
 */
public class T {

    public static void showShort(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showShort(message));
            return;
        }
        Toast.makeText(App.context, message, Toast.LENGTH_SHORT).show();
    }
}
