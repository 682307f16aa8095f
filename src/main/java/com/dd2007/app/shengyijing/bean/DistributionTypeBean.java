/*
 * Wraps the delivery methods for a shop type in data. Each entry has an id, display text and a
 * local select flag that the page flips.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * 按店铺类型查询的配送方式
 */
public class DistributionTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String text;
        //本地选中状态
        private boolean select;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        /**
         * The getter is named getSelect, not isSelect as in CategoryByShopTypeBean.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
