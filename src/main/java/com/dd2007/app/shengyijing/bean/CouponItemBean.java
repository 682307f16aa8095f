/*
 * Read-only coupon record. Two int fields decide how the rest is read: preferentialType chooses a
 * shop-wide or a product discount, and couponEffective chooses whether startDate and endDate or
 * ceDateNum give the validity. radioState tells whether the coupon is still being issued. Amounts
 * and counts are strings.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 优惠券
 */
public class CouponItemBean {
    private String id;
    private String preferentialName;
    //优惠金额
    private String preferentialAmount;
    //满多少可用
    private String minimumAmount;
    private String preferentialContent;
    //1 店铺满减，其他为商品满减
    private int preferentialType;
    /**
     * A string here, unlike the int per-person limit on activity products, so parse it before
     * comparing.
     */
    private String limitPerPerson;
    //库存、已领取、已使用、实付金额
    private String stock;
    private String receiveNum;
    private String useNum;
    private String sfMoney;
    //1 固定起止日期，其他为领取后若干天有效
    private int couponEffective;
    /**
     * With couponEffective 1 the coupon is valid from startDate to endDate; with 0 or any other
     * value, ceDateNum days from claiming apply instead.
     */
    private String startDate;
    private String endDate;
    private String ceDateNum;
    //0 发放中，2 已停止
    private int radioState;

    public String getId() {
        return id;
    }

    public String getPreferentialName() {
        return preferentialName;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public int getPreferentialType() {
        return preferentialType;
    }

    public String getLimitPerPerson() {
        return limitPerPerson;
    }

    public String getStock() {
        return stock;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public String getUseNum() {
        return useNum;
    }

    public String getSfMoney() {
        return sfMoney;
    }

    public int getCouponEffective() {
        return couponEffective;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCeDateNum() {
        return ceDateNum;
    }

    /**
     * Only 0 and 2 have a stated meaning; any other value matches neither case.
     */
    public int getRadioState() {
        return radioState;
    }
}
