package com.dd2007.app.shengyijing.bean;

/**
 * 确认服务/核销消费码的结果。No caller reads its members.
 */
public class OrderLogInfoBean {
}
