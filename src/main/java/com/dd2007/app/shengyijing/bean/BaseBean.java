package com.dd2007.app.shengyijing.bean;

/**
 * 投放计划提交/修改的结果
 */
public class BaseBean {
    //账户余额是否足够
    public boolean accountBalance;
    //是否未超出限额
    public boolean outQuota;
}
