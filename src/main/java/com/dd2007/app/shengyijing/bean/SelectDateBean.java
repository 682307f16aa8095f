package com.dd2007.app.shengyijing.bean;

/** A date offered for a flash sale. */
public class SelectDateBean {
    private String date;

    public SelectDateBean() {
    }

    public SelectDateBean(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
