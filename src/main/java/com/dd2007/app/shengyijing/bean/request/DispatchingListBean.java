package com.dd2007.app.shengyijing.bean.request;

import java.io.Serializable;

/** A delivery way of an item (1 express, 2 in store, 3 at home) and whether it is ticked. */
public class DispatchingListBean implements Serializable {
    private String distributionType;
    private String distributionName;
    private boolean click;

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
