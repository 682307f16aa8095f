package com.dd2007.app.shengyijing.bean;

/**
 * 登录返回的账号信息，登录后由 App 持有，并以 JSON 存入 SharedPreferences
 */
public class LoginBean {
    public String token;
    public String userId;
    //商家（单位）id
    public String unitId;
    public String mobile;
    public String name;
    public String nickName;
    //头像
    public String heardImage;
    //"1" 为管理员
    public String isAdmin;
    //是否平台商家
    public boolean isPlatMerchant;
    //入驻状态："0" 未入驻，"1" 待通过，"2" 已通过，"3" 已拒绝，"9" 未登录
    public String personalState;
    //拒绝原因
    public String refuseRemark;
    //商家信息是否已完善：0 未完善，1 已完善
    public int cardNoState;
    //商家名称、地址、管理员手机号
    public String businessName;
    public String address;
    public String adminMobile;
}
