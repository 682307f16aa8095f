package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/**
 * 广告投放点位（小区/项目）。Serializable, so it can be put in an Intent or Bundle.
 */
public class AdPlaceBean implements Serializable {
    public String houseId;
    public String houseName;
    //项目类型
    public String houseType;
    //广告类型名称
    public String typeName;
    public String address;
    public String sysAreaId;
    //项目图片，多张以逗号分隔
    public String projectPicture;
    //覆盖人群
    public int coveragePopulation;
    //房屋均价
    public String meanPrice;
    //距离（米）
    public String distance;
    //以下为逗号分隔的并列列表
    public String price;
    public String priceId;
    public String consumptionType;
    public String duration;
    //播放次数
    public String num;
    //本地选中状态
    public boolean isSelected;
}
