/*
 * Holds four lists that are read only through getters. Nothing here checks that their lengths
 * match.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/**
 * 投放效果分析的图表数据，几个列表按下标一一对应
 */
public class AdStatementBean {
    //扣费金额
    private List<String> money;
    private List<Integer> data1;
    private List<Integer> data2;
    //横轴文字
    private List<String> xData;

    public List<String> getMoney() {
        return money;
    }

    public List<Integer> getData1() {
        return data1;
    }

    public List<Integer> getData2() {
        return data2;
    }

    public List<String> getXData() {
        return xData;
    }
}
