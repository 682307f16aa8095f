/*
 * Holds one order taker's id and display name, both getter-only.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 店铺接单人
 */
public class OrderPresonBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
