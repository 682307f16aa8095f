/*
 * Holds one history row: an id, a double amount, an apply time and two int codes, with plain
 * accessors.
 */
package com.dd2007.app.shengyijing.bean.advertisement.invoice;

/** One invoice in the history list. */
public class QueryInvoicingHistoryBean {
    private String id;
    /**
     * A double, so 100 prints as "100.0" by default; format it before display.
     */
    private double invoiceAmount;
    private String applyTime;
    /**
     * Both codes are ints and read 0 when absent, so 0 cannot be told apart from a missing value.
     */
    private int invoiceHeadType;
    private int invoiceState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getInvoiceHeadType() {
        return invoiceHeadType;
    }

    public void setInvoiceHeadType(int invoiceHeadType) {
        this.invoiceHeadType = invoiceHeadType;
    }

    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }
}
