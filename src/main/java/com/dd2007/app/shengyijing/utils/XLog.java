/*
 * Wraps `android.util.Log` behind the static `DEBUG_MODE` flag, so nothing is written until some
 * caller sets it to true. The two-argument variants take a caller tag and prefix each message with
 * the current thread's name and id. The one-argument variants use the fixed tag "XLOG" with no
 * prefix.
 */
package com.dd2007.app.shengyijing.utils;

import android.util.Log;

public class XLog {

    private static final String TAG = "XLOG";

    /**
     * Public and mutable, and false by default, so all logging is off until it is assigned.
     */
    public static boolean DEBUG_MODE;

    /**
     * Throwing here also blocks instantiation through reflection, not just through a direct `new`.
     */
    private XLog() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Returns, for example, "[worker-15] " for a thread named worker with id 15, and an empty
     * string when debug mode is off.
     */
    public static String getPrefix() {
        if (DEBUG_MODE) {
            StringBuilder builder = new StringBuilder();
            builder.append("[")
                    .append(Thread.currentThread().getName())
                    .append("-")
                    .append(Thread.currentThread().getId())
                    .append("] ");
            return builder.toString();
        }
        return "";
    }

    public static void e(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.e(tag, getPrefix() + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.i(tag, getPrefix() + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.d(tag, getPrefix() + msg);
        }
    }


    public static void v(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.v(tag, getPrefix() + msg);
        }
    }


    public static void i(String msg) {
        if (DEBUG_MODE) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG_MODE) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG_MODE) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (DEBUG_MODE) {
            Log.v(TAG, msg);
        }
    }
}
