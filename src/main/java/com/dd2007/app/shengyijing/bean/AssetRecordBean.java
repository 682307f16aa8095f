/*
 * One income or expense line, read through getters. All values are strings, inOrOut included, so
 * callers compare it with "0" or "1" as text and parse money before doing arithmetic.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 资产收支明细的一条记录
 */
public class AssetRecordBean {
    private String id;
    //交易类型名称
    private String tradTypeName;
    //收支：0 收入，1 支出
    private String inOrOut;
    //金额
    private String money;
    //时间
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTradTypeName() {
        return tradTypeName;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
