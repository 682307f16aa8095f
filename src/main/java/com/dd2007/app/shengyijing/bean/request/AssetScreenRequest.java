/*
 * Holds the chosen filter as four strings and a list of places, with plain accessors. It is
 * Serializable so the filter can pass between screens, which succeeds only if AdPlaceBean and the
 * list implementation are serializable too.
 */
package com.dd2007.app.shengyijing.bean.request;

import com.dd2007.app.shengyijing.bean.AdPlaceBean;

import java.io.Serializable;
import java.util.List;

/** Filter chosen on a screening screen: time range, in/out, trade type and places. */
public class AssetScreenRequest implements Serializable {
    private String startTime;
    private String endTime;
    private String inOrOut;
    private String tradType;
    /**
     * Null until set; null and an empty list are different states for code that checks it.
     */
    private List<AdPlaceBean> data;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(String inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getTradType() {
        return tradType;
    }

    public void setTradType(String tradType) {
        this.tradType = tradType;
    }

    public List<AdPlaceBean> getData() {
        return data;
    }

    public void setData(List<AdPlaceBean> data) {
        this.data = data;
    }
}
