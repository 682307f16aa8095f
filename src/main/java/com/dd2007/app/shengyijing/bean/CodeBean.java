/*
 * Holds scanned code content two levels deep. Callers reach the order number and consumer code
 * through getDshPayNo, which is null unless the nested object is filled.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 扫描到的消费码内容
 */
public class CodeBean {
    private DshPayNoBean dshPayNo;

    public DshPayNoBean getDshPayNo() {
        return dshPayNo;
    }

    public static class DshPayNoBean {
        private String dshorderNo;
        private String dsdconsumerCode;

        public String getDshorderNo() {
            return dshorderNo;
        }

        public String getDsdconsumerCode() {
            return dsdconsumerCode;
        }
    }
}
