/*
 * Holds an item's display data: name, prices, cover image, monthly sales and intro text, followed
 * by three collections. paths lists image paths, specList holds spec strings, and specSku lists
 * the SKUs, each with its own price, image, stock and spec values. selectSku is one more SKU
 * reference, which the caller sets independently of specSku.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/** An item's details with its images and SKUs. */
public class ShopItemDetailsBean {
    private String itemName;
    private String activityTypeName;
    /**
     * price and oriPrice are Strings; a price of "80" and an oriPrice of "100" give a difference
     * of 20 only after both are parsed.
     */
    private String price;
    private String oriPrice;
    private String imagePath;
    private String monthSales;
    /**
     * Held as a String rather than a boolean, so callers compare its text.
     */
    private String isStart;
    private String source;
    private String nappintroduction;
    /**
     * Null until set; each entry wraps one path String.
     */
    private List<PathsBean> paths;
    private List<String> specList;
    private List<SpecSkuBean> specSku;
    /**
     * Null until setSelectSku is called; if it holds an entry taken from specSku, the two share
     * one object, so changes to one show in the other.
     */
    private SpecSkuBean selectSku;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    public String getIsStart() {
        return isStart;
    }

    public void setIsStart(String isStart) {
        this.isStart = isStart;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNappintroduction() {
        return nappintroduction;
    }

    public void setNappintroduction(String nappintroduction) {
        this.nappintroduction = nappintroduction;
    }

    public List<PathsBean> getPaths() {
        return paths;
    }

    public void setPaths(List<PathsBean> paths) {
        this.paths = paths;
    }

    public List<String> getSpecList() {
        return specList;
    }

    public void setSpecList(List<String> specList) {
        this.specList = specList;
    }

    public List<SpecSkuBean> getSpecSku() {
        return specSku;
    }

    public void setSpecSku(List<SpecSkuBean> specSku) {
        this.specSku = specSku;
    }

    public SpecSkuBean getSelectSku() {
        return selectSku;
    }

    public void setSelectSku(SpecSkuBean selectSku) {
        this.selectSku = selectSku;
    }

    public static class PathsBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * stock is a String, so a check such as stock above 0 has to parse it first; for example, "3"
     * becomes 3.
     */
    public static class SpecSkuBean {
        private String price;
        private String imagePath;
        private String stock;
        /**
         * Null until setSpec is called; the list is kept as given, so later edits by the caller
         * show here.
         */
        private List<String> spec;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public List<String> getSpec() {
            return spec;
        }

        public void setSpec(List<String> spec) {
            this.spec = spec;
        }
    }
}
