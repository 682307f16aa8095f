/*
 * Holds one goods item as plain String fields plus an int flag and a boolean tick state, with a
 * getter and setter for each; nothing here checks or converts a value. Java serialization can
 * carry a whole item because every field is a String or a primitive.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** An item in the goods lists, and whether it is ticked. */
public class WaresListBean implements Serializable {
    private String spuId;
    private String itemId;
    private String itemName;
    private String itemInfo;
    private String imagePath;
    /**
     * Price is kept as text, so its number format and rounding are whatever the setter was given;
     * parse it before doing arithmetic.
     */
    private String price;
    private String totalSales;
    /**
     * Stock and sales are also strings, so comparing them as text orders "10" before "9"; convert
     * to numbers first.
     */
    private String itemStock;
    private String distributionType;
    /**
     * An int, so it reads 0 until set; this class gives no meaning to any value.
     */
    private int marketIsLock;
    private String itemState;
    /**
     * UI tick state that starts false on every new instance; it is plain mutable state, so every
     * list holding this same object sees the same tick.
     */
    private boolean click;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getItemStock() {
        return itemStock;
    }

    public void setItemStock(String itemStock) {
        this.itemStock = itemStock;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public int getMarketIsLock() {
        return marketIsLock;
    }

    public void setMarketIsLock(int marketIsLock) {
        this.marketIsLock = marketIsLock;
    }

    public String getItemState() {
        return itemState;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
