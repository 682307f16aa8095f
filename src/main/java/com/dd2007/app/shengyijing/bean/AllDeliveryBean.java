/*
 * Holds one courier's id and name. Only the name has a setter, so callers can change the display
 * text while the id stays fixed.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 快递公司
 */
public class AllDeliveryBean {
    private String id;
    private String deliveryTypeName;

    public String getId() {
        return id;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }
}
