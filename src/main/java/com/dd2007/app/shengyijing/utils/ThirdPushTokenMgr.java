/*
 * Keeps one process-wide vendor push token and hands it to the IM SDK for the logged-in user. A
 * receiver stores the token with setThirdPushToken. setPushTokenToTIM registers it once an IM
 * login exists and remembers the user it succeeded for, so repeated calls do nothing. Both methods
 * and the success callback lock this same instance, so a token that changes mid-request is not
 * recorded as registered.
 */
package com.dd2007.app.shengyijing.utils;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * 厂商推送（华为、小米、魅族）的 token：接收器保存它，再交给 IM 登录用户做离线推送。
 * The token waits until an IM user is logged in; setPushTokenToTIM is called again then.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    /** IM 控制台的离线推送证书 ID（占位，同 UMengUtils 里各厂商的 key） */
    private static final long PUSH_BUSSID = 0;
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;
    private String reportedUser;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public String getThirdPushToken() {
        return thirdPushToken;
    }

    public synchronized void setThirdPushToken(String token) {
        // A different token clears the remembered user, so the next setPushTokenToTIM registers it
        // again. Setting the same token keeps the current registration.
        if (!TextUtils.equals(thirdPushToken, token)) {
            reportedUser = null;
        }
        thirdPushToken = token;
    }

    /** 有 token 且 IM 已登录时登记到当前 IM 用户；同一用户同一 token 只登记一次 */
    public synchronized void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) {
            XLog.i(TAG, "setPushTokenToTIM: no third push token yet");
            return;
        }
        String user = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(user)) {
            XLog.i(TAG, "setPushTokenToTIM: IM not logged in, token kept for later");
            return;
        }
        if (user.equals(reportedUser)) {
            return;
        }
        // Copied here so the callback can tell whether the token it registered is still the
        // current one.
        String token = thirdPushToken;
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(PUSH_BUSSID, token), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                XLog.i(TAG, "setPushTokenToTIM: failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                synchronized (ThirdPushTokenMgr.this) {
                    // Marks the user done only if no newer token arrived while the request was in
                    // flight.
                    if (TextUtils.equals(thirdPushToken, token)) {
                        reportedUser = user;
                    }
                }
                XLog.i(TAG, "setPushTokenToTIM: token " + token + " registered for " + user);
            }
        });
    }
}
