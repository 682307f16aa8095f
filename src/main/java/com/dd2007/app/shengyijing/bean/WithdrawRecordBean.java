/*
 * Holds one withdrawal row as six String fields, each with a getter and setter. Amount, time and
 * status are all text, so this class never parses or formats them. Unlike most beans here it does
 * not implement Serializable, so it cannot be passed as a Serializable extra.
 */
package com.dd2007.app.shengyijing.bean;

/** A withdrawal. */
public class WithdrawRecordBean {
    private String caozuoPeople;
    private String txTime;
    /**
     * The amount is a string; convert it before summing, since nothing checks that it is numeric.
     */
    private String txMoney;
    private String txStatus;
    private String withdrawalCanal;
    private String txAccount;

    public String getCaozuoPeople() {
        return caozuoPeople;
    }

    public void setCaozuoPeople(String caozuoPeople) {
        this.caozuoPeople = caozuoPeople;
    }

    public String getTxTime() {
        return txTime;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }

    public String getTxMoney() {
        return txMoney;
    }

    public void setTxMoney(String txMoney) {
        this.txMoney = txMoney;
    }

    public String getTxStatus() {
        return txStatus;
    }

    public void setTxStatus(String txStatus) {
        this.txStatus = txStatus;
    }

    public String getWithdrawalCanal() {
        return withdrawalCanal;
    }

    public void setWithdrawalCanal(String withdrawalCanal) {
        this.withdrawalCanal = withdrawalCanal;
    }

    public String getTxAccount() {
        return txAccount;
    }

    public void setTxAccount(String txAccount) {
        this.txAccount = txAccount;
    }
}
