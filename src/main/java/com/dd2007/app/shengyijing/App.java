/*
 * Holds the app's process-wide session state. A static Context and the singleton are set in
 * onCreate, and both stay null until it runs. The login token and user JSON live in
 * SharePreferenceUtil, while the current shop, vice shop and merchant are kept only in memory.
 * getLoginBean lazily rebuilds the LoginBean from the saved JSON, so a fresh process can recover
 * it while that JSON is stored. deleteData blanks both memory and storage together.
 */
package com.dd2007.app.shengyijing;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dd2007.app.shengyijing.api.ApiService;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.MerchantInfoBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.UMengUtils;

import java.util.UUID;

/**
 * 应用入口：保存登录信息（token、LoginBean、当前店铺）
 */
public class App extends Application {
    /**
     * Application context, so keeping it in a static field does not hold an Activity alive; every
     * SharePreferenceUtil call in this class goes through it.
     */
    public static Context context;
    private static App instance;

    private LoginBean loginBean;
    private ShopBean.DataBean.ShopListBean shopListBean;
    private ShopBean.DataBean.ShopViceBean shopViceBean;
    private MerchantInfoBean merchantBean;
    private String randomstr;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        UMengUtils.init();
    }

    public static App getInstance() {
        return instance;
    }

    public static ApiService getmApi() {
        return ApiService.getApiService();
    }

    /**
     * token 只保存在本地，401 时 HttpResultFunc 清空它
     */
    public String getToken() {
        return SharePreferenceUtil.getToken(context);
    }

    public void setToken(String token) {
        SharePreferenceUtil.saveToken(context, token);
    }

    public LoginBean getLoginBean() {
        // Only the first call with a null field reads storage; a missing or empty JSON leaves it
        // null, so callers must handle a null LoginBean.
        if (loginBean == null) {
            String json = SharePreferenceUtil.getUserJsonStr(context);
            if (!TextUtils.isEmpty(json)) {
                loginBean = GsonUtils.getInstance().fromJson(json, LoginBean.class);
            }
        }
        return loginBean;
    }

    /**
     * Changes memory only; nothing here writes the bean to storage, so after a restart
     * getLoginBean returns whatever JSON was saved elsewhere.
     */
    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public ShopBean.DataBean.ShopListBean getShopListBean() {
        return shopListBean;
    }

    public void setShopListBean(ShopBean.DataBean.ShopListBean shopListBean) {
        this.shopListBean = shopListBean;
    }

    public ShopBean.DataBean.ShopViceBean getShopViceBean() {
        return shopViceBean;
    }

    public void setShopViceBean(ShopBean.DataBean.ShopViceBean shopViceBean) {
        this.shopViceBean = shopViceBean;
    }

    public void setMerchantBean(MerchantInfoBean merchantBean) {
        this.merchantBean = merchantBean;
    }

    /**
     * 本次运行的随机串，短信验证码请求与校验时使用
     */
    public String getRandomstr() {
        // Created once per process and then reused: the 36-character UUID string loses its four
        // dashes, leaving 32 characters.
        if (randomstr == null) {
            randomstr = UUID.randomUUID().toString().replace("-", "");
        }
        return randomstr;
    }

    /**
     * 退出登录：清除内存与本地保存的登录信息
     */
    public void deleteData() {
        loginBean = null;
        shopListBean = null;
        shopViceBean = null;
        merchantBean = null;
        // Writes empty values instead of removing keys; getLoginBean treats an empty JSON as
        // absent.
        SharePreferenceUtil.saveToken(context, "");
        SharePreferenceUtil.saveUserJsonStr(context, "");
        SharePreferenceUtil.saveLoginState(context, false);
    }
}
