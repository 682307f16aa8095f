// Stand-in for Umeng Push's UmengNotifyClickActivity: an Activity opened from a push notification.
// When its intent carries a non-empty "body" extra (the push payload), onMessage gets that intent
// once the activity is created (or on a new intent); otherwise nothing is delivered.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(final Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("body"))) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            });
        }
    }

    public void onMessage(Intent intent) {
    }
}
