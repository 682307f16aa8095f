/*
 * Holds one refund: who asked for it, the refund record (id, number, type, state, amount, remark,
 * instructions, proof, failure reason, times, sign status), the refunded items and a timeline of
 * progress steps. The bean and every nested type are Serializable, but the whole graph serializes
 * only if its List fields hold serializable list implementations. Most fields have both accessors.
 * userId and mobile have getters alone, declared at the end of the class.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;
import java.util.List;

/** A refund with its items and its progress. */
public class RefundListBean implements Serializable {
    /**
     * userId and mobile cannot be set from code, because no setter is declared for them.
     */
    private String userId;
    private String mobile;

    private String refundId;
    private String refundNo;
    /**
     * refundType and refundState are raw int codes with no mapping here, and a missing value reads
     * as 0.
     */
    private int refundType;
    private int refundState;
    private String refundAmount;
    private String refundRemark;
    private String refundInstructions;
    /**
     * refundCredentialsInfo is a plain string. RefundExplainBean has a credentialsPath, but
     * nothing in this class converts one into the other.
     */
    private String refundCredentialsInfo;
    /**
     * refundFailReason and refundSuccessTime stay null when the response omits them.
     */
    private String refundFailReason;
    private String refundSuccessTime;
    /**
     * signStatus and signTime are both strings and are not checked against each other.
     */
    private String signStatus;
    private String signTime;
    private String createTime;
    private String userName;
    /**
     * The delivery type is a string, so compare it by value with equals.
     */
    private String mainDistributionType;
    /**
     * items lists the refunded goods and is null if absent.
     */
    private List<ItemsBean> items;
    /**
     * refunds is the progress timeline. A step is marked by its newest flag, and nothing here
     * makes sure that exactly one step is marked.
     */
    private List<RefundsBean> refunds;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public String getRefundInstructions() {
        return refundInstructions;
    }

    public void setRefundInstructions(String refundInstructions) {
        this.refundInstructions = refundInstructions;
    }

    public String getRefundCredentialsInfo() {
        return refundCredentialsInfo;
    }

    public void setRefundCredentialsInfo(String refundCredentialsInfo) {
        this.refundCredentialsInfo = refundCredentialsInfo;
    }

    public String getRefundFailReason() {
        return refundFailReason;
    }

    public void setRefundFailReason(String refundFailReason) {
        this.refundFailReason = refundFailReason;
    }

    public String getRefundSuccessTime() {
        return refundSuccessTime;
    }

    public void setRefundSuccessTime(String refundSuccessTime) {
        this.refundSuccessTime = refundSuccessTime;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMainDistributionType() {
        return mainDistributionType;
    }

    public void setMainDistributionType(String mainDistributionType) {
        this.mainDistributionType = mainDistributionType;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundsBean> refunds) {
        this.refunds = refunds;
    }

    /**
     * Unlike OrderShowBean.ItemsBean, this refund item keeps only display fields: there is no
     * itemId, source or delivery type, and every value is a string.
     */
    public static class ItemsBean implements Serializable {
        private String itemInfo;
        private String itemPath;
        private String itemPrice;
        private String itemType;
        private String itemNum;

        public String getItemInfo() {
            return itemInfo;
        }

        public void setItemInfo(String itemInfo) {
            this.itemInfo = itemInfo;
        }

        public String getItemPath() {
            return itemPath;
        }

        public void setItemPath(String itemPath) {
            this.itemPath = itemPath;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }
    }

    /**
     * Holds a single proof path as a string, with a getter and a setter.
     */
    public static class RefundExplainBean implements Serializable {
        private String credentialsPath;

        public String getCredentialsPath() {
            return credentialsPath;
        }

        public void setCredentialsPath(String credentialsPath) {
            this.credentialsPath = credentialsPath;
        }
    }

    /**
     * Each step has its display text and time as strings. newest defaults to false when omitted.
     */
    public static class RefundsBean implements Serializable {
        private String refundScheduleText;
        private String refundScheduleTime;
        private boolean newest;

        public String getRefundScheduleText() {
            return refundScheduleText;
        }

        public void setRefundScheduleText(String refundScheduleText) {
            this.refundScheduleText = refundScheduleText;
        }

        public String getRefundScheduleTime() {
            return refundScheduleTime;
        }

        public void setRefundScheduleTime(String refundScheduleTime) {
            this.refundScheduleTime = refundScheduleTime;
        }

        /**
         * Uses the is prefix because newest is a primitive boolean; it returns false for any step
         * the response did not mark.
         */
        public boolean isNewest() {
            return newest;
        }

        public void setNewest(boolean newest) {
            this.newest = newest;
        }
    }

    /**
     * userId is only read through this getter; no code here changes it after parsing.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * mobile is getter-only like userId and is null if the response omits it.
     */
    public String getMobile() {
        return mobile;
    }
}
