/*
 * Read-only record of one product entered in an activity: every field is private and has only a
 * getter. Prices, stock, sales and money are strings, so callers parse them before doing
 * arithmetic. Each entry in skuList carries per-SKU activity price, stock and sales for the same
 * product.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * 活动中报名的商品（spu）
 */
public class ActivitySpuBean {
    private String id;
    private String activityId;
    private String itemSpuId;
    private String itemSpuName;
    private String imagePath;
    //活动价
    private String activityPrice;
    //原价
    private String price;
    //商品总金额
    private String money;
    private String itemStock;
    private String sales;
    private String stateName;
    private String time;
    //每人限购数量，0 为不限购
    private int limitPerPerson;
    /**
     * Never initialised here, so it is null unless filled in.
     */
    private List<SkuListBean> skuList;

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getItemSpuId() {
        return itemSpuId;
    }

    public String getItemSpuName() {
        return itemSpuName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getMoney() {
        return money;
    }

    public String getItemStock() {
        return itemStock;
    }

    public String getSales() {
        return sales;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns 0 both when the value is 0 and when it was never set, and either case means no
     * per-person limit.
     */
    public int getLimitPerPerson() {
        return limitPerPerson;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    /**
     * One SKU of the product, with its own activity price, stock and sales as strings but without
     * the original price that the parent holds.
     */
    public static class SkuListBean {
        private String skuName;
        private String imagePath;
        private String activityPrice;
        private String itemStock;
        private String sales;

        public String getSkuName() {
            return skuName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getItemStock() {
            return itemStock;
        }

        public String getSales() {
            return sales;
        }
    }
}
