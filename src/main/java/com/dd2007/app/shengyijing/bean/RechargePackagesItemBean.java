/*
 * Both amounts are strings with getters and setters, so showing a total means parsing them. For
 * example, a package of 100 with 20 given adds up to 120.
 */
package com.dd2007.app.shengyijing.bean;

/** A recharge package: amount paid and amount given on top. */
public class RechargePackagesItemBean {
    private String rechargeAmount;
    private String presentAmount;

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getPresentAmount() {
        return presentAmount;
    }

    public void setPresentAmount(String presentAmount) {
        this.presentAmount = presentAmount;
    }
}
