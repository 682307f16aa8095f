// Stand-in for TUIKit's ToastUtil: shows an Android Toast in the application's context, on the
// main thread.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows the toast at once on the main thread, else posts it there; with no application, nothing
 * shows.
 */
public class ToastUtil {
    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        Runnable r = () -> {
            Context context = ActivityThread.currentApplication();
            if (context != null) {
                Toast.makeText(context, message, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
