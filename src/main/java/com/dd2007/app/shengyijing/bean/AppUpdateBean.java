/*
 * Read-only update record whose SerializedName annotation shows Gson fills it; callers test
 * getStateX for the forced case.
 */
package com.dd2007.app.shengyijing.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 版本更新信息
 */
public class AppUpdateBean {
    private String title;
    //更新内容
    private String value;
    //安装包地址
    private String url;
    //2 为强制更新
    @SerializedName(value = "state", alternate = {"stateX"})
    private int stateX;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Gson reads this from the JSON key state, or from stateX when that key is present instead.
     */
    public int getStateX() {
        return stateX;
    }
}
