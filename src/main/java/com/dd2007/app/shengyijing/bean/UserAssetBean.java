/*
 * Carries one amount, wtxMoney, as a String; it implements Serializable, and the value is returned
 * unparsed.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** The user's assets. */
public class UserAssetBean implements Serializable {
    private String wtxMoney;

    public String getWtxMoney() {
        return wtxMoney;
    }

    public void setWtxMoney(String wtxMoney) {
        this.wtxMoney = wtxMoney;
    }
}
