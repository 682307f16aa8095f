/*
 * Wraps the merchant app's backend calls behind one shared Retrofit client. Each request method
 * turns its arguments into a map, multipart parts or a JSON RequestBody, calls the matching
 * ApiInterface method, subscribes the caller's Subscriber and returns the Subscription so the
 * caller can unsubscribe. Every call is composed with SchedulersTransformer. Methods whose
 * Subscriber takes the bare payload also map through HttpResultFunc, which turns an HttpResult<T>
 * into T; the others hand the whole HttpResult, or a bean the endpoint returns directly, to the
 * caller. The only shared state is mApiInterface, built once in the private constructor and
 * reached through getApiService, while queryOrderState and checkVersion each build a throwaway
 * client against their own base URLs.
 */
package com.dd2007.app.shengyijing.api;

import android.text.TextUtils;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.ADVAccountBalanceBean;
import com.dd2007.app.shengyijing.bean.ADVMoneyDetailBean;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.AdStatementBean;
import com.dd2007.app.shengyijing.bean.AdvertiseTypeBean;
import com.dd2007.app.shengyijing.bean.AllDeliveryBean;
import com.dd2007.app.shengyijing.bean.AllMaterielBean;
import com.dd2007.app.shengyijing.bean.AppUpdateBean;
import com.dd2007.app.shengyijing.bean.ApplyGoodsBean;
import com.dd2007.app.shengyijing.bean.AreaCodeBean;
import com.dd2007.app.shengyijing.bean.AssetRecordBean;
import com.dd2007.app.shengyijing.bean.AutoReplyBean;
import com.dd2007.app.shengyijing.bean.BaseBean;
import com.dd2007.app.shengyijing.bean.CapitalSelectBean;
import com.dd2007.app.shengyijing.bean.CategoryBean;
import com.dd2007.app.shengyijing.bean.CategoryByShopTypeBean;
import com.dd2007.app.shengyijing.bean.CouponGoodsBean;
import com.dd2007.app.shengyijing.bean.CouponItemBean;
import com.dd2007.app.shengyijing.bean.CouponRecordBean;
import com.dd2007.app.shengyijing.bean.DistributionTypeBean;
import com.dd2007.app.shengyijing.bean.GroupBookingAnalyseBean;
import com.dd2007.app.shengyijing.bean.HobbyBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ImAccountResponse;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.LogisticsListBean;
import com.dd2007.app.shengyijing.bean.MainShopDataBean;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.MarketProjectBean;
import com.dd2007.app.shengyijing.bean.MerchantInfoBean;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.OpenCityBean;
import com.dd2007.app.shengyijing.bean.OrderDetailsBean;
import com.dd2007.app.shengyijing.bean.OrderPresonBean;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.bean.OrderStateCountBean;
import com.dd2007.app.shengyijing.bean.PayResultBean;
import com.dd2007.app.shengyijing.bean.ProvinceListBean;
import com.dd2007.app.shengyijing.bean.RechargePackagesItemBean;
import com.dd2007.app.shengyijing.bean.RefundListBean;
import com.dd2007.app.shengyijing.bean.RefundLogisticsBean;
import com.dd2007.app.shengyijing.bean.RefundReasonBean;
import com.dd2007.app.shengyijing.bean.RoleItemBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.bean.ShopClientBean;
import com.dd2007.app.shengyijing.bean.ShopItemDetailsBean;
import com.dd2007.app.shengyijing.bean.StaffItemBean;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.bean.UserAssetBean;
import com.dd2007.app.shengyijing.bean.UserMessagesBean;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.bean.VerCodeBean;
import com.dd2007.app.shengyijing.bean.VieBuySceneBean;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.bean.WaresInfoBean;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.bean.WaresSpecBean;
import com.dd2007.app.shengyijing.bean.WithdrawRecordBean;
import com.dd2007.app.shengyijing.bean.advertisement.ADVPlayCountBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdPriceBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;
import com.dd2007.app.shengyijing.bean.advertisement.LaunchHouseBean;
import com.dd2007.app.shengyijing.bean.advertisement.PayTypeItemBean;
import com.dd2007.app.shengyijing.bean.advertisement.PutRecordBean;
import com.dd2007.app.shengyijing.bean.advertisement.PutStatisticsBean;
import com.dd2007.app.shengyijing.bean.advertisement.QueryAdsenseMaterialTypeBean;
import com.dd2007.app.shengyijing.bean.advertisement.QueryOpenCityBean;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryIinvoiceRiseBean;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryInvoiceDetailsBean;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryInvoicingHistoryBean;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryInvoicingRechargeRecordBean;
import com.dd2007.app.shengyijing.net.RequestInterceptor;
import com.dd2007.app.shengyijing.net.ResponseInterceptor;

import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;

public class ApiService {
    /**
     * Retrofit proxy for ApiInterface, assigned only in the constructor. Every request method uses
     * it except queryOrderState and checkVersion, so they all share its client, timeouts,
     * interceptors and base URL.
     */
    private ApiInterface mApiInterface;

    /**
     * Builds the shared HTTP stack once. Connect, read and write timeouts are 20 seconds each. The
     * request, response and logging interceptors are added as application interceptors, which
     * OkHttp runs in the order they are added on the way out and in reverse order on the way back.
     */
    private ApiService() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass traffic through without printing anything
        // for the shared client. The two methods that build their own client use BODY instead.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .addInterceptor(responseInterceptor);
        // Added last, so on the way out it sees the request after RequestInterceptor and
        // ResponseInterceptor have run. On the way back it sees the response before they do.
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();
        // Gson converts JSON bodies into the bean types, and the RxJava adapter makes each
        // ApiInterface call return an Observable, which is what compose, map and subscribe below
        // work on. The base URL is read from the api.base.url system property, with a built-in
        // default when that property is unset.
        mApiInterface = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("api.base.url", "https://gateway.example/"))
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Initialization-on-demand holder. The JVM initializes this nested class, and so runs the
     * private constructor, only on the first getApiService call and only once.
     */
    private static class SingletonHolder {
        private static final ApiService INSTANCE = new ApiService();
    }

    /**
     * Returns the single shared instance. Because the constructor is private, this is the only way
     * callers reach the request methods.
     */
    public static ApiService getApiService() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 商家注册
     * (mobile
     * code
     * password
     * inviteCode
     * randomStr)
     *
     * @param subscriber
     * @return
     */
    public Subscription registerMerchant(Subscriber<HttpResult> subscriber,
                                         String mobile,
                                         String code,
                                         String password,
                                         String inviteCodeRaw,
                                         String randomStrRaw) {
        // TextUtils.isEmpty is true for null as well as for a zero-length string. A missing
        // randomStr is therefore sent as an empty string rather than left out, and the randomStr
        // key is always present in the map.
        String randomStr = TextUtils.isEmpty(randomStrRaw) ? "" : randomStrRaw;
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        // inviteCode is optional. The key is added only when StringUtil.checkStr accepts the raw
        // value; otherwise the map carries no inviteCode key at all. mobile, code and password are
        // put unchecked.
        if (StringUtil.checkStr(inviteCodeRaw)){
            map.put("inviteCode", inviteCodeRaw);
        }
        map.put("randomStr", randomStr);
        // No HttpResultFunc here, so the subscriber receives the whole HttpResult wrapper and has
        // to judge success from it.
        return mApiInterface.register_merchant(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);

    }

    /**
     * 登陆
     * （mobile
     * pass）
     *
     * @param subscriber
     * @return
     */
    public Subscription login(Subscriber<LoginBean> subscriber, String username, String password, String vendorRaw,
                              String model, String systemType, String appType, String umToken) {
        // A null or empty vendor becomes an empty string. model, systemType, appType and umToken
        // are put exactly as given, so a null among them goes into the map as null.
        String vendor = TextUtils.isEmpty(vendorRaw) ? "" : vendorRaw;
        Map<String, Object> map = new HashMap<>();
        // The username parameter is sent under the key mobile, not username.
        map.put("mobile", username);
        map.put("password", password);
        map.put("vendor", vendor);
        map.put("model", model);
        map.put("systemType", systemType);
        map.put("appType", appType);
        map.put("umToken", umToken);
        // HttpResultFunc maps HttpResult<LoginBean> to LoginBean, so the subscriber receives only
        // the login payload, not the wrapper.
        return mApiInterface.login(map)
                .compose(new SchedulersTransformer<HttpResult<LoginBean>>())
                .map(new HttpResultFunc<LoginBean>())
                .subscribe(subscriber);
    }

    /**
     * 获取验证码
     *
     * @param subscriber
     * @return
     */
    public Subscription getCode(Subscriber<HttpResult<String>> subscriber) {
        // Takes no request fields. The subscriber gets the full HttpResult<String> and reads the
        // code value from it.
        return mApiInterface.getCode()
                .compose(new SchedulersTransformer<HttpResult<String>>())
                .subscribe(subscriber);
    }

    /**
     * 获取手机验证码
     * （mobile
     * codeStr）
     *
     * @param subscriber
     * @return
     */
    public Subscription sendMobileCode(Subscriber<HttpResult<VerCodeBean>> subscriber, Map<String, String> map, String type) {
        // The caller builds the field map. type is passed to ApiInterface as a separate argument
        // beside the map, not as one of its keys.
        return mApiInterface.send_mobile_code(map, type)
                .compose(new SchedulersTransformer<HttpResult<VerCodeBean>>())
                .subscribe(subscriber);
    }

    /**
     * 获取手机验证码
     * （mobile
     * codeStr）
     *
     * @param subscriber
     * @return
     */
    public Subscription sendMobileCodeUpdate(Subscriber<HttpResult<VerCodeBean>> subscriber, Map<String, String> map, String type) {
        // Same shape as sendMobileCode, including the separate type argument, but it goes to
        // ApiInterface.sendMobileCodeUpdate. The VerCodeBean stays wrapped.
        return mApiInterface.sendMobileCodeUpdate(map, type)
                .compose(new SchedulersTransformer<HttpResult<VerCodeBean>>())
                .subscribe(subscriber);
    }

    /**
     * 修改密码
     * （mobile
     * newPwd
     * randomStr
     * code）
     *
     * @param subscriber
     * @return
     */
    public Subscription updatePwd(Subscriber<HttpResult> subscriber,
                                  String mobile,
                                  String newPwd,
                                  String randomStrRaw,
                                  String code) {
        // Same null-to-empty rule for randomStr as in registerMerchant. mobile, newPwd and code
        // are put as given, with no checks.
        String randomStr = TextUtils.isEmpty(randomStrRaw) ? "" : randomStrRaw;
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("newPwd", newPwd);
        map.put("randomStr", randomStr);
        map.put("code", code);
        return mApiInterface.update_password(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 退出登录
     */
    public Subscription logout(Subscriber<HttpResult> subscriber) {
        // An empty map is still passed because ApiInterface.logout takes a map parameter. This
        // method adds no fields of its own.
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.logout(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 图片批量上传
     * <p>
     * (File file
     * String fileName
     * File file1
     * String fileName1
     * File file2
     * String fileName2,
     * String token)
     *
     * @param subscriber
     * @return
     */
    public Subscription upload_file(Subscriber<HttpResult> subscriber,
                                    String token,
                                    File file,
                                    String fileName,
                                    File file1,
                                    String fileName1,
                                    File file2,
                                    String fileName2) {
        // Parts are added in a fixed order: file, file1, then file2 if present, and last the token
        // form field.
        List<MultipartBody.Part> files = new ArrayList<>();
        // The media type is fixed to image/jpeg for every file part, whatever the file's contents.
        // file and file1 are always wrapped, so only the third image is optional.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/jpeg"), file1);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", fileName, requestFile);
        files.add(fileBody);
        MultipartBody.Part fileBody1 = MultipartBody.Part.createFormData("file1", fileName1, requestFile1);
        files.add(fileBody1);
        // When file2 is null, both file2 and fileName2 are skipped. A two-image upload therefore
        // sends three parts: file, file1 and token.
        if (file2 != null) {
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/jpeg"), file2);
            MultipartBody.Part fileBody2 = MultipartBody.Part.createFormData("file2", fileName2, requestFile2);
            files.add(fileBody2);
        }
        // The token travels as a plain multipart form field inside the body, alongside the images,
        // and not as a header or map entry.
        MultipartBody.Part token2 = MultipartBody.Part.createFormData("token", token);
        files.add(token2);
        return mApiInterface.uploadFile(files)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 文件批量上传
     * <p>
     * (File file
     * String fileName
     * String token
     * type  扩展名
     * mediaType 0图片，1视频
     *
     * @param subscriber
     * @return
     */
    public Subscription uploadOSSfile(Subscriber<OSSUpLoadBean> subscriber,
                                      String token,
                                      File file,
                                      String fileName,
                                      int type,
                                      int mediaType) {
        // Builds three multipart parts in order: the file under the name file, then token, then
        // type.
        List<MultipartBody.Part> files = new ArrayList<>();
        // mediaType 0 selects image/jpeg. Any other value, not only 1, selects video/mp4; for
        // example, 2 is also labelled as video/mp4.
        RequestBody requestFile = RequestBody.create(MediaType.parse(mediaType == 0 ? "image/jpeg" : "video/mp4"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", fileName, requestFile);
        files.add(fileBody);
        MultipartBody.Part token2 = MultipartBody.Part.createFormData("token", token);
        files.add(token2);
        // type is sent as its decimal text. For example, type 3 becomes the form value "3", and a
        // negative value keeps its minus sign.
        MultipartBody.Part type2 = MultipartBody.Part.createFormData("type", type + "");
        files.add(type2);
        // Goes through HttpResultFunc, so the subscriber receives only the OSSUpLoadBean payload,
        // not the wrapper.
        return mApiInterface.uploadOSSFile(files)
                .compose(new SchedulersTransformer<HttpResult<OSSUpLoadBean>>())
                .map(new HttpResultFunc<OSSUpLoadBean>())
                .subscribe(subscriber);
    }

    /**
     * 文件批量上传
     * <p>
     * (File file
     * String fileName
     * String token
     * type  扩展名
     * mediaType 0图片，1视频
     *
     * @param subscriber
     * @return
     */
    public Subscription uploadOSSfileMsg(Subscriber<HttpResult<OSSUpLoadBean>> subscriber,
                                         String token,
                                         File file,
                                         String fileName,
                                         int type,
                                         int mediaType) {
        // Builds the same three parts as uploadOSSfile, in the same order and with the same rule
        // mapping mediaType 0 to image/jpeg and any other value to video/mp4.
        List<MultipartBody.Part> files = new ArrayList<>();
        RequestBody requestFile = RequestBody.create(MediaType.parse(mediaType == 0 ? "image/jpeg" : "video/mp4"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", fileName, requestFile);
        files.add(fileBody);
        MultipartBody.Part token2 = MultipartBody.Part.createFormData("token", token);
        files.add(token2);
        MultipartBody.Part type2 = MultipartBody.Part.createFormData("type", type + "");
        files.add(type2);
        // Differs from uploadOSSfile only at this step. There is no HttpResultFunc, so the
        // subscriber gets the whole HttpResult<OSSUpLoadBean> and can read its status and message
        // as well as the bean.
        return mApiInterface.uploadOSSFile(files)
                .compose(new SchedulersTransformer<HttpResult<OSSUpLoadBean>>())
                .subscribe(subscriber);
    }

    /**
     * 通过photoId回显字段信息
     * （photoId）
     *
     * @param subscriber
     * @return
     */
    public Subscription getOSSMsgByPhotoId(Subscriber<OSSUpLoadBean> subscriber, String token, String photoId) {
        // photoId is passed before token, the reverse of this method's own parameter order. Keep
        // the two in step if either signature changes. The OSSUpLoadBean is unwrapped.
        return mApiInterface.getOSSMsgByPhotoId(photoId, token)
                .compose(new SchedulersTransformer<HttpResult<OSSUpLoadBean>>())
                .map(new HttpResultFunc<OSSUpLoadBean>())
                .subscribe(subscriber);
    }

    /**
     * 删除oss图片
     * （id      主键 ）
     *
     * @param subscriber
     * @return
     */

    public Subscription deleteOSSImgByPhotoId(Subscriber<HttpResult> subscriber, String id) {
        // The id parameter is the only field, sent under the key id even though the method name
        // speaks of a photoId. The subscriber gets the raw HttpResult.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mApiInterface.deleteOSSImgById(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 商圈分类获取接口
     *
     * @param subscriber
     * @return
     */

    public Subscription getMainCategoryData(Subscriber<List<CategoryBean>> subscriber, String categoryId, String level) {
        // Both filters are optional. Each key is added only when StringUtil.checkStr accepts its
        // value, so a call with neither filter set sends an empty map.
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.checkStr(level)) {
            map.put("level", level);
        }
        if (StringUtil.checkStr(categoryId)) {
            map.put("categoryId", categoryId);
        }
        // Unwrapped by HttpResultFunc, so the subscriber gets List<CategoryBean> directly.
        return mApiInterface.getCategory(map)
                .compose(new SchedulersTransformer<HttpResult<List<CategoryBean>>>())
                .map(new HttpResultFunc<List<CategoryBean>>())
                .subscribe(subscriber);
    }

    /**
     * 通过商家类型获取插入分类
     * tyep 商家类型
     *
     * @param subscriber
     * @return
     */
    public Subscription queryCategoryByShopType(Subscriber<List<CategoryByShopTypeBean>> subscriber, String shopType) {
        // shopType is optional in the same way; without it the map is empty. The category list is
        // unwrapped for the subscriber.
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.checkStr(shopType)) {
            map.put("shopType", shopType);
        }
        return mApiInterface.queryCategoryByShopType(map)
                .compose(new SchedulersTransformer<HttpResult<List<CategoryByShopTypeBean>>>())
                .map(new HttpResultFunc<List<CategoryByShopTypeBean>>())
                .subscribe(subscriber);
    }


    /**
     * 审核项目明细
     *
     * @param map
     * @return
     */
    public Subscription itemDetail(Subscriber<HttpResult<ShopItemDetailsBean>> subscriber, Map<String, Object> map) {
        // The caller supplies the whole map. The subscriber keeps the HttpResult wrapper around
        // ShopItemDetailsBean.
        return mApiInterface.itemDetail(map)
                .compose(new SchedulersTransformer<HttpResult<ShopItemDetailsBean>>())
                .subscribe(subscriber);
    }


    /**
     * 店铺新增
     */
    public Subscription insertShop(Subscriber<HttpResult> subscriber, StoreBean bean) {
        // Builds the form map from StoreBean. shopName, mainCategory, mainCategoryName,
        // distributionType, shopAddress, longitude, province, city and serviceMobile are always
        // put, nulls included. shopLogo, ossId, shopIntroduce, county, businessWeek, businessHours
        // and serviceScope go in only when StringUtil.checkStr accepts them.
        Map<String, Object> map = new HashMap<>();
        map.put("shopName", bean.shopName);
        map.put("mainCategory", bean.mainCategory);
        map.put("mainCategoryName", bean.mainCategoryName);
        map.put("distributionType", bean.distributionType);
        if (StringUtil.checkStr(bean.shopLogo)) {
            map.put("shopLogo", bean.shopLogo);
        }
        if (StringUtil.checkStr(bean.ossId)) {
            map.put("ossId", bean.ossId);
        }
        if (StringUtil.checkStr(bean.shopIntroduce)) {
            map.put("shopIntroduce", bean.shopIntroduce);
        }
        map.put("shopAddress", bean.shopAddress);
        map.put("longitude", bean.longitude);
        map.put("province", bean.province);
        map.put("city", bean.city);
        if (StringUtil.checkStr(bean.county)) {
            map.put("county", bean.county);
        }
        if (StringUtil.checkStr(bean.businessWeek)) {
            map.put("businessWeek", bean.businessWeek);
        }
        if (StringUtil.checkStr(bean.businessHours)) {
            map.put("businessHours", bean.businessHours);
        }
        if (StringUtil.checkStr(bean.serviceScope)) {
            map.put("serviceScope", bean.serviceScope);
        }
        map.put("serviceMobile", bean.serviceMobile);
        // whetherNationalArea must be non-null because equals is called on it. The value "0" is
        // sent as is, with no areaData. Any other value is sent as "1" together with areaData; for
        // example, "2" goes out as whetherNationalArea=1 plus areaData.
        if (bean.whetherNationalArea.equals("0")) {
            map.put("whetherNationalArea", bean.whetherNationalArea);
        } else {
            map.put("whetherNationalArea", "1");
            map.put("areaData", bean.areaData);
        }
        return mApiInterface.insertShop(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 店铺修改
     */
    public Subscription updateShop(Subscriber<HttpResult> subscriber, StoreBean bean, String id) {
        // Edits use a smaller field set than insertShop. id is added, while mainCategory,
        // mainCategoryName, province, city and county are not sent, so this call carries no change
        // to them. The optional fields use the same StringUtil.checkStr rule.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("shopName", bean.shopName);
        map.put("distributionType", bean.distributionType);
        if (StringUtil.checkStr(bean.shopLogo)) {
            map.put("shopLogo", bean.shopLogo);
        }
        if (StringUtil.checkStr(bean.ossId)) {
            map.put("ossId", bean.ossId);
        }
        if (StringUtil.checkStr(bean.shopIntroduce)) {
            map.put("shopIntroduce", bean.shopIntroduce);
        }
        map.put("shopAddress", bean.shopAddress);
        map.put("longitude", bean.longitude);
        if (StringUtil.checkStr(bean.businessWeek)) {
            map.put("businessWeek", bean.businessWeek);
        }
        if (StringUtil.checkStr(bean.businessHours)) {
            map.put("businessHours", bean.businessHours);
        }
        if (StringUtil.checkStr(bean.serviceScope)) {
            map.put("serviceScope", bean.serviceScope);
        }
        map.put("serviceMobile", bean.serviceMobile);
        // Same whetherNationalArea rule as insertShop: "0" alone, anything else becomes "1" plus
        // areaData. The field must again be non-null.
        if (bean.whetherNationalArea.equals("0")) {
            map.put("whetherNationalArea", bean.whetherNationalArea);
        } else {
            map.put("whetherNationalArea", "1");
            map.put("areaData", bean.areaData);
        }
        return mApiInterface.updateShop(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }


    /**
     * 根据商家类型
     *
     * @return
     */
    public Subscription queryAdvType(Subscriber<List<AdvertiseTypeBean>> subscriber) {
        // Sends an empty map and unwraps the list of AdvertiseTypeBean for the subscriber.
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.queryAdvType(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdvertiseTypeBean>>>())
                .map(new HttpResultFunc<List<AdvertiseTypeBean>>())
                .subscribe(subscriber);
    }

    /**
     * 获取广告数据
     *
     * @param subscriber
     * @return
     */
    public Subscription queryAdvData(Subscriber<HttpResult<List<AdPlaceBean>>> subscriber, int pageNum, int PageSize, String sysAreId, String adsenseTypeId, String name,
                                     String latLon, String s) {
        // pageNum and pageSize are always sent as the given ints. The remaining filters are
        // optional and are added only when StringUtil.checkStr accepts them.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PageSize);
        // The parameter sysAreId is sent under the key sysAreaId.
        if (StringUtil.checkStr(sysAreId)) {
            map.put("sysAreaId", sysAreId);
        }
        if (StringUtil.checkStr(adsenseTypeId)) {
            map.put("adsenseTypeId", adsenseTypeId);
        }
        if (StringUtil.checkStr(name)) {
            map.put("name", name);
        }
        if (StringUtil.checkStr(latLon)) {
            map.put("latLon", latLon);
        }
        // The parameter s is sent under the key adsensePositionId.
        if (StringUtil.checkStr(s)) {
            map.put("adsensePositionId", s);
        }
        // Keeps the HttpResult wrapper around the AdPlaceBean list, unlike
        // appQueryMaterielPriceAuota, which unwraps a single AdPlaceBean.
        return mApiInterface.queryAdvData(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdPlaceBean>>>())
                .subscribe(subscriber);
    }

    /**
     * 通过 relationId 查找店铺信息
     *
     * @param map
     * @return
     */
    public Subscription queryShopByRelationId(Subscriber<ShopBean> subscriber, Map<String, Object> map) {
        // The caller builds the query map. The ShopBean payload is unwrapped by HttpResultFunc.
        return mApiInterface.queryShopByRelationId(map)
                .compose(new SchedulersTransformer<HttpResult<ShopBean>>())
                .map(new HttpResultFunc<ShopBean>())
                .subscribe(subscriber);
    }

    /**
     * 查询商铺分类 级联查询分类
     *
     * @param subscriber
     * @return
     */
    public Subscription findItemsGroup(Subscriber<List<WaresGroupCategoryBean>> subscriber, String id) {
        // The id goes to ApiInterface as a single argument rather than inside a map. The category
        // list is unwrapped.
        return mApiInterface.findItemsGroup(id)
                .compose(new SchedulersTransformer<HttpResult<List<WaresGroupCategoryBean>>>())
                .map(new HttpResultFunc<List<WaresGroupCategoryBean>>())
                .subscribe(subscriber);
    }

    /**
     * 通过 relationId 查找店铺分类去新增或编辑
     *
     * @param map
     * @return
     */
    public Subscription getCategory(Subscriber<List<WaresGroupCategoryBean>> subscriber, Map<String, Object> map) {
        // Calls ApiInterface.appQueryCateByShop; no endpoint here is named getCategory. The
        // category list is unwrapped for the subscriber.
        return mApiInterface.appQueryCateByShop(map)
                .compose(new SchedulersTransformer<HttpResult<List<WaresGroupCategoryBean>>>())
                .map(new HttpResultFunc<List<WaresGroupCategoryBean>>())
                .subscribe(subscriber);
    }

    /**
     * 新增商品类型
     *
     * @param subscriber
     * @param map
     * @return
     */
    public Subscription insertItems(Subscriber<HttpResult> subscriber, Map<String, Object> map) {
        // Pass-through: the caller owns the map contents and gets the raw HttpResult back.
        return mApiInterface.insertItems(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 修改商品类型
     *
     * @param subscriber
     * @param map
     * @return
     */
    public Subscription updateItems(Subscriber<HttpResult> subscriber, Map<String, Object> map) {
        // Same pass-through shape as insertItems, sent to updateItems.
        return mApiInterface.updateItems(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 删除商品类型
     *
     * @param subscriber
     * @param map
     * @return
     */
    public Subscription deleteItemsGroup(Subscriber<HttpResult> subscriber, Map<String, Object> map) {
        // Same pass-through shape, sent to deleteItemsGroup. The raw HttpResult comes back.
        return mApiInterface.deleteItemsGroup(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }


    /**
     * 查询商品类型
     *
     * @param subscriber
     * @param map
     * @return
     */
    public Subscription selectItems(Subscriber<List<WaresListBean>> subscriber, Map<String, Object> map) {
        // Unwrapped to List<WaresListBean>. queryItemsManageList returns the same element type but
        // keeps the wrapper.
        return mApiInterface.selectItems(map)
                .compose(new SchedulersTransformer<HttpResult<List<WaresListBean>>>())
                .map(new HttpResultFunc<List<WaresListBean>>())
                .subscribe(subscriber);
    }

    /**
     * 新增商品
     *
     * @param subscriber
     * @param jsonBean
     * @return
     */
    public Subscription addItem(Subscriber<HttpResult> subscriber, String jsonBean) {
        // jsonBean must already be serialized JSON. It is sent unchanged as the request body,
        // typed application/json with UTF-8 charset; no map or form encoding takes place.
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), jsonBean);
        return mApiInterface.addItem(body)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 修改商品信息
     *
     * @param subscriber
     * @param jsonBean
     * @return
     */
    public Subscription updateItem(Subscriber<HttpResult> subscriber, String jsonBean) {
        // Sends the JSON string unchanged as the body, like addItem, but to updateItem.
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), jsonBean);
        return mApiInterface.updateItem(body)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 查询商品列表
     *
     * @param subscriber
     * @param map
     * @return
     */
    public Subscription queryItemsManageList(Subscriber<HttpResult<List<WaresListBean>>> subscriber, Map<String, Object> map) {
        // The product list stays wrapped in HttpResult, and the caller's map is passed through
        // unchanged.
        return mApiInterface.queryItemsManageList(map)
                .compose(new SchedulersTransformer<HttpResult<List<WaresListBean>>>())
                .subscribe(subscriber);
    }

    /**
     * 商品上下架修改
     *
     * @param subscriber
     * @param jsonBean
     * @return
     */
    public Subscription updateItemsState(Subscriber<HttpResult> subscriber, String jsonBean) {
        // The state change is a caller-built JSON string, sent unchanged as an application/json
        // body, like addItem.
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), jsonBean);
        return mApiInterface.updateItemsState(body)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 查询商品规格
     *
     * @param subscriber
     * @return
     */
    public Subscription selectSpec(Subscriber<List<WaresSpecBean>> subscriber) {
        // A fresh empty map is passed inline. The spec list is unwrapped for the subscriber.
        return mApiInterface.selectSpec(new HashMap<String, Object>())
                .compose(new SchedulersTransformer<HttpResult<List<WaresSpecBean>>>())
                .map(new HttpResultFunc<List<WaresSpecBean>>())
                .subscribe(subscriber);
    }

    /**
     * 根据id  查询单个商品
     *
     * @param subscriber
     * @param id
     * @return
     */
    public Subscription queryItemsBySpuId(Subscriber<HttpResult<WaresInfoBean>> subscriber, String id) {
        // The spu id goes as a single argument. The subscriber gets WaresInfoBean still wrapped in
        // HttpResult.
        return mApiInterface.queryItemsBySpuId(id)
                .compose(new SchedulersTransformer<HttpResult<WaresInfoBean>>())
                .subscribe(subscriber);
    }

    //查询商品三级级联分类
    //查询商品三级级联
    public Subscription queryItemsGroupSelect(Subscriber<HttpResult<List<PayTypeItemBean>>> subscriber, Map<String, Object> map) {
        // The cascade result is typed as List<PayTypeItemBean> and handed over still wrapped.
        return mApiInterface.queryItemsGroupSelect(map)
                .compose(new SchedulersTransformer<HttpResult<List<PayTypeItemBean>>>())
                .subscribe(subscriber);
    }

    // 根据订单类型获取不同类型订单数据
    public Subscription appQueryOrderData(Subscriber<HttpResult<List<OrderShowBean>>> subscriber, Map<String, Object> map) {
        // Pass-through of the caller's map. The OrderShowBean list stays wrapped in HttpResult.
        return mApiInterface.appQueryOrderData(map)
                .compose(new SchedulersTransformer<HttpResult<List<OrderShowBean>>>())
                .subscribe(subscriber);
    }

    // 查找订单信息
    public Subscription appQueryOrderInfo(Subscriber<OrderDetailsBean> subscriber, Map<String, Object> map) {
        // No HttpResult here. The transformer is typed on OrderDetailsBean itself, so the
        // subscriber receives the response body as that bean, and HttpResultFunc is not involved.
        return mApiInterface.appQueryOrderInfo(map)
                .compose(new SchedulersTransformer<OrderDetailsBean>())
                .subscribe(subscriber);
    }

    // 物流信息
    public Subscription queryOrderLogisticsInfo(Subscriber<HttpResult<List<LogisticsListBean>>> subscriber, String orderNo) {
        Map<String, Object> map = new HashMap<>();
        // orderNo is the only field, put without checks. The logistics list stays wrapped.
        map.put("orderNo", orderNo);
        return mApiInterface.queryOrderLogisticsInfo(map)
                .compose(new SchedulersTransformer<HttpResult<List<LogisticsListBean>>>())
                .subscribe(subscriber);
    }

    // 获取物流快递公司信息
    public Subscription queryAllDelivery(Subscriber<HttpResult<List<AllDeliveryBean>>> subscriber) {
        // Sends an empty map. The courier company list stays wrapped in HttpResult.
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.queryAllDelivery(map)
                .compose(new SchedulersTransformer<HttpResult<List<AllDeliveryBean>>>())
                .subscribe(subscriber);
    }

    // 添加物流信息
    public Subscription sendGoods(Subscriber<HttpResult> subscriber, Map<String, Object> map) {
        // Pass-through of the caller's shipment map, with the raw HttpResult back.
        return mApiInterface.sendGoods(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    // 查询提现账户列表
    public Subscription queryWithdrawalAccountInfo(Subscriber<HttpResult<List<UserWithdrawAccountBean>>> subscriber, Map<String, Object> map) {
        // Pass-through. The withdrawal account list stays wrapped.
        return mApiInterface.queryWithdrawalAccountInfo(map)
                .compose(new SchedulersTransformer<HttpResult<List<UserWithdrawAccountBean>>>())
                .subscribe(subscriber);
    }

    // 请求短信验证码
    public Subscription getValidCode(Subscriber<HttpResult<VerCodeBean>> subscriber, Map<String, Object> map) {
        // The caller supplies the map. The VerCodeBean stays wrapped, as in sendMobileCode.
        return mApiInterface.getValidCode(map)
                .compose(new SchedulersTransformer<HttpResult<VerCodeBean>>())
                .subscribe(subscriber);
    }

    //保存提现账户
    public Subscription saveWithdrawalAccount(Subscriber<HttpResult> subscriber, Map<String, Object> map) {
        // Pass-through of the caller's account map, with the raw HttpResult back.
        return mApiInterface.saveWithdrawalAccount(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    // 修改支付密码
    public Subscription updatePasswordWithdrawalAccount(Subscriber<HttpResult> subscriber, Map<String, Object> map) {
        // Pass-through of the caller's map, with the raw HttpResult back.
        return mApiInterface.updatePasswordWithdrawalAccount(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }


    // 查询钱包余额 冻结资金 累计提现
    public Subscription queryUserAssetMsg(Subscriber<HttpResult<UserAssetBean>> userAssetBeanSubscriber
    ) {

        // No caller fields: an empty map is sent and the UserAssetBean stays wrapped.
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.queryUserAssetMsg(map)
                .compose(new SchedulersTransformer<HttpResult<UserAssetBean>>())
                .subscribe(userAssetBeanSubscriber);
    }

    /**
     * Pass-through of the caller's map. The WithdrawRecordBean list stays wrapped in HttpResult.
     */
    public Subscription queryTxRecordsList(Subscriber<HttpResult<List<WithdrawRecordBean>>> subscriber, Map<String, Object> map) {
        return mApiInterface.queryTxRecordsList(map)
                .compose(new SchedulersTransformer<HttpResult<List<WithdrawRecordBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The AssetRecordBean list stays wrapped.
     */
    public Subscription queryInAndOutDetial(Subscriber<HttpResult<List<AssetRecordBean>>> subscriber, Map<String, Object> map) {
        return mApiInterface.queryInAndOutDetial(map)
                .compose(new SchedulersTransformer<HttpResult<List<AssetRecordBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The CapitalSelectBean stays wrapped.
     */
    public Subscription queryCapitalSelect(Subscriber<HttpResult<CapitalSelectBean>> subscriber, Map<String, Object> map) {
        return mApiInterface.queryCapitalSelect(map)
                .compose(new SchedulersTransformer<HttpResult<CapitalSelectBean>>())
                .subscribe(subscriber);
    }

    /**
     * Empty map. The MainShopDataBean stays wrapped in HttpResult.
     */
    public Subscription queryOrderNumber(Subscriber<HttpResult<MainShopDataBean>> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.queryOrderNumber(map)
                .compose(new SchedulersTransformer<HttpResult<MainShopDataBean>>())
                .subscribe(subscriber);
    }

    /**
     * areaName is the only field. The subscriber gets an untyped HttpResult, so any area id has to
     * be read from it by the caller.
     */
    public Subscription queryAreaIdByName(Subscriber<HttpResult> subscriber, String areaName) {
        Map<String, Object> map = new HashMap<>();
        map.put("areaName", areaName);
        return mApiInterface.queryAreaIdByName(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Empty map. The list of AdsenseTypeBean is unwrapped.
     */
    public Subscription queryAdsenseDataByApp(Subscriber<List<AdsenseTypeBean>> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.queryAdsenseDataByApp(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdsenseTypeBean>>>())
                .map(new HttpResultFunc<List<AdsenseTypeBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through of the caller's material map, with the raw HttpResult back.
     */
    public Subscription uploadMateriel(Subscriber<HttpResult> subscriber,Map<String,Object> map) {
        return mApiInterface.uploadMateriel(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Wrapped list of QueryAdsenseMaterialTypeBean. queryMaterialType below returns the same type
     * from a different endpoint.
     */
    public Subscription queryAdsenseType(Subscriber<HttpResult<List<QueryAdsenseMaterialTypeBean>>> subscriber,Map<String,Object> map){
        return mApiInterface.queryAdsenseType(map)
                .compose(new SchedulersTransformer<HttpResult<List<QueryAdsenseMaterialTypeBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Same result type as queryAdsenseType, from queryMaterialType.
     */
    public Subscription queryMaterialType(Subscriber<HttpResult<List<QueryAdsenseMaterialTypeBean>>> subscriber,Map<String,Object> map){
        return mApiInterface.queryMaterialType(map)
                .compose(new SchedulersTransformer<HttpResult<List<QueryAdsenseMaterialTypeBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The QueryOpenCityBean stays wrapped.
     */
    public Subscription queryOpenCity(Subscriber<HttpResult<QueryOpenCityBean>> subscriber, Map<String,Object> map){
        return mApiInterface.queryOpenCity(map)
                .compose(new SchedulersTransformer<HttpResult<QueryOpenCityBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The AdMaterielInfoBean list stays wrapped.
     */
    public Subscription queryMateriel(Subscriber<HttpResult<List<AdMaterielInfoBean>>> subscriber,Map<String,Object> map){
        return mApiInterface.queryMateriel(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdMaterielInfoBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The LaunchHouseBean list stays wrapped.
     */
    public Subscription queryLaunchHouse(Subscriber<HttpResult<List<LaunchHouseBean>>> subscriber,Map<String,Object> map){
        return mApiInterface.queryLaunchHouse(map)
                .compose(new SchedulersTransformer<HttpResult<List<LaunchHouseBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Unwrapped to a plain list of AdMaterielInfoBean, whereas queryMateriel returns the same
     * element type still wrapped.
     */
    public Subscription appQueryPassMateriel(Subscriber<List<AdMaterielInfoBean>> subscriber,Map<String,Object> map){
        return mApiInterface.appQueryPassMateriel(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdMaterielInfoBean>>>())
                .map(new HttpResultFunc<List<AdMaterielInfoBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through delete, with the raw HttpResult back.
     */
    public Subscription deleteMaterielData(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        return mApiInterface.deleteMaterielData(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Unwrapped to a single AdPlaceBean by HttpResultFunc.
     */
    public Subscription appQueryMaterielPriceAuota(Subscriber<AdPlaceBean> subscriber,Map<String,Object> map){
        return mApiInterface.appQueryMaterielPriceAuota(map)
                .compose(new SchedulersTransformer<HttpResult<AdPlaceBean>>())
                .map(new HttpResultFunc<AdPlaceBean>())
                .subscribe(subscriber);
    }

    /**
     * The map is serialized to JSON with GsonUtils and sent as an application/json body, so nested
     * maps and lists inside it become nested JSON. The other map methods here hand the map itself
     * to ApiInterface.
     */
    public Subscription addOnThePlan(Subscriber<HttpResult<BaseBean>> subscriber,Map<String,Object> map){
        String strJson = GsonUtils.getInstance().toJson(map);
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), strJson);
        return mApiInterface.addOnThePlan(body)
                .compose(new SchedulersTransformer<HttpResult<BaseBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The BaseBean stays wrapped in HttpResult.
     */
    public Subscription appPutOfRecordMateriel(Subscriber<HttpResult<BaseBean>> subscriber,Map<String,Object> map){
        return mApiInterface.appPutOfRecordMateriel(map)
                .compose(new SchedulersTransformer<HttpResult<BaseBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The BaseBean stays wrapped.
     */
    public Subscription updateOnTheRules(Subscriber<HttpResult<BaseBean>> subscriber,Map<String,Object> map){
        return mApiInterface.updateOnTheRules(map)
                .compose(new SchedulersTransformer<HttpResult<BaseBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The BaseBean stays wrapped.
     */
    public Subscription editDeliveryRules(Subscriber<HttpResult<BaseBean>> subscriber,Map<String,Object> map){
        return mApiInterface.editDeliveryRules(map)
                .compose(new SchedulersTransformer<HttpResult<BaseBean>>())
                .subscribe(subscriber);
    }

    /**
     * Passes adsenseType together with the token of the logged-in user, read from App.
     * App.getInstance().getLoginBean() must therefore return a non-null bean here. The balance
     * bean is unwrapped.
     */
    public Subscription queryAccountBalance(Subscriber<ADVAccountBalanceBean> subscriber, String adsenseType){
        return mApiInterface.queryAccountBalance(adsenseType, App.getInstance().getLoginBean().token)
                .compose(new SchedulersTransformer<HttpResult<ADVAccountBalanceBean>>())
                .map(new HttpResultFunc<ADVAccountBalanceBean>())
                .subscribe(subscriber);
    }

    public Subscription queryDetailsOfFunds(Subscriber<HttpResult<List<ADVMoneyDetailBean>>> subscriber, String adsensePositionId,
                                            String rechargeMode, String startDate, String endDate){
        // unitId of the logged-in user is always sent, which again needs a non-null LoginBean. The
        // position, recharge mode and date range filters are optional and added only when
        // StringUtil.checkStr accepts them.
        Map<String, Object> map = new HashMap<>();
        map.put("unitId",App.getInstance().getLoginBean().unitId);
        if (StringUtil.checkStr(adsensePositionId)) {
            map.put("adsensePositionId", adsensePositionId);
        }
        if (StringUtil.checkStr(rechargeMode)) {
            map.put("rechargeMode", rechargeMode);
        }
        if (StringUtil.checkStr(startDate)) {
            map.put("startDate", startDate);
        }
        if (StringUtil.checkStr(endDate)) {
            map.put("endDate", endDate);
        }
        // The ADVMoneyDetailBean list stays wrapped in HttpResult.
        return mApiInterface.queryDetailsOfFunds(map)
                .compose(new SchedulersTransformer<HttpResult<List<ADVMoneyDetailBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Empty map. The recharge package list is unwrapped.
     */
    public Subscription appQueryPackagesList(Subscriber<List<RechargePackagesItemBean>> subscriber){
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.appQueryPackagesList(map)
                .compose(new SchedulersTransformer<HttpResult<List<RechargePackagesItemBean>>>())
                .map(new HttpResultFunc<List<RechargePackagesItemBean>>())
                .subscribe(subscriber);
    }

    /**
     * money is put as the caller's string, unchanged and unchecked. The computed result comes back
     * as a String inside HttpResult.
     */
    public Subscription appCalculationPackages(Subscriber<HttpResult<String>> subscriber, String money){
        Map<String, Object> map = new HashMap<>();
        map.put("money",money);
        return mApiInterface.appCalculationPackages(map)
                .compose(new SchedulersTransformer<HttpResult<String>>())
                .subscribe(subscriber);
    }

    /**
     * Empty map. The pay type list is unwrapped.
     */
    public Subscription payType(Subscriber<List<PayTypeItemBean>> subscriber){
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.payType(map)
                .compose(new SchedulersTransformer<HttpResult<List<PayTypeItemBean>>>())
                .map(new HttpResultFunc<List<PayTypeItemBean>>())
                .subscribe(subscriber);
    }
    
    /**
     * Pass-through. PayResultBean stays wrapped for the caller to act on.
     */
    public Subscription saveAccountRecharge(Subscriber<HttpResult<PayResultBean>> subscriber, Map<String,Object> map){
        return mApiInterface.saveAccountRecharge(map)
                .compose(new SchedulersTransformer<HttpResult<PayResultBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. AdStatementBean stays wrapped.
     */
    public Subscription appQueryEffectAnalysis(Subscriber<HttpResult<AdStatementBean>> subscriber, Map<String,Object> map){
        return mApiInterface.appQueryEffectAnalysis(map)
                .compose(new SchedulersTransformer<HttpResult<AdStatementBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. PutStatisticsBean stays wrapped.
     */
    public Subscription appQueryEffectAnalysisStatistics(Subscriber<HttpResult<PutStatisticsBean>> subscriber, Map<String,Object> map){
        return mApiInterface.appQueryEffectAnalysisStatistics(map)
                .compose(new SchedulersTransformer<HttpResult<PutStatisticsBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The PutRecordBean list stays wrapped.
     */
    public Subscription appQueryputOfRecordPlayDetail(Subscriber<HttpResult<List<PutRecordBean>>> subscriber, Map<String,Object> map){
        return mApiInterface.appQueryputOfRecordPlayDetail(map)
                .compose(new SchedulersTransformer<HttpResult<List<PutRecordBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Empty map. The amount comes back as a String inside HttpResult, not as a number, so the
     * caller parses it if needed.
     */
    public Subscription appQuerylowestAmount(Subscriber<HttpResult<String>> subscriber){
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.appQuerylowestAmount(map)
                .compose(new SchedulersTransformer<HttpResult<String>>())
                .subscribe(subscriber);
    }

    /**
     * houseId and dayType are always put, nulls included. The play count list is unwrapped.
     */
    public Subscription queryProjectPlayRecords(Subscriber<List<ADVPlayCountBean>> subscriber, String houseId, String dayType){
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("dayType", dayType);
        return mApiInterface.queryProjectPlayRecords(map)
                .compose(new SchedulersTransformer<HttpResult<List<ADVPlayCountBean>>>())
                .map(new HttpResultFunc<List<ADVPlayCountBean>>())
                .subscribe(subscriber);
    }

    /**
     * Empty map. The OrderPresonBean list is unwrapped for the subscriber.
     */
    public Subscription queryShopReceived(Subscriber<List<OrderPresonBean>> subscriber){
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.queryShopReceived(map)
                .compose(new SchedulersTransformer<HttpResult<List<OrderPresonBean>>>())
                .map(new HttpResultFunc<List<OrderPresonBean>>())
                .subscribe(subscriber);
    }

    /**
     * A null receivedId is replaced by an empty string, while a null receivedName is put as null.
     * orderNo is put unchanged.
     */
    public Subscription takeServiceOrder(Subscriber<HttpResult> subscriber, String orderNo, String receivedId, String receivedName){
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("receivedId",receivedId == null ? "" : receivedId);
        map.put("receivedName",receivedName);
        return mApiInterface.takeServiceOrder(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through of the caller's map, with the raw HttpResult back.
     */
    public Subscription confirmServiceOrder(Subscriber<HttpResult> subscriber, Map<String, Object> map){
        return mApiInterface.confirmServiceOrder(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through of the caller's map, with the raw HttpResult back.
     */
    public Subscription confirmConsumerCode(Subscriber<HttpResult> subscriber, Map<String, Object> map){
        return mApiInterface.confirmConsumerCode(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through of the caller's withdrawal map, with the raw HttpResult back.
     */
    public Subscription cashWithdrawal(Subscriber<HttpResult> subscriber, Map<String, Object> map){
        return mApiInterface.cashWithdrawal(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through, with the raw HttpResult back.
     */
    public Subscription cancelOrder(Subscriber<HttpResult> subscriber, Map<String, Object> map){
        return mApiInterface.cancelOrder(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through, with the raw HttpResult back.
     */
    public Subscription remindPay(Subscriber<HttpResult> subscriber, Map<String, Object> map){
        return mApiInterface.remindPay(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * strJson is sent unchanged as an application/json body with UTF-8 charset, like addItem, so
     * the caller must serialize it first.
     */
    public Subscription updateServicePrice(Subscriber<HttpResult> subscriber, String strJson){
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), strJson);
        return mApiInterface.updateServicePrice(body)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * pageNum, pageSize and positionId are always put. PositionId has no StringUtil.checkStr
     * guard, so a null goes into the map as null.
     */
    public Subscription queryMaterielData(Subscriber<HttpResult<List<AllMaterielBean>>> subscriberList,int pageNum,
                                                                               int PageSize,String PositionId){
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PageSize);
        map.put("positionId",PositionId);
        return mApiInterface.queryMaterielData(map)
                .compose(new SchedulersTransformer<HttpResult<List<AllMaterielBean>>>())
                .subscribe(subscriberList);
    }

    /**
     * Empty map. The AdMaterielInfoBean list stays wrapped.
     */
    public Subscription queryPutOfRecordDate(Subscriber<HttpResult<List<AdMaterielInfoBean>>> subscriber){
        HashMap<String ,Object> map = new HashMap<>();
        return mApiInterface.queryPutOfRecordDate(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdMaterielInfoBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Same result type as queryPutOfRecordDate, but with a caller-built map, sent to
     * queryAppPutOfRecordDate.
     */
    public Subscription queryAppPutOfRecordDate(Subscriber<HttpResult<List<AdMaterielInfoBean>>> subscriber,Map<String,Object> map){
        return mApiInterface.queryAppPutOfRecordDate(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdMaterielInfoBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The BaseBean stays wrapped.
     */
    public Subscription editDeliveryStatus(Subscriber<HttpResult<BaseBean>> subscriber,Map<String,Object> map){
        return mApiInterface.editDeliveryStatus(map)
                .compose(new SchedulersTransformer<HttpResult<BaseBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The BaseBean stays wrapped.
     */
    public Subscription updateOnThePlan(Subscriber<HttpResult<BaseBean>> subscriber,Map<String,Object> map){
        return mApiInterface.updateOnThePlan(map)
                .compose(new SchedulersTransformer<HttpResult<BaseBean>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through delete, with the raw HttpResult back.
     */
    public Subscription delToAdvertising(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        return mApiInterface.delToAdvertising(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * The result is an OSSUpLoadBean inside HttpResult, the same type the file uploads return.
     */
    public Subscription textToVoice(Subscriber<HttpResult<OSSUpLoadBean>> subscriber,Map<String,Object> map){
        return mApiInterface.textToVoice(map)
                .compose(new SchedulersTransformer<HttpResult<OSSUpLoadBean>>())
                .subscribe(subscriber);
    }

    /**
     * Empty map. The OpenCityBean list stays wrapped.
     */
    public Subscription queryOpenCityData(Subscriber<HttpResult<List<OpenCityBean>>> subscriber){
        HashMap<String, Object> map = new HashMap<>();
        return mApiInterface.queryOpenCityData(map)
                .compose(new SchedulersTransformer<HttpResult<List<OpenCityBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The AdPriceBean list stays wrapped.
     */
    public Subscription queryProPriceDate(Subscriber<HttpResult<List<AdPriceBean>>> subscriber,Map<String,Object> map){
        return mApiInterface.queryProPriceDate(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdPriceBean>>>())
                .subscribe(subscriber);
    }

    /**
     * Pass-through. The AdPlaceBean list stays wrapped, as in queryAdvData.
     */
    public Subscription queryPriceByPorAndMa(Subscriber<HttpResult<List<AdPlaceBean>>> subscriber,Map<String,Object> map){
        return mApiInterface.queryPriceByPorAndMa(map)
                .compose(new SchedulersTransformer<HttpResult<List<AdPlaceBean>>>())
                .subscribe(subscriber);
    }

    //更新用户名
    public Subscription updateCurrentUser(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through of the caller's map, with the raw HttpResult back.
        return mApiInterface.updateCurrentUser(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //更新商户简称
    public Subscription updateMerchantName(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateMerchantName(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //市查询省市县三级Id
    public Subscription byShiNameQueryCode(Subscriber<AreaCodeBean> subscriber,Map<String, Object> map){
        // Unwrapped to a single AreaCodeBean by HttpResultFunc.
        return mApiInterface.byShiNameQueryCode(map)
                .compose(new SchedulersTransformer<HttpResult<AreaCodeBean>>())
                .map(new HttpResultFunc<AreaCodeBean>())
                .subscribe(subscriber);
    }

    //更新商家地址
    public Subscription updateMerchantAddress(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateMerchantAddress(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //查询商家信息
    public Subscription queryMerchantInfo(Subscriber<HttpResult<MerchantInfoBean>> subscriber){
        // Takes no request fields at all, since ApiInterface.queryMerchantInfo is called without a
        // map. MerchantInfoBean stays wrapped.
        return mApiInterface.queryMerchantInfo()
                .compose(new SchedulersTransformer<HttpResult<MerchantInfoBean>>())
                .subscribe(subscriber);
    }

    //更新商家信息和资质
    public Subscription updateMerchantInfoAdsense(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateMerchantInfoAdsense(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //员工查询
    public Subscription queryStaffList(Subscriber<List<StaffItemBean>> subscriber,Map<String, Object> map){
        // Unwrapped to the StaffItemBean list.
        return mApiInterface.queryStaffList(map)
                .compose(new SchedulersTransformer<HttpResult<List<StaffItemBean>>>())
                .map(new HttpResultFunc<List<StaffItemBean>>())
                .subscribe(subscriber);
    }

    //角色查询
    public Subscription queryRoleList(Subscriber<List<RoleItemBean>> subscriber){
        // Empty map. The RoleItemBean list is unwrapped.
        HashMap<String,Object> map = new HashMap<>();
        return mApiInterface.queryRoleList(map)
                .compose(new SchedulersTransformer<HttpResult<List<RoleItemBean>>>())
                .map(new HttpResultFunc<List<RoleItemBean>>())
                .subscribe(subscriber);
    }

    //员工新增
    public Subscription addStaff(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.addStaff(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //员工编辑
    public Subscription updateStaff(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateStaff(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //员工删除
    public Subscription deleteStaff(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.deleteStaff(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //员工状态修改
    public Subscription updateStatus(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateStatus(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //通过uuid查询im账号
    public Subscription queryUserImAccount(Subscriber<HttpResult<ImAccountResponse>> subscriber,Map<String, Object> map){
        // ImAccountResponse stays wrapped. This method and the next two share that result type.
        return mApiInterface.queryUserImAccount(map)
                .compose(new SchedulersTransformer<HttpResult<ImAccountResponse>>())
                .subscribe(subscriber);
    }

    //im账号查询APPUUID
    public Subscription queryUserInfoByImAccount(Subscriber<HttpResult<ImAccountResponse>> subscriber,Map<String, Object> map){
        // Same wrapped ImAccountResponse, from queryUserInfoByImAccount.
        return mApiInterface.queryUserInfoByImAccount(map)
                .compose(new SchedulersTransformer<HttpResult<ImAccountResponse>>())
                .subscribe(subscriber);
    }

    /**
     * Third lookup returning a wrapped ImAccountResponse, sent to queryUserAccount with the
     * caller's map.
     */
    public Subscription queryUserAccount(Subscriber<HttpResult<ImAccountResponse>> subscriber,Map<String, Object> map){
        return mApiInterface.queryUserAccount(map)
                .compose(new SchedulersTransformer<HttpResult<ImAccountResponse>>())
                .subscribe(subscriber);
    }

    //营销分页查询优惠券
    public Subscription appQueryCouponData(Subscriber<HttpResult<List<CouponItemBean>>> subscriber,Map<String,Object> map){
        map.get(1);
        // The caller's map goes to appQueryCouponData unchanged. The CouponItemBean list stays
        // wrapped.
        return mApiInterface.appQueryCouponData(map)
                .compose(new SchedulersTransformer<HttpResult<List<CouponItemBean>>>())
                .subscribe(subscriber);
    }

    //营销优惠券新增&折扣新增
    public Subscription saveMarketActivityOrPreferential(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // The map is serialized with GsonUtils and sent as an application/json body, as in
        // addOnThePlan.
        String strJson = GsonUtils.getInstance().toJson(map);
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), strJson);
        return mApiInterface.saveMarketActivityOrPreferential(body)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //营销新增(报名）报名
    public Subscription saveMarketHomeSignUps(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Same GsonUtils JSON body as saveMarketActivityOrPreferential, sent to
        // saveMarketHomeSignUps.
        String strJson = GsonUtils.getInstance().toJson(map);
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), strJson);
        return mApiInterface.saveMarketHomeSignUps(body)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //营销查询报名商品数据
    public Subscription queryitemSpu(Subscriber<HttpResult<List<MarketItemBean>>> subscriber,Map<String,Object> map){
        // Pass-through. The MarketItemBean list stays wrapped.
        return mApiInterface.queryitemSpu(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketItemBean>>>())
                .subscribe(subscriber);
    }

    //查询审核中已报名的商品
    public Subscription queryHomeitemSpu(Subscriber<HttpResult<List<MarketItemBean>>> subscriber,Map<String,Object> map){
        // Pass-through. The MarketItemBean list stays wrapped.
        return mApiInterface.queryHomeitemSpu(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketItemBean>>>())
                .subscribe(subscriber);
    }

    //营销优惠券下架
    public Subscription updateCouponState(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateCouponState(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //营销优惠券追加库存
    public Subscription undateCouponStock(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, sent to undateCouponStock as that name is spelled, with the raw HttpResult
        // back.
        return mApiInterface.undateCouponStock(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //营销APP查询优惠券参与人
    public Subscription appQueryCouponPeople(Subscriber<HttpResult<List<CouponRecordBean>>> subscriber,Map<String,Object> map){
        // Pass-through. The CouponRecordBean list stays wrapped.
        return mApiInterface.appQueryCouponPeople(map)
                .compose(new SchedulersTransformer<HttpResult<List<CouponRecordBean>>>())
                .subscribe(subscriber);
    }

    //营销APP优惠券使用
    public Subscription appQueryPreferentialUse(Subscriber<HttpResult<CouponRecordBean>> subscriber,Map<String,Object> map){
        // Pass-through. A single CouponRecordBean stays wrapped.
        return mApiInterface.appQueryPreferentialUse(map)
                .compose(new SchedulersTransformer<HttpResult<CouponRecordBean>>())
                .subscribe(subscriber);
    }

    //营销根据条件查询客户
    public Subscription queryOrderPeople(Subscriber<HttpResult<List<ShopClientBean>>> subscriber,Map<String,Object> map){
        // Pass-through. The ShopClientBean list stays wrapped.
        return mApiInterface.queryOrderPeople(map)
                .compose(new SchedulersTransformer<HttpResult<List<ShopClientBean>>>())
                .subscribe(subscriber);
    }

    //营销发放优惠券
    public Subscription saveUserCoupon(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.saveUserCoupon(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //查询限时抢购活动日期
    public Subscription queryActivityDate(Subscriber<HttpResult<List<String>>> subscriber,Map<String,Object> map){
        // The dates come back as a wrapped List<String>, not as date objects.
        return mApiInterface.queryActivityDate(map)
                .compose(new SchedulersTransformer<HttpResult<List<String>>>())
                .subscribe(subscriber);
    }

    //查询限时抢购秒杀场次
    public Subscription queryActivityScene(Subscriber<HttpResult<List<VieBuySceneBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The VieBuySceneBean list stays wrapped.
        return mApiInterface.queryActivityScene(map)
                .compose(new SchedulersTransformer<HttpResult<List<VieBuySceneBean>>>())
                .subscribe(subscriber);
    }

    //营销分页查询限时抢购、拼团
    public Subscription queryAppFlashSaleActivity(Subscriber<HttpResult<List<MarketActivityBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The MarketActivityBean list stays wrapped; queryActivity,
        // queryCustomActivity and enrolmentItemData return the same type.
        return mApiInterface.queryAppFlashSaleActivity(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketActivityBean>>>())
                .subscribe(subscriber);
    }

    //查询限时抢购拼团（制定活动接口）
    public Subscription queryActivity(Subscriber<HttpResult<List<MarketActivityBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The MarketActivityBean list stays wrapped.
        return mApiInterface.queryActivity(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketActivityBean>>>())
                .subscribe(subscriber);
    }

    //查询限时抢购拼团已添加的商品
    public Subscription queryAppNewActivitySpu(Subscriber<HttpResult<List<ActivitySpuBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The ActivitySpuBean list stays wrapped.
        return mApiInterface.queryAppNewActivitySpu(map)
                .compose(new SchedulersTransformer<HttpResult<List<ActivitySpuBean>>>())
                .subscribe(subscriber);
    }

    //营销分页查询拼团分析
    public Subscription queryCollageAnalysis(Subscriber<HttpResult<List<GroupBookingAnalyseBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The GroupBookingAnalyseBean list stays wrapped.
        return mApiInterface.queryCollageAnalysis(map)
                .compose(new SchedulersTransformer<HttpResult<List<GroupBookingAnalyseBean>>>())
                .subscribe(subscriber);
    }

    //营销营销分页查询活动列表
    public Subscription queryCustomActivity(Subscriber<HttpResult<List<MarketActivityBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The MarketActivityBean list stays wrapped.
        return mApiInterface.queryCustomActivity(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketActivityBean>>>())
                .subscribe(subscriber);
    }

    //查询活动报名的商品
    public Subscription queryActivitySpu(Subscriber<HttpResult<List<MarketItemBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The MarketItemBean list stays wrapped.
        return mApiInterface.queryActivitySpu(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketItemBean>>>())
                .subscribe(subscriber);
    }

    //查询报名商品
    public Subscription queryHomeItembyId(Subscriber<HttpResult<List<MarketItemBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The MarketItemBean list stays wrapped.
        return mApiInterface.queryHomeItembyId(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketItemBean>>>())
                .subscribe(subscriber);
    }

    //删除营销已报名的商品
    public Subscription deleteitemSpu(Subscriber<HttpResult> subscriber, Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.deleteitemSpu(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //取消报名
    public Subscription delItemsSpu(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.delItemsSpu(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //添加报名商品
    public Subscription addHomeItemSpu(Subscriber<HttpResult> subscriber,Map<String, Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.addHomeItemSpu(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //商品可用类型接口
    public Subscription queryItemSpuByShopId(Subscriber<HttpResult<List<CouponGoodsBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The CouponGoodsBean list stays wrapped.
        return mApiInterface.queryItemSpuByShopId(map)
                .compose(new SchedulersTransformer<HttpResult<List<CouponGoodsBean>>>())
                .subscribe(subscriber);
    }

    //营销营销查询报名活动
    public Subscription enrolmentItemData(Subscriber<HttpResult<List<MarketActivityBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The MarketActivityBean list stays wrapped.
        return mApiInterface.enrolmentItemData(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketActivityBean>>>())
                .subscribe(subscriber);
    }

    //根据开通的城市查询同城项目列表
    public Subscription queryAppTypeHouseByCity(Subscriber<HttpResult<List<MarketProjectBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The MarketProjectBean list stays wrapped.
        return mApiInterface.queryAppTypeHouseByCity(map)
                .compose(new SchedulersTransformer<HttpResult<List<MarketProjectBean>>>())
                .subscribe(subscriber);
    }

    //查询开通城市
    public Subscription queryAppHouseCity(Subscriber<HttpResult<List<OpenCityBean>>> subscriber){
        // Empty map. The OpenCityBean list stays wrapped, the same type queryOpenCityData returns.
        HashMap<String,Object> map = new HashMap<>();
        return mApiInterface.queryAppHouseCity(map)
                .compose(new SchedulersTransformer<HttpResult<List<OpenCityBean>>>())
                .subscribe(subscriber);
    }

    //查询省市区
    public Subscription queryProvince(Subscriber<ProvinceListBean> subscriber){
        // No HttpResult wrapper: the transformer is typed on ProvinceListBean, so the subscriber
        // gets the response body as that bean.
        HashMap<String,Object> map = new HashMap<>();
        return mApiInterface.queryProvince(map)
                .compose(new SchedulersTransformer<ProvinceListBean>())
                .subscribe(subscriber);
    }

    //查询开票记录
    public Subscription queryInvoicingHistory(Subscriber<List<QueryInvoicingHistoryBean>> subscriber){
        // Empty map. The invoicing history list is unwrapped.
        HashMap<String,Object> map = new HashMap<>();
        return mApiInterface.queryInvoicingHistory(map)
                .compose(new SchedulersTransformer<HttpResult<List<QueryInvoicingHistoryBean>>>())
                .map(new HttpResultFunc<List<QueryInvoicingHistoryBean>>())
                .subscribe(subscriber);
    }

    //查询开票详情
    public Subscription queryIinvoiceDetails(Subscriber<QueryInvoiceDetailsBean> subscriber,Map<String,Object> map){
        // Unwrapped to a single QueryInvoiceDetailsBean.
        return mApiInterface.queryIinvoiceDetails(map)
                .compose(new SchedulersTransformer<HttpResult<QueryInvoiceDetailsBean>>())
                .map(new HttpResultFunc<QueryInvoiceDetailsBean>())
                .subscribe(subscriber);
    }

    //查询发票抬头
    public Subscription queryIinvoiceRise(Subscriber<List<QueryIinvoiceRiseBean>> subscriber){
        // Takes no request fields, since ApiInterface.queryIinvoiceRise is called without a map.
        // The title list is unwrapped.
        return mApiInterface.queryIinvoiceRise()
                .compose(new SchedulersTransformer<HttpResult<List<QueryIinvoiceRiseBean>>>())
                .map(new HttpResultFunc<List<QueryIinvoiceRiseBean>>())
                .subscribe(subscriber);
    }

    //查询开票充值记录
    public Subscription queryInvoicingRechargeRecord(Subscriber<List<QueryInvoicingRechargeRecordBean>> subscriber){
        // Empty map. The recharge record list is unwrapped.
        HashMap<String,Object> map = new HashMap<>();
        return mApiInterface.queryInvoicingRechargeRecord(map)
                .compose(new SchedulersTransformer<HttpResult<List<QueryInvoicingRechargeRecordBean>>>())
                .map(new HttpResultFunc<List<QueryInvoicingRechargeRecordBean>>())
                .subscribe(subscriber);
    }

    //添加发票抬头
    public Subscription addIinvoiceRise(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.addIinvoiceRise(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //编辑发票抬头
    public Subscription amendIinvoiceRise(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.amendIinvoiceRise(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //删除发票抬头
    public Subscription deleteIinvoiceRise(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.deleteIinvoiceRise(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //查询兴趣爱好
    public Subscription queryPutOfPeople(Subscriber<HobbyBean> subscriber, Map<String,Object> map){
        // No HttpResult wrapper: the subscriber gets the response body as HobbyBean.
        return mApiInterface.queryPutOfPeople(map)
                .compose(new SchedulersTransformer<HobbyBean>())
                .subscribe(subscriber);
    }

    //查询优惠可用商品覆盖100%的摇一摇的活动
    public Subscription queryCouponApplyGoods(Subscriber<ApplyGoodsBean> subscriber, Map<String,Object> map){
        // No HttpResult wrapper: the subscriber gets the response body as ApplyGoodsBean.
        return mApiInterface.queryCouponApplyGoods(map)
                .compose(new SchedulersTransformer<ApplyGoodsBean>())
                .subscribe(subscriber);
    }

    //查询退款原因
    public Subscription businessQueryRefundReason(Subscriber<RefundReasonBean> subscriber){
        // Empty map. RefundReasonBean is delivered directly, without a wrapper.
        HashMap<String,Object> map = new HashMap<>();
        return mApiInterface.businessQueryRefundReason(map)
                .compose(new SchedulersTransformer<RefundReasonBean>())
                .subscribe(subscriber);
    }

    //退款
    public Subscription businessOrderRefund(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.businessOrderRefund(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //获取商家订单类型数量
    public Subscription queryOrderStateCount(Subscriber<OrderStateCountBean> subscriber){
        // Empty map. OrderStateCountBean is delivered directly, without a wrapper.
        HashMap<String,Object> map = new HashMap<>();
        return mApiInterface.queryOrderStateCount(map)
                .compose(new SchedulersTransformer<OrderStateCountBean>())
                .subscribe(subscriber);
    }

    //根据订单类型获取不同类型退款数据
    public Subscription queryRefundDataList(Subscriber<HttpResult<List<RefundListBean>>> subscriber, Map<String,Object> map){
        // Pass-through. The RefundListBean list stays wrapped.
        return mApiInterface.queryRefundDataList(map)
                .compose(new SchedulersTransformer<HttpResult<List<RefundListBean>>>())
                .subscribe(subscriber);
    }

    //同意退款
    public Subscription consentRefund(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.consentRefund(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //拒绝退款
    public Subscription refuseRefund(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.refuseRefund(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //退款订单退货物流信息
    public Subscription logisticsInfo(Subscriber<RefundLogisticsBean> subscriber, String refundId){
        // refundId is the only field. RefundLogisticsBean is delivered directly, without a
        // wrapper.
        HashMap<String,Object> map = new HashMap<>();
        map.put("refundId",refundId);
        return mApiInterface.logisticsInfo(map)
                .compose(new SchedulersTransformer<RefundLogisticsBean>())
                .subscribe(subscriber);
    }

    //根据店铺id查询自动回复
    public Subscription queryAutoReplyByShopId(Subscriber<HttpResult<List<AutoReplyBean>>> subscriber, String shopId, int pageNum){
        // shopId and pageNum are always put, with pageNum as an Integer. No pageSize key is sent.
        // The AutoReplyBean list stays wrapped.
        HashMap<String,Object> map = new HashMap<>();
        map.put("shopId",shopId);
        map.put("pageNum",pageNum);
        return mApiInterface.queryAutoReplyByShopId(map)
                .compose(new SchedulersTransformer<HttpResult<List<AutoReplyBean>>>())
                .subscribe(subscriber);
    }

    //开启关闭自动回复
    public Subscription updateReplyOpenAndClose(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateReplyOpenAndClose(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //添加与编辑自动回复
    public Subscription updateReplyMessage(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.updateReplyMessage(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //分页查询消息
    public Subscription queryUserMessages(Subscriber<HttpResult<List<UserMessagesBean>>> subscriber,Map<String,Object> map){
        // Pass-through. The UserMessagesBean list stays wrapped.
        return mApiInterface.queryUserMessages(map)
                .compose(new SchedulersTransformer<HttpResult<List<UserMessagesBean>>>())
                .subscribe(subscriber);
    }

    //修改消息已读状态
    public Subscription queryMessageNotRead(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through to queryMessageNotRead, with the raw HttpResult back.
        return mApiInterface.queryMessageNotRead(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    /**
     * 检索未读消息接口
     * @param subscriber
     * @return
     */
    public Subscription queryUnreadMessage(Subscriber<HttpResult> subscriber){
        // Takes no request fields, since ApiInterface.queryUnreadMessage is called without a map.
        // The subscriber gets an untyped HttpResult.
        return mApiInterface.queryUnreadMessage()
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //商家类型查询配送方式类型
    public Subscription queryDistByShopType(Subscriber<DistributionTypeBean> subscriber, int shopType){
        // shopType is put as an Integer rather than a string. DistributionTypeBean is delivered
        // directly, without an HttpResult wrapper.
        Map<String,Object> map = new HashMap<>();
        map.put("shopType",shopType);
        return mApiInterface.queryDistByShopType(map)
                .compose(new SchedulersTransformer<DistributionTypeBean>())
                .subscribe(subscriber);
    }

    // 主营类型创建店铺
    public Subscription createShop(Subscriber<HttpResult> subscriber, StoreBean bean) {
        // Starts with the same core fields and optional-field rules as insertShop, then adds shop
        // type, subject type, both identity card images, optional permits and an optional shopId,
        // and sends everything as JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("shopName", bean.shopName);
        map.put("mainCategory", bean.mainCategory);
        map.put("mainCategoryName", bean.mainCategoryName);
        map.put("distributionType", bean.distributionType);
        if (StringUtil.checkStr(bean.shopLogo)) {
            map.put("shopLogo", bean.shopLogo);
        }
        if (StringUtil.checkStr(bean.ossId)) {
            map.put("ossId", bean.ossId);
        }
        if (StringUtil.checkStr(bean.shopIntroduce)) {
            map.put("shopIntroduce", bean.shopIntroduce);
        }
        map.put("shopAddress", bean.shopAddress);
        map.put("longitude", bean.longitude);
        map.put("province", bean.province);
        map.put("city", bean.city);
        if (StringUtil.checkStr(bean.county)) {
            map.put("county", bean.county);
        }
        if (StringUtil.checkStr(bean.businessWeek)) {
            map.put("businessWeek", bean.businessWeek);
        }
        if (StringUtil.checkStr(bean.businessHours)) {
            map.put("businessHours", bean.businessHours);
        }
        if (StringUtil.checkStr(bean.serviceScope)) {
            map.put("serviceScope", bean.serviceScope);
        }
        map.put("serviceMobile", bean.serviceMobile);
        // Same whetherNationalArea rule as insertShop: "0" alone, anything else becomes "1" plus
        // areaData. The field must be non-null.
        if (bean.whetherNationalArea.equals("0")) {
            map.put("whetherNationalArea", bean.whetherNationalArea);
        } else {
            map.put("whetherNationalArea", "1");
            map.put("areaData", bean.areaData);
        }

        // The bean fields type, CertificateType, frontFile and backFile are sent under the keys
        // shopType, subjectType, cardFront and cardReverse. They are always put, nulls included.
        map.put("shopType", bean.type);
        map.put("subjectType", bean.CertificateType);
        map.put("cardFront", bean.frontFile);
        map.put("cardReverse", bean.backFile);

        // The optional permits are sent under different keys: business_licenseFile as
        // businessLicense, special_ProofFile as healthPermit and special_Manage_ProofFile as
        // otherPermit. Each is added only when StringUtil.checkStr accepts it, and shopId follows
        // the same rule.
        if (StringUtil.checkStr(bean.business_licenseFile)) {
            map.put("businessLicense", bean.business_licenseFile);
        }
        if (StringUtil.checkStr(bean.special_ProofFile)) {
            map.put("healthPermit", bean.special_ProofFile);
        }
        if (StringUtil.checkStr(bean.special_Manage_ProofFile)) {
            map.put("otherPermit", bean.special_Manage_ProofFile);
        }
        if (StringUtil.checkStr(bean.shopId)) {
            map.put("shopId", bean.shopId);
        }
        // Unlike insertShop and updateShop, the finished map is serialized with GsonUtils and sent
        // as an application/json body, so every value goes out in its JSON form.
        String strJson = GsonUtils.getInstance().toJson(map);
        RequestBody body = RequestBody.create((MediaType.parse("application/json; charset=utf-8")), strJson);
        return mApiInterface.createShop(body)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //店铺详情查询
    public Subscription shopDetailQuery(Subscriber<ShopBean> subscriber,Map<String,Object> map){
        // No HttpResult wrapper: the subscriber gets the response body as ShopBean.
        // queryShopByRelationId instead unwraps one.
        return mApiInterface.shopDetailQuery(map)
                .compose(new SchedulersTransformer<ShopBean>())
                .subscribe(subscriber);
    }

    //添加商家服务订单备注
    public Subscription addOrderRemark(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Pass-through, with the raw HttpResult back.
        return mApiInterface.addOrderRemark(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    //查询支付回调状态
    public Subscription queryOrderState(Subscriber<HttpResult> subscriber,Map<String,Object> map){
        // Builds a separate client on every call. It has the same 20 second timeouts and the same
        // interceptor order as the shared client, but logs at BODY level, which prints full
        // request and response bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .addInterceptor(responseInterceptor);
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();
        // The base URL comes from the api.pay.url system property, with a default when it is
        // unset. The proxy is local to this call and is not stored in mApiInterface, so no other
        // method uses it.
        ApiInterface apiInterface = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.pay.url", "http://payment.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
        // The subscriber gets the raw HttpResult from the payment host.
        return apiInterface.queryOrderState(map)
                .compose(new SchedulersTransformer<HttpResult>())
                .subscribe(subscriber);
    }

    // 检查更新
    public Subscription checkVersion(Subscriber<HttpResult<AppUpdateBean>> subscriber, Map<String, Object> map) {
        // Same per-call client construction as queryOrderState, also with BODY logging.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .addInterceptor(responseInterceptor);
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();
        // The base URL comes from the api.account.url system property, with a default when it is
        // unset. The proxy is dropped after this call, so version checks never use the shared base
        // URL.
        ApiInterface apiInterface = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.account.url", "http://account.example/userplat/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
        // The AppUpdateBean stays wrapped in HttpResult for the subscriber.
        return apiInterface.checkVersion(map)
                .compose(new SchedulersTransformer<HttpResult<AppUpdateBean>>())
                .subscribe(subscriber);
    }


}
