/*
 * Maps the area tree as a two-level list: each DataBean is a top-level area with an id and a name,
 * and its areaData holds the child areas. state, code and msg report the request's outcome
 * alongside data. Only AreaDataBean is Serializable, so a chosen child area can be stored as
 * Serializable while the outer levels cannot. Every field has a getter and a setter.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;
import java.util.List;

/** The area tree (getAreaTreeData); the whole response body, not wrapped in HttpResult. */
public class ProvinceListBean {
    private String code;
    private String msg;
    private boolean state;
    /**
     * data is null if absent, so check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Top-level and child areas share field names but are distinct classes, so a child cannot
     * stand in for a parent.
     */
    public static class DataBean {
        private String areaId;
        private String areaName;
        /**
         * areaData may be null for an area sent without children, so check it before iterating.
         */
        private List<AreaDataBean> areaData;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<AreaDataBean> getAreaData() {
            return areaData;
        }

        public void setAreaData(List<AreaDataBean> areaData) {
            this.areaData = areaData;
        }

        /**
         * Child areas have no list of their own, so the tree stops at two levels.
         */
        public static class AreaDataBean implements Serializable {
            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
