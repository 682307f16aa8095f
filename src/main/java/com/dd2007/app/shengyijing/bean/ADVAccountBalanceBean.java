package com.dd2007.app.shengyijing.bean;

/**
 * 广告账户余额
 */
public class ADVAccountBalanceBean {
    //账户余额（元）
    public double accountBalance;
}
