package com.dd2007.app.shengyijing.bean;

/** Placeholder type of an unused list. */
public class TestBean {
}
