/*
 * Holds one SKU's editable values as strings plus the list of WaresSpecBean values that define it,
 * with plain accessors. It does not implement Serializable, though WaresSpecBean does. Price and
 * stock stay text.
 */
package com.dd2007.app.shengyijing.bean.request;

import com.dd2007.app.shengyijing.bean.WaresSpecBean;

import java.util.List;

/** One SKU being edited: its spec values, price, stock and image. */
public class WaresSpecInfoBean {
    private String itemId;
    /**
     * skuName and specName are separate strings, and nothing here builds either from specMsg, so
     * keep them in step when the specs change.
     */
    private String skuName;
    private String specName;
    private String imagePath;
    private String price;
    private String itemStock;
    /**
     * Each spec carries its own click flag, so a WaresSpecBean instance shared between SKUs
     * changes in all of them at once.
     */
    private List<WaresSpecBean> specMsg;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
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

    public String getItemStock() {
        return itemStock;
    }

    public void setItemStock(String itemStock) {
        this.itemStock = itemStock;
    }

    public List<WaresSpecBean> getSpecMsg() {
        return specMsg;
    }

    public void setSpecMsg(List<WaresSpecBean> specMsg) {
        this.specMsg = specMsg;
    }
}
