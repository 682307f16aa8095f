package com.dd2007.app.shengyijing.bean;

/**
 * 广告账户资金明细的一条记录
 */
public class ADVMoneyDetailBean {
    //名称
    public String name;
    //时间
    public String time;
    //类型："recharge" 充值，其他为消耗
    public String type;
    //金额
    public String amount;
    //实付金额（充值时）
    public String realAmount;
}
