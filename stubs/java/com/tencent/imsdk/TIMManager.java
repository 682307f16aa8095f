// Stand-in for Tencent IM SDK's TIMManager. There is no IM server here: login and logout succeed
// locally and only set or clear the logged-in user of this process; an offline-push token given while
// somebody is logged in is kept, else refused as the SDK does.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMUserConfig userConfig;
    private String loginUser;
    private TIMOfflinePushToken offlinePushToken;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        loginUser = identifier;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        if (loginUser == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        offlinePushToken = token;
        callBack.onSuccess();
    }

    /** The stand-in's own: the last offline-push token registered, or null. */
    public TIMOfflinePushToken getOfflinePushToken() {
        return offlinePushToken;
    }

    /** The logged-in user's IM id, or null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }
}
