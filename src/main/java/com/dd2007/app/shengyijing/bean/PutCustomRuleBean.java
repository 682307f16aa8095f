package com.dd2007.app.shengyijing.bean;

/** One choice in the custom put-in rule popups (sex, age, interest) and whether it is picked. */
public class PutCustomRuleBean {
    private String name;
    private boolean state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
