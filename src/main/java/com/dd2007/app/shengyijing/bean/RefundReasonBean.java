/*
 * Carries the refund-reason reply: code, msg and state at the top, and data as a list whose
 * entries each hold one reason string in busRefundReason.
 */
package com.dd2007.app.shengyijing.bean;

import java.util.List;

/** Reasons a shop can give for a refund; the whole response body, not wrapped in HttpResult. */
public class RefundReasonBean {
    private String code;
    private String msg;
    /**
     * Primitive boolean, so it is false until set.
     */
    private boolean state;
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
     * Each entry wraps exactly one reason text and nothing else.
     */
    public static class DataBean {
        private String busRefundReason;

        public String getBusRefundReason() {
            return busRefundReason;
        }

        public void setBusRefundReason(String busRefundReason) {
            this.busRefundReason = busRefundReason;
        }
    }
}
