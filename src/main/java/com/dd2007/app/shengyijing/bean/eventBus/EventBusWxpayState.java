/*
 * An immutable event: both fields are set once in the constructor and only getters follow.
 */
package com.dd2007.app.shengyijing.bean.eventBus;

/**
 * EventBus 事件：微信支付结果
 */
public class EventBusWxpayState {
    private boolean success;
    //结果说明
    private String state;

    public EventBusWxpayState(boolean success, String state) {
        this.success = success;
        this.state = state;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getState() {
        return state;
    }
}
