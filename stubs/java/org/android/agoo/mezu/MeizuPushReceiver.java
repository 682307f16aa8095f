// Stand-in for Umeng's Meizu push receiver. No Meizu push service here; a broadcast handed to it
// with a "pushid" extra is passed on to onRegister.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String pushId = intent == null ? null : intent.getStringExtra("pushid");
        if (pushId != null) {
            onRegister(context, pushId);
        }
    }

    public void onRegister(Context context, String pushid) {
    }
}
