/*
 * Describes one client of the shop with contact data, order figures and times, plus a select flag
 * for picking clients from a list. Amounts, counts and times are all Strings, passed through
 * without parsing.
 */
package com.dd2007.app.shengyijing.bean;

/** A client who has ordered from the shop, and whether it is picked for a coupon. */
public class ShopClientBean {
    private String userId;
    private String userName;
    private String mobile;
    private String headImgUrl;
    /**
     * unitPrice, orderNum and itemTotal are text, so summing or sorting them by value needs a
     * parse first; as text, "10" sorts before "9".
     */
    private String unitPrice;
    private String orderNum;
    private String itemTotal;
    /**
     * createTime and updateTime are kept as received text; comparing them as times needs a parse.
     */
    private String createTime;
    private String updateTime;
    /**
     * A primitive boolean that starts false, so each new bean begins unpicked until
     * setSelect(true) is called.
     */
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
