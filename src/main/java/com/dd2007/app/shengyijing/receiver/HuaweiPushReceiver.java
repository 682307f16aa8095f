/*
 * Receives the Huawei push token and hands it to ThirdPushTokenMgr, which then passes it on to
 * TIM.
 */
package com.dd2007.app.shengyijing.receiver;

import android.content.Context;

import com.dd2007.app.shengyijing.utils.ThirdPushTokenMgr;
import com.huawei.hms.support.api.push.PushReceiver;

/**
 * 华为推送接收器
 */

public class HuaweiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);

        // The token is stored before setPushTokenToTIM is called, so that call has the new value
        // to send.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
