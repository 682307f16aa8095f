/*
 * Nests a list of MxDataBean rows under one record. Both the record and its rows implement
 * Serializable, so the whole record can travel as one extra if the list implementation is
 * serializable too. Counts and amounts are all strings.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

import java.io.Serializable;
import java.util.List;

/** Put-in record of one project and day, with its detail rows. */
public class PutRecordBean implements Serializable {
    private String houseName;
    private String playDate;
    /**
     * playNum appears here and in every detail row; nothing here ties the outer value to the sum
     * of the rows.
     */
    private String playNum;
    private String consumption;
    /**
     * Null until set; check it before iterating the detail rows.
     */
    private List<MxDataBean> mxData;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public List<MxDataBean> getMxData() {
        return mxData;
    }

    public void setMxData(List<MxDataBean> mxData) {
        this.mxData = mxData;
    }

    /**
     * Static nested, so rows can be built and serialized without a record instance.
     */
    public static class MxDataBean implements Serializable {
        private String playTime;
        private String playNum;

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public String getPlayNum() {
            return playNum;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }
    }
}
