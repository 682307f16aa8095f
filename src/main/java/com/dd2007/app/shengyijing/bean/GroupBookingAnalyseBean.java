package com.dd2007.app.shengyijing.bean;

/**
 * 拼团分析的一条记录。No caller reads its members yet.
 */
public class GroupBookingAnalyseBean {
}
