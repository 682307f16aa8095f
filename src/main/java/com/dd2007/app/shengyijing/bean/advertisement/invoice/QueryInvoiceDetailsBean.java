/*
 * Holds an invoice's details as strings plus a double amount, with plain accessors; it does not
 * implement Serializable.
 */
package com.dd2007.app.shengyijing.bean.advertisement.invoice;

/** An invoice's details. */
public class QueryInvoiceDetailsBean {
    /**
     * Head type and state are strings here, while the history bean keeps fields with the same
     * names as ints; convert when moving values between the two.
     */
    private String invoiceHeadType;
    /**
     * A double, so 0.1 + 0.2 gives 0.30000000000000004; format to two decimals before showing it.
     */
    private double invoiceAmount;
    private String unitName;
    private String dutyParagraph;
    private String emailAddress;
    private String invoiceState;
    /**
     * Null until set; check it before opening or downloading.
     */
    private String invoiceUrl;

    public String getInvoiceHeadType() {
        return invoiceHeadType;
    }

    public void setInvoiceHeadType(String invoiceHeadType) {
        this.invoiceHeadType = invoiceHeadType;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }
}
