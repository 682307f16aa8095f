/*
 * A single flat class carries every kind of custom message. messgeType picks which group of public
 * fields is meaningful, and the other groups are not used for that kind. A position message, for
 * example, uses only latitude, longitude and the shared title and imagePath.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * IM 自定义消息的内容，以 JSON 放在自定义消息元素里。
 * messgeType：1 商品，2 位置，3 优惠券，4 订单，5 机器人（自动回复）。
 */
public class CustomMessageData {
    public int messgeType;
    public String title;
    public String imagePath;

    //商品消息
    public String itemId;
    public String itemName;
    public String price;

    //位置消息
    public double latitude;
    public double longitude;

    //优惠券消息
    public String couponId;
    public String preferentialAmount;
    public String preferentialContent;
    public int preferentialType;
    public int couponEffective;
    public String startDate;
    public String endDate;
    public String ceDateNum;

    //订单消息
    public String orderNo;
    public String itemInfo;
    public String recordPayPrice;
    public String createTime;
    public int orderState;

    //机器人消息
    public List<AutoReplyBean> autoReplys;
}
