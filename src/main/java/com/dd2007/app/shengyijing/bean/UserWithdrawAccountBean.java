/*
 * Describes one withdrawal account: its id, a channel code with its display text, and three
 * generic parameter Strings. It implements Serializable, so the record can be passed as a whole.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** A withdrawal account (channel 0 Alipay, 1 bank card). */
public class UserWithdrawAccountBean implements Serializable {
    private String id;
    /**
     * The channel code is a String, so checks compare text such as "0" or "1" rather than numbers.
     */
    private String withdrawalCanal;
    private String withdrawalCanalStr;
    /**
     * parameter1 to parameter3 are plain Strings whose meaning this class does not fix.
     */
    private String parameter1;
    private String parameter2;
    private String parameter3;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWithdrawalCanal() {
        return withdrawalCanal;
    }

    public void setWithdrawalCanal(String withdrawalCanal) {
        this.withdrawalCanal = withdrawalCanal;
    }

    public String getWithdrawalCanalStr() {
        return withdrawalCanalStr;
    }

    public void setWithdrawalCanalStr(String withdrawalCanalStr) {
        this.withdrawalCanalStr = withdrawalCanalStr;
    }

    public String getParameter1() {
        return parameter1;
    }

    public void setParameter1(String parameter1) {
        this.parameter1 = parameter1;
    }

    public String getParameter2() {
        return parameter2;
    }

    public void setParameter2(String parameter2) {
        this.parameter2 = parameter2;
    }

    public String getParameter3() {
        return parameter3;
    }

    public void setParameter3(String parameter3) {
        this.parameter3 = parameter3;
    }
}
