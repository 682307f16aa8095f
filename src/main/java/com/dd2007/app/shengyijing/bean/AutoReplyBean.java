package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/**
 * IM 自动回复（开场白或常见问题）。Serializable, so it can be put in an Intent.
 */
public class AutoReplyBean implements Serializable {
    private String id;
    //0 开场白，其他为常见问题
    private int replyType;
    //问题
    private String replyContent;
    //回复内容
    private String replyAnswer;
    //0 关闭，1 开启
    private int replyState;

    public String getId() {
        return id;
    }

    public int getReplyType() {
        return replyType;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyAnswer() {
        return replyAnswer;
    }

    public int getReplyState() {
        return replyState;
    }
}
