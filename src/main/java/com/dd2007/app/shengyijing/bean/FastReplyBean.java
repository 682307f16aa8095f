/*
 * An entity with a nullable Long id, so a reply not yet stored can have no key. The all-field
 * constructor builds an instance from a stored row, and the empty constructor serves a new reply
 * whose id is null.
 */
package com.dd2007.app.shengyijing.bean;

/**
 * 快捷回复，greenDAO 实体（表 FAST_REPLY_BEAN，见 FastReplyBeanDao）
 */
public class FastReplyBean {
    private Long id;
    private String name;

    public FastReplyBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public FastReplyBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
