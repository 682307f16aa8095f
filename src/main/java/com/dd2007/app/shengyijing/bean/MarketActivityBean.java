/*
 * Models one marketing activity or sign-up record shared by several activity kinds, so many fields
 * are filled only for some kinds. Every field is exposed through a getter alone. Every field type
 * is String or int, so the Serializable object carries no non-serializable member.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/**
 * 营销活动（通用报名、抢购、拼团、首页推荐的活动或报名记录）。Serializable, so it can be put in a Bundle.
 */
public class MarketActivityBean implements Serializable {
    private String groupId;

    //活动 id
    private String id;
    //抢购活动 id
    private String activatyId;
    //活动名称
    private String activityName;
    /**
     * name sits alongside activityName and this class fills neither from the other, so a caller
     * may need to check both.
     */
    private String name;
    //场次名称
    private String hdName;
    //活动时间
    private String startDate;
    /**
     * endDate pairs with startDate. Both are plain strings, so comparing or ordering dates needs
     * parsing by the caller.
     */
    private String endDate;
    //报名时间
    private String signUpStartDate;
    private String signUpEndDate;
    //1 未开始，2 进行中，3 已结束
    private int state;
    //状态名称：未开始、进行中、已结束
    private String stateName;
    //审核状态：待审核、审核拒绝、审核通过
    private String auditState;
    //首页推荐分组
    private String groupName;
    //推荐项目，空为全国
    private String houseName;
    private String entrytype;
    //报名商品数
    private String num;
    //报名商品数（可能带小数，如 "3.00"）
    private String spuNum;
    //抢购场次
    private String scene;
    //抢购日期
    private String qgday;
    //星期
    private String xingqi;
    /**
     * time is a separate string from qgday and scene, and nothing here combines them.
     */
    private String time;
    //实付金额
    private String sfMoney;
    //订单数
    private int orderNum;
    //付款人数
    private int payNum;
    //每人限购数量，0 为不限购
    private int limitPerPerson;

    public String getId() {
        return id;
    }

    public String getActivatyId() {
        return activatyId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getName() {
        return name;
    }

    public String getHdName() {
        return hdName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSignUpStartDate() {
        return signUpStartDate;
    }

    public String getSignUpEndDate() {
        return signUpEndDate;
    }

    /**
     * Returns the raw code described at the field. Any value outside 1 to 3, including 0 for a
     * missing field, is passed through unchecked.
     */
    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getEntrytype() {
        return entrytype;
    }

    public String getNum() {
        return num;
    }

    public String getSpuNum() {
        return spuNum;
    }

    public String getScene() {
        return scene;
    }

    public String getQgday() {
        return qgday;
    }

    public String getXingqi() {
        return xingqi;
    }

    public String getTime() {
        return time;
    }

    public String getSfMoney() {
        return sfMoney;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getPayNum() {
        return payNum;
    }

    /**
     * A return of 0 is ambiguous: a missing field and an unlimited activity read the same.
     */
    public int getLimitPerPerson() {
        return limitPerPerson;
    }

    public String getGroupId() {
        return groupId;
    }
}
