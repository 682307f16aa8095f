/*
 * Holds the server's answer to a recharge order. Which fields are filled depends on the pay
 * method, and the rest stay null. Every field has both a getter and a setter, so the object can be
 * built in code as well as parsed.
 */
package com.dd2007.app.shengyijing.bean;

import com.google.gson.annotations.SerializedName;

/** The order the server creates for a recharge: Alipay string, H5 pay url or WeChat pay fields. */
public class PayResultBean {
    private String orderId;
    private String tableDate;
    /**
     * With Gson's default field naming, the JSON key must be exactly PAYURL, upper case included.
     */
    private String PAYURL;
    private String aliPayResult;
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * timestamp is kept as a string, exactly as the server sends it, with no numeric conversion.
     */
    private String timestamp;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTableDate() {
        return tableDate;
    }

    public void setTableDate(String tableDate) {
        this.tableDate = tableDate;
    }

    public String getPAYURL() {
        return PAYURL;
    }

    public void setPAYURL(String PAYURL) {
        this.PAYURL = PAYURL;
    }

    public String getAliPayResult() {
        return aliPayResult;
    }

    public void setAliPayResult(String aliPayResult) {
        this.aliPayResult = aliPayResult;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * Returns the value read from the "package" key, not a field named packageX in the JSON.
     */
    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
