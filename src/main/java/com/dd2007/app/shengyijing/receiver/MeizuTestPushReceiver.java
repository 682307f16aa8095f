/*
 * Takes the Meizu push id from registration and passes it through ThirdPushTokenMgr to TIM, in the
 * same way as the other vendor receivers.
 */
package com.dd2007.app.shengyijing.receiver;

import android.content.Context;

import com.dd2007.app.shengyijing.utils.ThirdPushTokenMgr;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 类介绍：魅族推送接收器
 */

public class MeizuTestPushReceiver extends MeizuPushReceiver {

    @Override
    public void onRegister(Context context, String pushid) {
        super.onRegister(context, pushid);

        // The id is saved before the upload is called, so the upload sends the new value.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(pushid);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
