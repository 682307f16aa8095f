/*
 * Holds one selectable project: its id, its names, its province and city codes and names, plus a
 * public isSelected flag that callers toggle directly. Only houseId and name can be read back.
 * houseName and the province and city fields have setters alone.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/**
 * 首页推荐可选的项目（小区）。Serializable, so a list of it can be put in an Intent.
 */
public class MarketProjectBean implements Serializable {
    private String houseId;
    //项目名称
    private String name;
    /**
     * houseName is separate from name, so setHouseName does not change what getName returns.
     */
    private String houseName;
    private String shengCode;
    private String shengName;
    private String shiCode;
    private String shiName;
    //本地选中状态
    public boolean isSelected;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setShengCode(String shengCode) {
        this.shengCode = shengCode;
    }

    public void setShengName(String shengName) {
        this.shengName = shengName;
    }

    public void setShiCode(String shiCode) {
        this.shiCode = shiCode;
    }

    public void setShiName(String shiName) {
        this.shiName = shiName;
    }
}
