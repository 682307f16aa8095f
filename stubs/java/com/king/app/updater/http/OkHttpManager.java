// Stand-in for AppUpdater's com.king.app.updater.http.OkHttpManager: the HTTP manager an AppUpdater downloads with.
package com.king.app.updater.http;

public class OkHttpManager {
    private static OkHttpManager instance;

    private OkHttpManager() {
    }

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) instance = new OkHttpManager();
        return instance;
    }
}
