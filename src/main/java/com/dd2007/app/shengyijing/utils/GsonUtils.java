/*
 * Hands out one Gson built at class load, which callers on any thread can share.
 */
package com.dd2007.app.shengyijing.utils;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
