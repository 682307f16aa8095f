/*
 * A product entry for a coupon. items_info is raw JSON text that callers must parse themselves,
 * while price and stock are plain strings.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 优惠券适用的商品
 */
public class CouponGoodsBean {
    //商品信息 JSON（MarketItemBean.ItemsInfoBean）
    private String items_info;
    private String price;
    private String itemStock;

    public String getItems_info() {
        return items_info;
    }

    public String getPrice() {
        return price;
    }

    public String getItemStock() {
        return itemStock;
    }
}
