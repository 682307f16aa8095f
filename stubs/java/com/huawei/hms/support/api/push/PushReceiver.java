// Stand-in for Huawei push's PushReceiver. No Huawei push service here; a broadcast handed to it
// with a "device_token" extra is passed on to onToken.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent == null ? null : intent.getStringExtra("device_token");
        if (token != null) {
            onToken(context, token);
        }
    }

    public void onToken(Context context, String token) {
    }
}
