/*
 * Holds four totals as strings with plain accessors; it does not implement Serializable.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

/** Totals of a put-in plan (appQueryEffectAnalysisStatistics). */
public class PutStatisticsBean {
    private String houseNum;
    private String money;
    /**
     * num1 and num2 have no meaning in this class beyond being two string counts; keep them apart
     * and in order when mapping them to display.
     */
    private String num1;
    private String num2;

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }
}
