/*
 * Maps the whole response for per-status order counts. state and msg report the outcome, and data
 * holds one int per status. code is parsed but has no getter.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 各状态订单数量（整个响应体）
 */
public class OrderStateCountBean {
    private String code;
    private String msg;
    private boolean state;
    /**
     * data is null if absent, so check isState and getData before reading counts.
     */
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Missing counts default to 0, so an absent status shows as zero orders.
     */
    public static class DataBean {
        private int dfkNumber;
        private int dfhNumber;
        private int dfwNumber;
        private int yfhNumber;
        private int ywcNumber;
        private int ygbNumber;

        public int getDfkNumber() {
            return dfkNumber;
        }

        public int getDfhNumber() {
            return dfhNumber;
        }

        public int getDfwNumber() {
            return dfwNumber;
        }

        public int getYfhNumber() {
            return yfhNumber;
        }

        public int getYwcNumber() {
            return ywcNumber;
        }

        public int getYgbNumber() {
            return ygbNumber;
        }
    }
}
