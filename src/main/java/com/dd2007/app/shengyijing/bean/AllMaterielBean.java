package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/**
 * 广告物料。Serializable, so it can be put in a Bundle.
 */
public class AllMaterielBean implements Serializable {
    //物料id
    public String wlId;
    //广告位名称，如"视频广告"、"冠名广告"
    public String lbName;
    //审核状态文字，如"审核中"、"审核拒绝"
    public String auditState;
    //审核拒绝原因
    public String reason;
    public String linkAddress;
    //物料图片/封面地址
    public String materielIdjt;
    public String sysOssName;
    public String sysOssUrl;
    //视频时长（秒）
    public int duration;
}
