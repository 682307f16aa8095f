/*
 * One type serves both groups and categories: id, groupName, sort and spuIds suit a group, while
 * category_id and category_name suit a category, so a record may leave the other kind's fields
 * null.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** An item group or an item category. */
public class WaresGroupCategoryBean implements Serializable {
    private String id;
    private String groupName;
    /**
     * sort is a String, so ordering by it as text puts "10" before "2"; parse it for numeric
     * order.
     */
    private String sort;
    /**
     * spuIds is a single String, not a list; any splitting into separate ids is left to callers.
     */
    private String spuIds;
    private String category_id;
    private String category_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(String spuIds) {
        this.spuIds = spuIds;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
