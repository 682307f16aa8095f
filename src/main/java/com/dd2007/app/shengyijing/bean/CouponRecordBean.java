/*
 * One class serves two lists. Claim records fill the claimer's avatar, name, mobile and time. Use
 * records fill the totals sfMoney and itemDiscount, plus dataList with one entry per use. A caller
 * should read only the fields of the kind of record it loaded.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * 优惠券记录：作为领取记录时是一条领取人；作为使用记录时带合计金额与使用明细 dataList
 */
public class CouponRecordBean {
    //领取人
    private String headImgUrl;
    private String name;
    private String mobile;
    private String time;
    //使用合计
    private String sfMoney;
    private String itemDiscount;
    /**
     * Never initialised here, so it is null unless filled in.
     */
    private List<DataListBean> dataList;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTime() {
        return time;
    }

    public String getSfMoney() {
        return sfMoney;
    }

    public String getItemDiscount() {
        return itemDiscount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One use of the coupon: who used it, when, the amount paid and the discount given, all as
     * strings.
     */
    public static class DataListBean {
        private String userName;
        private String mobile;
        private String sfMoney;
        private String dealTime;
        private String itemDiscount;

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSfMoney() {
            return sfMoney;
        }

        public String getDealTime() {
            return dealTime;
        }

        public String getItemDiscount() {
            return itemDiscount;
        }
    }
}
