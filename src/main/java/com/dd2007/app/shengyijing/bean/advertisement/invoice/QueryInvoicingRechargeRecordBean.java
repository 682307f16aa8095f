/*
 * Holds one recharge amount and its time; Serializable since both fields are a primitive or a
 * String.
 */
package com.dd2007.app.shengyijing.bean.advertisement.invoice;

import java.io.Serializable;

/** A recharge that can still be invoiced. */
public class QueryInvoicingRechargeRecordBean implements Serializable {
    /**
     * An int, so fractions cannot be stored; an unset amount reads 0.
     */
    private int paymentAmount;
    private String createTime;

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
