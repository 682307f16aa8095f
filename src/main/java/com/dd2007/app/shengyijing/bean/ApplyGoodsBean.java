/*
 * Wraps a single count, which reads 0 when unset because it is an int.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 优惠券适用商品数量
 */
public class ApplyGoodsBean {
    private int itemsSum;

    public int getItemsSum() {
        return itemsSum;
    }
}
