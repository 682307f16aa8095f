/*
 * Holds the merchant admin's name and mobile, plus a nested record with the business name, ID
 * number and a province, city and county address. Every field is getter-only.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 商家信息
 */
public class MerchantInfoBean {
    private String adminName;
    private String adminMobile;
    /**
     * merchantMag is null if the response omits it, so check it before reading its fields.
     */
    private MerchantMagBean merchantMag;

    public String getAdminName() {
        return adminName;
    }

    public String getAdminMobile() {
        return adminMobile;
    }

    public MerchantMagBean getMerchantMag() {
        return merchantMag;
    }

    /**
     * The address is stored as four separate strings and nothing here joins them, so any full
     * address has to be built by the caller.
     */
    public static class MerchantMagBean {
        private String businessName;
        //身份证号
        private String cardNo;
        private String shengName;
        private String shiName;
        private String xianName;
        //详细地址
        private String address;

        public String getBusinessName() {
            return businessName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getShengName() {
            return shengName;
        }

        public String getShiName() {
            return shiName;
        }

        public String getXianName() {
            return xianName;
        }

        public String getAddress() {
            return address;
        }
    }
}
