package com.dd2007.app.shengyijing.bean;

/**
 * 服务器端返回的数据结构
 *
 * @param <T>
 */
public class HttpResult<T> {
    public String code;   //返回码
    public String msg;    //返回消息
    public T data;        //返回内容
    public String extend;
    public String time;

    /**
     * Primitive fields stay false or 0 unless the response sets them.
     */
    public boolean state;

    public int total;
    public int pageSize;    //每页显示多少条
    public int pageCount;   //总共有多少页
}
