/*
 * Carries the tooltip payload for one chart point. type is fixed when the object is built, while
 * the two counts, the charged money and the x-axis label are filled in afterwards through setters.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 图表上一个点的提示内容（挂在 Entry 的 data 上）
 */
public class MarkerBean {
    //0 超级屏类广告位（观看/收听人数、播放次数），其他为曝光次数、点击次数
    private int type;
    /**
     * data1 and data2 hold the two counts whose meaning depends on type. If never set, they stay
     * 0.
     */
    private int data1;
    private int data2;
    //扣费金额
    private String money;
    //横轴文字
    private String xData;

    /**
     * type has no setter, so a marker's kind cannot change after construction.
     */
    public MarkerBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public int getData2() {
        return data2;
    }

    public void setData2(int data2) {
        this.data2 = data2;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getxData() {
        return xData;
    }

    public void setxData(String xData) {
        this.xData = xData;
    }
}
