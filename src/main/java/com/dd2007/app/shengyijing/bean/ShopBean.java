/*
 * Models the shop-detail reply: code, msg and state at the top and one DataBean beneath. DataBean
 * groups three parts: shop (a ShopListBean with the shop's own settings), shopVice (the
 * certificate images) and merchant (a MerchantInfoBean). Among the types declared here, only
 * ShopListBean implements Serializable, so it alone can travel in serialized form apart from the
 * reply. Fields are Strings or ints stored exactly as given; every setter is a plain assignment
 * with no checks or conversion.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** The merchant's shop, its certification data and merchant; the whole response body of shopDetailQuery. */
public class ShopBean {
    private String code;
    private String msg;
    /**
     * Primitive boolean; reads false until set.
     */
    private boolean state;
    /**
     * Null until setData runs; getShop, getShopVice and getMerchant are all reached through it, so
     * check it first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Returns the same DataBean object that is held, not a copy, so edits to it change this reply.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three parts starts null and is set independently, so any one may be missing
     * while the others are present.
     */
    public static class DataBean {
        private ShopListBean shop;
        private ShopViceBean shopVice;
        /**
         * Typed as MerchantInfoBean, so a change to that class changes how this part is read.
         */
        private MerchantInfoBean merchant;

        public ShopListBean getShop() {
            return shop;
        }

        /**
         * Stores the reference as given; passing null clears the shop part.
         */
        public void setShop(ShopListBean shop) {
            this.shop = shop;
        }

        public ShopViceBean getShopVice() {
            return shopVice;
        }

        public void setShopVice(ShopViceBean shopVice) {
            this.shopVice = shopVice;
        }

        public MerchantInfoBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantInfoBean merchant) {
            this.merchant = merchant;
        }

        /**
         * The shop's profile: text fields such as name, logo, address, category, hours and service
         * phone are Strings, while the flags and type codes further down are ints.
         */
        public static class ShopListBean implements Serializable {
            private String id;
            private String shopName;
            private String shopLogo;
            private String ossId;
            private String shopIntroduce;
            private String shopAddress;
            private String longitude;
            private String mainCategory;
            private String mainCategoryName;
            private String distributionType;
            /**
             * Both businessWeek and businessHours are free text; nothing here checks their format.
             */
            private String businessWeek;
            private String businessHours;
            private String serviceScope;
            private String serviceMobile;
            /**
             * An int flag that is 0 until set, so an unset value cannot be told apart from an
             * explicit 0.
             */
            private int whetherNationalArea;
            private String areaData;
            /**
             * shopType, subjectType, auditState and distPlatCommon are int codes; each defaults to
             * 0 and is passed through without any range check.
             */
            private int shopType;
            private int subjectType;
            private int auditState;
            private int distPlatCommon;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getOssId() {
                return ossId;
            }

            public void setOssId(String ossId) {
                this.ossId = ossId;
            }

            public String getShopIntroduce() {
                return shopIntroduce;
            }

            public void setShopIntroduce(String shopIntroduce) {
                this.shopIntroduce = shopIntroduce;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getMainCategory() {
                return mainCategory;
            }

            public void setMainCategory(String mainCategory) {
                this.mainCategory = mainCategory;
            }

            public String getMainCategoryName() {
                return mainCategoryName;
            }

            public void setMainCategoryName(String mainCategoryName) {
                this.mainCategoryName = mainCategoryName;
            }

            public String getDistributionType() {
                return distributionType;
            }

            public void setDistributionType(String distributionType) {
                this.distributionType = distributionType;
            }

            public String getBusinessWeek() {
                return businessWeek;
            }

            public void setBusinessWeek(String businessWeek) {
                this.businessWeek = businessWeek;
            }

            public String getBusinessHours() {
                return businessHours;
            }

            public void setBusinessHours(String businessHours) {
                this.businessHours = businessHours;
            }

            public String getServiceScope() {
                return serviceScope;
            }

            public void setServiceScope(String serviceScope) {
                this.serviceScope = serviceScope;
            }

            public String getServiceMobile() {
                return serviceMobile;
            }

            public void setServiceMobile(String serviceMobile) {
                this.serviceMobile = serviceMobile;
            }

            public int getWhetherNationalArea() {
                return whetherNationalArea;
            }

            public void setWhetherNationalArea(int whetherNationalArea) {
                this.whetherNationalArea = whetherNationalArea;
            }

            public String getAreaData() {
                return areaData;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public int getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(int subjectType) {
                this.subjectType = subjectType;
            }

            /**
             * Returns 0 for a shop whose auditState was never set.
             */
            public int getAuditState() {
                return auditState;
            }

            public void setAuditState(int auditState) {
                this.auditState = auditState;
            }

            public int getDistPlatCommon() {
                return distPlatCommon;
            }

            public void setDistPlatCommon(int distPlatCommon) {
                this.distPlatCommon = distPlatCommon;
            }
        }

        /**
         * Certificate images, one String each for the card front and reverse, the business
         * license, the health permit and any other permit; unlike ShopListBean, it does not
         * implement Serializable.
         */
        public static class ShopViceBean {
            private String cardFront;
            private String cardReverse;
            private String businessLicense;
            private String healthPermit;
            private String otherPermit;

            public String getCardFront() {
                return cardFront;
            }

            public void setCardFront(String cardFront) {
                this.cardFront = cardFront;
            }

            public String getCardReverse() {
                return cardReverse;
            }

            public void setCardReverse(String cardReverse) {
                this.cardReverse = cardReverse;
            }

            public String getBusinessLicense() {
                return businessLicense;
            }

            public void setBusinessLicense(String businessLicense) {
                this.businessLicense = businessLicense;
            }

            public String getHealthPermit() {
                return healthPermit;
            }

            public void setHealthPermit(String healthPermit) {
                this.healthPermit = healthPermit;
            }

            public String getOtherPermit() {
                return otherPermit;
            }

            public void setOtherPermit(String otherPermit) {
                this.otherPermit = otherPermit;
            }
        }
    }
}
