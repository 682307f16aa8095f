/*
 * Holds the transaction types offered as asset filters. Each nested entry carries an id and a
 * label, and its toString lets it serve directly as a picker item.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * 资产筛选项
 */
public class CapitalSelectBean {
    //交易类型
    private List<CostradTypeBean> costradType;

    public List<CostradTypeBean> getCostradType() {
        return costradType;
    }

    /**
     * Equality is not overridden, so two entries with the same id compare by identity.
     */
    public static class CostradTypeBean {
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        /**
         * The picker shows each choice by its text.
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
