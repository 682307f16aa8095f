/*
 * Describes one shipped package in one of two shapes. A reader first checks jdOrderId, then uses
 * orderTrack and waybillCode for that route, or list and expressNo for a courier route. Every
 * nested type is Serializable too; without that, writing the outer object together with its lists
 * would fail. The item list is shared by both routes and names the goods in the package. ListBean
 * also has a public isLatestData flag that callers set locally to mark the newest step.
 */
package com.dd2007.app.shengyijing.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 订单的一个包裹的物流信息。京东配送时 jdOrderId 非空，轨迹在 orderTrack、单号在 waybillCode；
 * 否则为快递，轨迹在 list、单号为 expressNo。Serializable, so it can be put in an Intent.
 */
public class LogisticsListBean implements Serializable {
    /**
     * A null or empty value marks a courier package, which is read through list and expressNo.
     */
    private String jdOrderId;
    /**
     * Holds waybill entries, each with one deliveryOrderId.
     */
    private List<WaybillCodeBean> waybillCode;
    private List<OrderTrackBean> orderTrack;
    //快递公司名称与快递单号
    private String deliveryTypeName;
    private String expressNo;
    private List<ListBean> list;
    //包裹内的商品
    private List<ItemBean> item;

    public String getJdOrderId() {
        return jdOrderId;
    }

    public List<WaybillCodeBean> getWaybillCode() {
        return waybillCode;
    }

    public List<OrderTrackBean> getOrderTrack() {
        return orderTrack;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * 京东运单
     */
    public static class WaybillCodeBean implements Serializable {
        private String deliveryOrderId;

        public String getDeliveryOrderId() {
            return deliveryOrderId;
        }
    }

    /**
     * 京东物流轨迹的一步
     */
    public static class OrderTrackBean implements Serializable {
        /**
         * One track step: the message text and its time, both as strings.
         */
        private String content;
        private String msgTime;

        public String getContent() {
            return content;
        }

        public String getMsgTime() {
            return msgTime;
        }
    }

    /**
     * 快递物流轨迹的一步
     */
    public static class ListBean implements Serializable {
        /**
         * Gson reads the step time from the key time, or from timeX when that key is present
         * instead.
         */
        @SerializedName(value = "time", alternate = {"timeX"})
        private String timeX;
        private String status;
        //本地标记：是否为最新一步
        public boolean isLatestData;

        public String getTimeX() {
            return timeX;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * 包裹内的商品
     */
    public static class ItemBean implements Serializable {
        /**
         * All fields are strings, so itemPrice and itemNum must be parsed before any arithmetic.
         */
        private String itemPath;
        private String itemInfo;
        private String itemType;
        private String itemPrice;
        private String itemNum;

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

        public String getItemNum() {
            return itemNum;
        }
    }
}
