/*
 * Models one message: its text, send time, read state and type, plus a nested JumpJsonBean.
 * JumpJsonBean carries an android path, an order number, a select index, a status, a goods id, a
 * type and an AndroidAppBean with its own path and parameter string. Nothing here acts on these
 * values; readers choose which fields matter for a given message.
 */
package com.dd2007.app.shengyijing.bean;

/** A message to the user, with where tapping it leads. */
public class UserMessagesBean {
    private String content;
    private String sendTime;
    /**
     * readState and messageType are ints that default to 0, so an unset value reads as 0.
     */
    private int readState;
    private int messageType;
    /**
     * Null until setJumpJson is called, so callers should check it before reading its fields.
     */
    private JumpJsonBean jumpJson;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public JumpJsonBean getJumpJson() {
        return jumpJson;
    }

    public void setJumpJson(JumpJsonBean jumpJson) {
        this.jumpJson = jumpJson;
    }

    public static class JumpJsonBean {
        private String androidPath;
        private String orderNo;
        /**
         * A primitive int starting at 0, so an unset index reads the same as an explicit 0.
         */
        private int selectIndex;
        private String status;
        private String goodsId;
        private String type;
        /**
         * Holds a nested path plus a parameter string; null until set.
         */
        private AndroidAppBean androidAppPath;

        public String getAndroidPath() {
            return androidPath;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public AndroidAppBean getAndroidAppPath() {
            return androidAppPath;
        }

        public void setAndroidAppPath(AndroidAppBean androidAppPath) {
            this.androidAppPath = androidAppPath;
        }

        /**
         * Both fields are plain Strings; parameter is kept as one text value, and any structure
         * inside it is for the reader to parse.
         */
        public static class AndroidAppBean {
            private String path;
            private String parameter;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getParameter() {
                return parameter;
            }

            public void setParameter(String parameter) {
                this.parameter = parameter;
            }
        }
    }
}
