/*
 * Groups the open cities under one first letter: FIRST_LETTER names the group and citys holds its
 * cities. Only CitysBean is Serializable, not the outer group, so only a city or a list of cities
 * can be stored as Serializable.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已开通城市，按首字母分组
 */
public class OpenCityBean {
    private String FIRST_LETTER;
    /**
     * citys is null if the response omits it, so check it before iterating a group.
     */
    private List<CitysBean> citys;

    public String getFIRST_LETTER() {
        return FIRST_LETTER;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    /**
     * 城市。Serializable, so it can be put in an Intent.
     */
    public static class CitysBean implements Serializable {
        private String id;
        private String text;
        //所在分组的首字母
        private String pinyin;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getPinyin() {
            return pinyin;
        }

        /**
         * setPinyin is the only setter. It lets a caller copy the group's letter into each city so
         * that a flattened list can still be indexed by letter.
         */
        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
