/*
 * Public fields carry the plan data, and only advertisingType and deductionType also have
 * accessors; both routes read and write the same fields. Serialization succeeds only if
 * AdPlaceBean and the list implementations are serializable too, because both lists are written
 * with the object.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

import com.dd2007.app.shengyijing.bean.AdPlaceBean;

import java.io.Serializable;
import java.util.List;

/** An ad put-in plan with its material, places and state; passed between the ad screens. */
public class AdMaterielInfoBean implements Serializable {
    public String id;
    public String materielId;
    public String typeId;
    public String adsensePositionId;
    public String adsensePositionName;
    public String xmName;
    public String state;
    public String reason;
    public String startDate;
    public String timeInterval;
    public String quota;
    /**
     * isQuota, duration and deductionType are ints that read 0 until set, so 0 cannot be told
     * apart from a missing value.
     */
    public int isQuota;
    public int duration;
    public String consumptionAmount;
    public String materielIdjt;
    public String sysOssId;
    public String sysOssName;
    public String linkAddress;
    public String advertisingType;
    public int deductionType;
    /**
     * houseData and houseAllData are separate lists and either is null if never set; guard before
     * iterating.
     */
    public List<AdPlaceBean> houseData;
    public List<AdPlaceBean> houseAllData;

    public String getAdvertisingType() {
        return advertisingType;
    }

    public void setAdvertisingType(String advertisingType) {
        this.advertisingType = advertisingType;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }
}
