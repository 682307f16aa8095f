/*
 * Holds three string keys for one place, with plain accessors and no checks.
 */
package com.dd2007.app.shengyijing.bean.request;

/** A place with its chosen price and consumption type, sent with a put-in plan. */
public class PutOfRecordMaterielBean {
    private String houseId;
    /**
     * A price key, not an amount; copy it unchanged, along with its consumptionType, from the
     * chosen price.
     */
    private String adsensePositionPriceId;
    private String consumptionType;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getAdsensePositionPriceId() {
        return adsensePositionPriceId;
    }

    public void setAdsensePositionPriceId(String adsensePositionPriceId) {
        this.adsensePositionPriceId = adsensePositionPriceId;
    }

    public String getConsumptionType() {
        return consumptionType;
    }

    public void setConsumptionType(String consumptionType) {
        this.consumptionType = consumptionType;
    }
}
