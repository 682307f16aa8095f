// Stand-in for AppUpdater (com.king.app.updater.AppUpdater): keeps the update's URL and settings;
// start() downloads and installs nothing, it only logs the request.
package com.king.app.updater;

import android.content.Context;
import android.util.Log;

import com.king.app.updater.http.OkHttpManager;

public class AppUpdater {
    private final Context context;
    private final String url;
    private final int versionCode;
    private final String filename;
    private final boolean vibrate;
    /**
     * Only stored; start never uses it, whereas the library downloads through the given manager.
     */
    private OkHttpManager httpManager;

    private AppUpdater(Context context, Builder builder) {
        this.context = context;
        this.url = builder.url;
        this.versionCode = builder.versionCode;
        this.filename = builder.filename;
        this.vibrate = builder.vibrate;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        Log.i("AppUpdater", "update requested (not downloaded): " + url + " as " + filename);
    }

    public static class Builder {
        private String url;
        private int versionCode;
        private String filename;
        private boolean vibrate;

        /** Sets the download URL (the library's own spelling). */
        public Builder serUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setVibrate(boolean vibrate) {
            this.vibrate = vibrate;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, this);
        }
    }
}
