/*
 * Read-only IM account data: the account with its login signature, the app userId it belongs to,
 * and an int loginState.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * IM 账号信息
 */
public class ImAccountResponse {
    private String userId;
    private String imAccount;
    //IM 登录签名
    private String imsign;
    private int loginState;

    public String getUserId() {
        return userId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getImsign() {
        return imsign;
    }

    public int getLoginState() {
        return loginState;
    }
}
