/*
 * Holds a stored item for editing in four parts. spu carries the images, category and distribution
 * type; spuDetail carries the detail text; itemGroupMsg carries the group's id and name; and
 * skuList is a list of the request-side WaresSpecInfoBean type. Each part starts null and is set
 * on its own.
 */
package com.dd2007.app.shengyijing.bean;

import com.dd2007.app.shengyijing.bean.request.WaresSpecInfoBean;

import java.util.List;

/** An item as stored, for editing (queryItemsBySpuId). */
public class WaresInfoBean {
    private SpuBean spu;
    private SpuDetailBean spuDetail;
    private ItemGroupMsg itemGroupMsg;
    /**
     * Uses WaresSpecInfoBean from the request package, so a change to that class also changes how
     * loaded SKUs are read.
     */
    private List<WaresSpecInfoBean> skuList;

    public SpuBean getSpu() {
        return spu;
    }

    public void setSpu(SpuBean spu) {
        this.spu = spu;
    }

    public SpuDetailBean getSpuDetail() {
        return spuDetail;
    }

    public void setSpuDetail(SpuDetailBean spuDetail) {
        this.spuDetail = spuDetail;
    }

    public ItemGroupMsg getItemGroupMsg() {
        return itemGroupMsg;
    }

    public void setItemGroupMsg(ItemGroupMsg itemGroupMsg) {
        this.itemGroupMsg = itemGroupMsg;
    }

    public List<WaresSpecInfoBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<WaresSpecInfoBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * Holds only the group's id and name; null until setItemGroupMsg is called.
     */
    public static class ItemGroupMsg {
        private String id;
        private String groupName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    public static class SpuBean {
        /**
         * images is one String, not a list; any splitting into several images is the caller's job.
         */
        private String images;
        private String category_id;
        private String categoryName;
        /**
         * distributionType is a String here, as in ShopListBean.
         */
        private String distributionType;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }
    }

    public static class SpuDetailBean {
        /**
         * itemsDetails is one String holding the whole detail text.
         */
        private String itemsDetails;

        public String getItemsDetails() {
            return itemsDetails;
        }

        public void setItemsDetails(String itemsDetails) {
            this.itemsDetails = itemsDetails;
        }
    }
}
