package com.dd2007.app.shengyijing.bean;

/**
 * 文件上传结果
 */
public class OSSUpLoadBean {
    //文件 id
    public String id;
    public String fileName;
    //文件地址
    public String filepath;
}
