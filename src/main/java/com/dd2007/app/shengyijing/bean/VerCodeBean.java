package com.dd2007.app.shengyijing.bean;

/** Answer to an SMS code request. */
public class VerCodeBean {
    public String randomStr;
}
