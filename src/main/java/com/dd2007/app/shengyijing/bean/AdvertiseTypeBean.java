/*
 * A plain id and display-text pair, held in public fields and set directly without accessors.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 广告类型（或时间筛选项）：id 与显示文字
 */
public class AdvertiseTypeBean {
    public String id;
    public String text;
}
