// Stand-in for Tencent IM SDK's TIMManager. There is no IM server here: login and logout succeed
// locally and only set or clear the logged-in user of this process.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMUserConfig userConfig;
    private String loginUser;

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

    /** The logged-in user's IM id, or null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }
}
