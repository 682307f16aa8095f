// Stand-in for blankj utilcode's com.blankj.utilcode.util.Utils: the application the other utils work with.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    /** The application given to init, or else the process's current application. */
    public static Application getApp() {
        if (sApp != null) return sApp;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) sApp = (Application) app;
        } catch (Exception e) {
            throw new IllegalStateException("Utils: no application", e);
        }
        if (sApp == null) throw new IllegalStateException("Utils: no application");
        return sApp;
    }
}
