// Stand-in for Umeng Push's UmengMessageHandler: lets the app style notifications of arriving
// messages. No message arrives here unless a caller hands one in.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** The notification for a message; null means the default style. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
