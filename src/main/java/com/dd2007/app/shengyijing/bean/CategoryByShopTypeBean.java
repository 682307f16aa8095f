/*
 * A recursive tree node: each category can hold children of its own type, so first-level entries
 * list their second-level entries in children. The select flag is the only mutable field, and each
 * node keeps its own.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * 按店铺类型查询的经营类目，一级类目带二级子类目
 */
public class CategoryByShopTypeBean {
    private String key;
    private String title;
    private List<CategoryByShopTypeBean> children;
    //本地选中状态
    private boolean select;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public List<CategoryByShopTypeBean> getChildren() {
        return children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
