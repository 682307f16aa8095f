package com.dd2007.app.shengyijing.bean.request;

/** An item and the state change to apply (0 off sale, 1 on sale, 5 delete); sent as JSON. */
public class UpdateItemsBean {
    private String spuId;
    private String operType;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }
}
