/*
 * Nothing here splits the strings; callers split ageData and interestData on commas to get the
 * individual options.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * 投放人群可选项：年龄段与兴趣，各为逗号分隔的字符串
 */
public class HobbyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ageData;
        private String interestData;

        public String getAgeData() {
            return ageData;
        }

        public String getInterestData() {
            return interestData;
        }
    }
}
