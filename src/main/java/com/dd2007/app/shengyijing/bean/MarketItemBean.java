/*
 * Represents one product that can be, or has been, signed up for a marketing activity, together
 * with its specs. Server-supplied fields sit beside local editing state (click, and edtPrice at
 * both product and spec level), so a list can change selection and typed prices in place on the
 * same objects. The whole graph serializes only if the List held in skuList is itself a
 * serializable implementation, because the List interface is not Serializable.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 营销活动中可选/已报名的商品（spu），带规格列表。
 * Serializable (with its nested classes), so it and lists of it can be put in an Intent.
 */
public class MarketItemBean implements Serializable {
    /**
     * id and spuId are separate fields. Only id has a setter, so spuId keeps whatever the response
     * gave.
     */
    private String id;
    private String spuId;
    //商品名称
    private String itemInfo;
    /**
     * itemSpuName is read-only, unlike itemInfo, which setItemInfo can overwrite.
     */
    private String itemSpuName;
    private String imagePath;
    //原价
    private String price;
    //活动价
    private String activityPrice;
    //编辑中的活动价（本地）
    private String edtPrice;
    /**
     * Product-level stock and sales are strings, whereas SkuListBean.itemStock is an int, so any
     * total across specs needs conversion.
     */
    private String itemStock;
    private String sales;
    //订单金额
    private String money;
    //访客数
    private String numberOfVisitors;
    //商品来源
    private String source;
    //首页推荐审核状态："1" 待审核，"2" 审核通过，"3" 审核拒绝
    private String auditState;
    //新客专享审核状态：1 待审核，2 审核通过，3 审核拒绝
    private int shState;
    //是否可选；不可选时 activityName 为已参加的活动
    private boolean state;
    private String activityName;
    //本地选中状态
    private boolean click;
    /**
     * skuList may be null when the response has no specs. setSkuList replaces the whole list
     * reference and does not merge.
     */
    private List<SkuListBean> skuList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getItemSpuName() {
        return itemSpuName;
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

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getEdtPrice() {
        return edtPrice;
    }

    public void setEdtPrice(String edtPrice) {
        this.edtPrice = edtPrice;
    }

    public String getItemStock() {
        return itemStock;
    }

    public void setItemStock(String itemStock) {
        this.itemStock = itemStock;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getMoney() {
        return money;
    }

    public String getNumberOfVisitors() {
        return numberOfVisitors;
    }

    public String getSource() {
        return source;
    }

    public String getAuditState() {
        return auditState;
    }

    public int getShState() {
        return shState;
    }

    public boolean isState() {
        return state;
    }

    public String getActivityName() {
        return activityName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * 商品的一个规格（sku）
     */
    public static class SkuListBean implements Serializable {
        /**
         * Server prices have getters only, while edtPrice also has a setter. Local edits to a spec
         * therefore go to edtPrice, and price, activityPrice and newPeoplePrice stay as parsed.
         */
        private String skuId;
        private String skuName;
        //规格值
        private String specValue;
        //原价
        private String price;
        //活动价、新人价
        private String activityPrice;
        private String newPeoplePrice;
        //编辑中的活动价（本地）
        private String edtPrice;
        /**
         * itemStock is an int, so a missing value reads as 0, the same as out of stock.
         */
        private int itemStock;

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSpecValue() {
            return specValue;
        }

        public String getPrice() {
            return price;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getNewPeoplePrice() {
            return newPeoplePrice;
        }

        public String getEdtPrice() {
            return edtPrice;
        }

        public void setEdtPrice(String edtPrice) {
            this.edtPrice = edtPrice;
        }

        public int getItemStock() {
            return itemStock;
        }
    }

    /**
     * 商品基本信息（以 JSON 字符串下发，如 CouponGoodsBean.items_info）
     */
    public static class ItemsInfoBean implements Serializable {
        /**
         * Both fields have getters only, so their values come from parsing that JSON string into
         * this type.
         */
        private String itemName;
        private String imagePath;

        public String getItemName() {
            return itemName;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
