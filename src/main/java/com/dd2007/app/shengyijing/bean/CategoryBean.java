/*
 * Read-only category id and name; the underscore field names carry into the getters getCategory_id
 * and getCategory_name.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 商品类目
 */
public class CategoryBean {
    private String category_id;
    private String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
