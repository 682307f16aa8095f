/*
 * Read-only pair; nothing here splits the strings, so callers split each one on "-" themselves.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 按城市名查到的地区编码：fullName 与 id 都以 "-" 分隔，省在前、市在后
 */
public class AreaCodeBean {
    private String id;
    private String fullName;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }
}
