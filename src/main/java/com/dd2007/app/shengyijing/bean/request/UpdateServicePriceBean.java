/*
 * Groups one order number with a list of per-item rows, each holding an item id, a quantity and a
 * new unit price as strings. The nested class is static, so rows can be built without an outer
 * instance, and the field names become the JSON keys.
 */
package com.dd2007.app.shengyijing.bean.request;

import java.util.List;

/** New unit prices of an order's items; sent as JSON. */
public class UpdateServicePriceBean {
    private String orderNo;
    /**
     * A null list may be written as null or left out, depending on the JSON library, so set it
     * before sending.
     */
    private List<ItemPricesBean> itemPrices;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<ItemPricesBean> getItemPrices() {
        return itemPrices;
    }

    public void setItemPrices(List<ItemPricesBean> itemPrices) {
        this.itemPrices = itemPrices;
    }

    public static class ItemPricesBean {
        private String itemId;
        /**
         * Quantity and price are both strings, so nothing checks here that they are positive or
         * numeric.
         */
        private String itemNum;
        private String itemPrice;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }
    }
}
