/*
 * Serializable holder for an ad slot and the app material placed in it. All fields are public
 * strings that callers set and read directly. toString is the only method.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

import java.io.Serializable;

public class AdsenseTypeBean implements Serializable {
    //物料链接地址
    public String linkAddress;
    //应用名称
    public String materielName;
    //广告位id
    public String lbId;
    //广告位名称
    public String lbName;
    //物料是否与京推存在关联(关联物料id)
    public String materielIdjt;
    //物料概念
    public String specifications;
    //应用图标
    public String appPicture;
    //应用id
    public String materielId;
    //应用内类型名称
    public String typeName;
    //应用内类型id
    public String typeId;
    //应用描述
    public String explains;

    @Override
    public String toString() {
        // Lists the fields in a different order from their declaration and wraps each value in
        // single quotes, so lbId "7" gives "AdsenseTypeBean{lbId='7', …" and a null field prints
        // as 'null'.
        return "AdsenseTypeBean{" +
                "lbId='" + lbId + '\'' +
                ", lbName='" + lbName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", materielName='" + materielName + '\'' +
                ", typeId='" + typeId + '\'' +
                ", linkAddress='" + linkAddress + '\'' +
                ", materielIdjt='" + materielIdjt + '\'' +
                ", explains='" + explains + '\'' +
                ", appPicture='" + appPicture + '\'' +
                ", specifications='" + specifications + '\'' +
                ", materielId='" + materielId + '\'' +
                '}';
    }
}
