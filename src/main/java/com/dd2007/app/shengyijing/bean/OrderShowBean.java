/*
 * Describes one order in a list: status codes, delivery type and source, totals, buyer details and
 * remark, plus its items. Only the nested ItemsBean is Serializable, which lets OrderDetailsBean
 * reuse it. The outer order is not Serializable. Every member has a getter alone.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表中的一个订单
 */
public class OrderShowBean {
    private String orderNo;
    //0 待付款，1 待发货，2 待服务，3 已发货，4 已完成，5 已关闭
    private int orderState;
    //0 普通订单，1 拼团中，2 拼团成功，3 拼团失败
    private int orderType;
    //0 未接单，1 已接单，2 待核销消费码
    private int whetherToOrder;
    //0 / 1，见 OrderListFragment
    private int operationState;
    //配送方式："1" 快递，"2" 到店，"3" 上门
    private String mainDistributionType;
    /**
     * mainSource is the order-level source; each item also carries its own source.
     */
    private String mainSource;
    /**
     * mainItemTotal is a string amount, so parse it before any arithmetic.
     */
    private String mainItemTotal;
    //兑换积分
    private String exchangeIntegral;
    private String orderTime;
    private String remark;
    private String userId;
    private String userName;
    private String mobile;
    /**
     * items may be null when absent. Handle both null and an empty list before calling
     * items.get(0).
     */
    private List<ItemsBean> items;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getWhetherToOrder() {
        return whetherToOrder;
    }

    public int getOperationState() {
        return operationState;
    }

    /**
     * This is the order-level delivery type. Each ItemsBean also has a distributionType, and
     * nothing here keeps the two in step.
     */
    public String getMainDistributionType() {
        return mainDistributionType;
    }

    public String getMainSource() {
        return mainSource;
    }

    public String getMainItemTotal() {
        return mainItemTotal;
    }

    public String getExchangeIntegral() {
        return exchangeIntegral;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * 订单中的一个商品。Serializable: it is part of OrderDetailsBean.DataBean, which is put in a Bundle.
     */
    public static class ItemsBean implements Serializable {
        private String itemId;
        private String itemPath;
        private String itemInfo;
        private String itemType;
        private String itemPrice;
        //数量（整数字符串）
        private String itemNum;
        /**
         * source and distributionType are per item and may differ from the order-level main
         * values.
         */
        private String source;
        //"1" 快递，"2" 到店，"3" 上门
        private String distributionType;

        public String getItemId() {
            return itemId;
        }

        public String getItemPath() {
            return itemPath;
        }

        public String getItemInfo() {
            return itemInfo;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        /**
         * Returned as a string: Integer.parseInt turns "2" into 2 but throws on null or "2.0".
         */
        public String getItemNum() {
            return itemNum;
        }

        public String getSource() {
            return source;
        }

        public String getDistributionType() {
            return distributionType;
        }
    }
}
