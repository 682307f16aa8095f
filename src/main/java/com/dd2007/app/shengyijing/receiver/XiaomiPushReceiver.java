/*
 * Handles Xiaomi push registration results: on a successful "register" command, the first command
 * argument is treated as the push token. It is stored in ThirdPushTokenMgr and then sent to TIM.
 * Notification clicks get only the base receiver's handling.
 */
package com.dd2007.app.shengyijing.receiver;

import android.content.Context;

import com.dd2007.app.shengyijing.utils.ThirdPushTokenMgr;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.android.agoo.xiaomi.MiPushBroadcastReceiver;

/**
 * 类介绍：小米推送接收器
 */

public class XiaomiPushReceiver extends MiPushBroadcastReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The size checks return null instead of throwing when the argument list is null or
        // shorter than needed.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 is the only value that forwards the token; any other code leaves
            // the stored token unchanged.
            if (message.getResultCode() == 0L) {

                ThirdPushTokenMgr.getInstance().setThirdPushToken(cmdArg1);
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Only the base receiver's handling runs for a notification click.
        super.onNotificationMessageClicked(context, message);

    }
}
