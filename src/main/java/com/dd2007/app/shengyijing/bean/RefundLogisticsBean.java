/*
 * Holds the parsed refund-logistics reply: a top-level code, msg and state flag, then a list of
 * DataBean entries. Each DataBean pairs a delivery type name and an express number with two lists:
 * item for the goods in the parcel and list for the tracking steps. Amounts, counts and times are
 * all kept as Strings, so callers must parse them themselves. Setters store the given references
 * as they are and getters hand the same lists back, so a list changed by a caller changes the bean
 * too.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/** Logistics of a returned parcel; the whole response body, not wrapped in HttpResult. */
public class RefundLogisticsBean {
    private String code;
    private String msg;
    /**
     * A primitive boolean, so it reads false until set; an unset state and a false state look the
     * same.
     */
    private boolean state;
    /**
     * Null until setData is called, so callers reading getData must allow for null as well as an
     * empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One parcel: its express number and delivery type name, the goods inside it (item) and its
     * tracking history (list).
     */
    public static class DataBean {
        private String deliveryTypeName;
        private String expressNo;
        private List<ItemBean> item;
        private List<ListBean> list;

        public String getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public void setDeliveryTypeName(String deliveryTypeName) {
            this.deliveryTypeName = deliveryTypeName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A good in the parcel; itemPrice and itemNum are Strings, so a total such as "12.5" times
         * "2" needs both parsed before it gives 25.
         */
        public static class ItemBean {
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
         * One tracking step: a status text and its time, with newest flagging the latest step;
         * newest is a primitive, so any step never marked reads false.
         */
        public static class ListBean {
            private String status;
            private String time;
            private boolean newest;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public boolean isNewest() {
                return newest;
            }

            public void setNewest(boolean newest) {
                this.newest = newest;
            }
        }
    }
}
