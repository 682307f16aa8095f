package com.dd2007.app.shengyijing.bean.advertisement;

/** One ad position's play count at a project (queryProjectPlayRecords). */
public class ADVPlayCountBean {
    public String adsensePositionName;
    public int playNumber;
}
