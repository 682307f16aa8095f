/*
 * Holds the shop home page's business figures, all as strings. Every field has a getter and none
 * has a setter, so values can only be set reflectively, as a JSON parser does.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 店铺首页的经营数据
 */
public class MainShopDataBean {
    //客户购买人数
    private String buyersNumber;
    //客单价
    private String customerPrice;
    //当前订单数
    private String nowOrderNumber;
    //支付金额
    private String payMoney;
    //支付套餐数
    private String payPackNumber;
    //总订单数
    private String quantityOrderNumber;
    //待发货、待付款、待服务、待售后
    private String dfhNumber;
    /**
     * These counts are strings like the rest, so a caller must parse them before doing arithmetic.
     * A field missing from the response stays null.
     */
    private String dfkNumber;
    private String dfwNumber;
    private String dshNumber;

    /**
     * Each getter returns the raw string unchanged: null if the field was absent, and never
     * converted to a number.
     */
    public String getBuyersNumber() {
        return buyersNumber;
    }

    public String getCustomerPrice() {
        return customerPrice;
    }

    public String getNowOrderNumber() {
        return nowOrderNumber;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayPackNumber() {
        return payPackNumber;
    }

    public String getQuantityOrderNumber() {
        return quantityOrderNumber;
    }

    public String getDfhNumber() {
        return dfhNumber;
    }

    public String getDfkNumber() {
        return dfkNumber;
    }

    public String getDfwNumber() {
        return dfwNumber;
    }

    public String getDshNumber() {
        return dshNumber;
    }
}
