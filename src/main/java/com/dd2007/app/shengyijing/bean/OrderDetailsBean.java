/*
 * Wraps an order's detail payload. data holds the status codes, the customer and order record, and
 * the goods and amounts, whose item list reuses OrderShowBean.ItemsBean. The outer wrapper is not
 * Serializable, while DataBean and every type it holds are, so only data can be stored as
 * Serializable. Every member is getter-only.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean {
    /**
     * data is null if the response lacks it, so check the result of getData before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable (with its nested classes), so it can be put in a Bundle.
     */
    public static class DataBean implements Serializable {
        //0 待付款，1 待发货，2 待服务，3 已发货，4 已完成，5 已关闭
        private int orderState;
        //0 未接单，1 已接单，2 待核销消费码
        private int whetherToOrder;
        //"1" 快递，"2" 到店，其他为上门
        private String distributionType;
        //是否有退款
        private boolean isRefund;
        /**
         * kehuInfoMap and itemInfoMap may each be null if absent, independently of the status
         * fields above.
         */
        private KehuInfoMapBean kehuInfoMap;
        private ItemInfoMapBean itemInfoMap;

        public int getOrderState() {
            return orderState;
        }

        public int getWhetherToOrder() {
            return whetherToOrder;
        }

        /**
         * This is a string, so compare it with "1".equals(...), not ==. Any other value, including
         * null or an empty string, falls into the last case described at the field.
         */
        public String getDistributionType() {
            return distributionType;
        }

        /**
         * The doubled Is comes from the field being named isRefund. Renaming either one breaks
         * callers that use this getter.
         */
        public boolean isIsRefund() {
            return isRefund;
        }

        public KehuInfoMapBean getKehuInfoMap() {
            return kehuInfoMap;
        }

        public ItemInfoMapBean getItemInfoMap() {
            return itemInfoMap;
        }

        /**
         * 客户与订单信息
         */
        public static class KehuInfoMapBean implements Serializable {
            /**
             * Every field here is read-only. The times are plain strings in whatever format the
             * server sends.
             */
            private String orderNo;
            private String source;
            private String userName;
            private String mobile;
            private String address;
            //接单人
            private String receivedName;
            private String orderCreateTime;
            //支付方式
            private int payMethod;
            //交易单号、流水号
            private String tradeNo;
            /**
             * systemNo is kept apart from tradeNo; both are strings and neither is derived from
             * the other.
             */
            private String systemNo;
            //支付时间
            private String dealTime;

            public String getOrderNo() {
                return orderNo;
            }

            public String getSource() {
                return source;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getReceivedName() {
                return receivedName;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            /**
             * The int code is not mapped to a name in this class, and 0 also covers a missing
             * value.
             */
            public int getPayMethod() {
                return payMethod;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public String getSystemNo() {
                return systemNo;
            }

            public String getDealTime() {
                return dealTime;
            }
        }

        /**
         * 商品与金额
         */
        public static class ItemInfoMapBean implements Serializable {
            /**
             * All four amounts are strings. Parse them with BigDecimal before arithmetic, because
             * a double sum such as 0.1 + 0.2 gives 0.30000000000000004.
             */
            private String itemTotal;
            private String discountPrice;
            private String freightPrice;
            private String payPrice;
            //订单备注、买家留言
            private String orderRemark;
            /**
             * remark is a separate field from orderRemark, and both are exposed unchanged.
             */
            private String remark;
            /**
             * itemInfoList reuses the order list's item type. A change to OrderShowBean.ItemsBean
             * changes these items too, and that type must stay Serializable for DataBean to
             * serialize.
             */
            private List<OrderShowBean.ItemsBean> itemInfoList;

            public String getItemTotal() {
                return itemTotal;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getFreightPrice() {
                return freightPrice;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public String getRemark() {
                return remark;
            }

            public List<OrderShowBean.ItemsBean> getItemInfoList() {
                return itemInfoList;
            }
        }
    }
}
