/*
 * Holds one price row as three strings with plain accessors. The price stays text, so any
 * arithmetic must parse it first, and an unset field reads null.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

/** One ad position's price (queryProPriceDate). */
public class AdPriceBean {
    private String typeName;
    private String lbName;
    private String price;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLbName() {
        return lbName;
    }

    public void setLbName(String lbName) {
        this.lbName = lbName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
