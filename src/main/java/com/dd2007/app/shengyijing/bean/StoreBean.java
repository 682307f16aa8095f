/*
 * Gathers shop fields as public fields with no setters, so any code holding the object may write
 * them directly; each starts as null, 0 or false.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** Shop data collected across the create/update shop screens. */
public class StoreBean implements Serializable {
    public String shopId;
    public String shopName;
    public String shopLogo;
    public String ossId;
    public String shopIntroduce;
    public String shopAddress;
    public String longitude;
    public String province;
    public String city;
    public String county;
    public String mainCategory;
    public String mainCategoryName;
    public String distributionType;
    public String businessWeek;
    public String businessHours;
    public String serviceScope;
    public String serviceMobile;
    public String whetherNationalArea;
    public String areaData;
    public int type;
    public int CertificateType;
    /**
     * Three independent flags, each false until set, so any mix of them may be true at once.
     */
    public boolean showMail;
    public boolean showStore;
    public boolean showShangMen;
    /**
     * These five hold file references as Strings; each stays null until assigned.
     */
    public String frontFile;
    public String backFile;
    public String business_licenseFile;
    public String special_ProofFile;
    public String special_Manage_ProofFile;
}
