/*
 * Declares the merchant app's backend HTTP endpoints as a Retrofit service interface. Each method
 * maps to a relative path that is resolved against the base URL of the Retrofit instance that
 * builds the implementation. Every method returns an RxJava 1 rx.Observable, so Retrofit can only
 * create this interface when an RxJava 1 call adapter is registered. Most replies are decoded into
 * the HttpResult wrapper, whose type argument says what its payload becomes. A handful of methods,
 * such as queryOrderStateCount, shopDetailQuery, appQueryOrderInfo and queryProvince, decode the
 * whole body straight into a bean, so the registered converter must handle both shapes. Arguments
 * travel as form fields through @FieldMap under @FormUrlEncoded, as URL query parameters through
 * @Query or @QueryMap, as raw RequestBody payloads through @Body, or as multipart parts. The
 * interface is package-private, so only code in this package can ask Retrofit for an instance.
 */
package com.dd2007.app.shengyijing.api;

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
import com.dd2007.app.shengyijing.bean.OrderLogInfoBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 请求接口
 */
interface ApiInterface {

    /*
    * ----------------------------------------------------登录模块-------------------------------------------------
    * */

    /**
     * 获取短信权限码
     */
    @POST("auth/anon/getCode")
    Observable<HttpResult<String>> getCode();

    /**
     * 登录
     *
     * @param map
     */
    @POST("auth/merchant/manage/2_0/syjAppLogin")
    @FormUrlEncoded
    Observable<HttpResult<LoginBean>> login(@FieldMap Map<String, Object> map);

    /**
     * 退出登陆
     *
     * @param map
     */
    @POST("auth/logout")
    @FormUrlEncoded
    Observable<HttpResult> logout(@FieldMap Map<String, Object> map);

    /**
     * 注册获取手机验证码
     *
     * @param params
     * @param token
     */
    @POST("auth/sendMobileCode/v2/mobile")
    @FormUrlEncoded
    Observable<HttpResult<VerCodeBean>> send_mobile_code(@FieldMap Map<String, String> params, @Header("sign") String token);

    /**
     * 修改密码获取手机验证码
     *
     * @param params
     * @param token
     */
    @POST("auth/sendMobileCodeUpdate/v2/mobile")
    @FormUrlEncoded
    Observable<HttpResult<VerCodeBean>> sendMobileCodeUpdate(@FieldMap Map<String, String> params, @Header("sign") String token);

    /**
     * 注册商家
     */
    @POST("auth/registerMerchant")
    @FormUrlEncoded
    Observable<HttpResult> register_merchant(@FieldMap Map<String, Object> map);

    /**
     * 更新密码
     */
    @POST("auth/merchant/manage/updateMerchantPassword")
    @FormUrlEncoded
    Observable<HttpResult> update_password(@FieldMap Map<String, Object> map);

    /*
    * --------------------------------------------------首页模块-------------------------------------------------------
    * */

    /**
     * 查询当前商家信息
     *
     * @return
     */
    @POST("auth/merchant/manage/queryMerchantInfo")
    Observable<HttpResult<MerchantInfoBean>> queryMerchantInfo();

    /**
     * 查询商家是否注册
     *
     * @param map
     * @return
     */
    @POST("auth/im/queryUserAccount")
    @FormUrlEncoded
    Observable<HttpResult<ImAccountResponse>> queryUserAccount(@FieldMap Map<String, Object> map);

    /**
     * 查询IM账号信息
     *
     * @param map
     * @return
     */
    @POST("auth/im/queryUserInfoByImAccount")
    @FormUrlEncoded
    Observable<HttpResult<ImAccountResponse>> queryUserInfoByImAccount(@FieldMap Map<String, Object> map);

    /**
     * 更新IM信息
     *
     * @param map
     * @return
     */
    @POST("auth/merchant/manage/updateCurrentUser")
    @FormUrlEncoded
    Observable<HttpResult> updateCurrentUser(@FieldMap Map<String, Object> map);

    /**
     * 查询客户IM信息
     *
     * @param map
     * @return
     */
    @POST("auth/im/queryUserImAccount")
    @FormUrlEncoded
    Observable<HttpResult<ImAccountResponse>> queryUserImAccount(@FieldMap Map<String, Object> map);

    /**
     * 查询商家当前订单数
     *
     * @param map
     * @return
     */
    @POST("order/order/bussiness/queryCurrentStoreData")
    @FormUrlEncoded
    Observable<HttpResult<MainShopDataBean>> queryOrderNumber(@FieldMap Map<String, Object> map);

    /**
     * 根据商家ID，查询服务的礼让人员
     *
     * @param map
     * @return
     */
    @POST("order/order/service/queryShopReceived")
    @FormUrlEncoded
    Observable<HttpResult<List<OrderPresonBean>>> queryShopReceived(@FieldMap Map<String, Object> map);

    /**
     * 查询员工列表
     */
    @POST("auth/staff/manage/queryStaffList")
    @FormUrlEncoded
    Observable<HttpResult<List<StaffItemBean>>> queryStaffList(@FieldMap Map<String, Object> params);

    /**
     * 更新信息
     */
    @POST("auth/staff/manage/updateStaff")
    @FormUrlEncoded
    Observable<HttpResult> updateStaff(@FieldMap Map<String, Object> params);

    /**
     * 添加员工
     */
    @POST("auth/staff/manage/addStaff")
    @FormUrlEncoded
    Observable<HttpResult> addStaff(@FieldMap Map<String, Object> params);

    /**
     * 删除员工
     */
    @POST("auth/staff/manage/deleteStaff")
    @FormUrlEncoded
    Observable<HttpResult> deleteStaff(@FieldMap Map<String, Object> params);

    /**
     * 更改状态
     */
    @POST("auth/staff/manage/updateStatus")
    @FormUrlEncoded
    Observable<HttpResult> updateStatus(@FieldMap Map<String, Object> params);

    /**
     * 查询订单各状态数量
     */
    @POST("order/order/common/3_0/queryOrderStateCount")
    @FormUrlEncoded
    Observable<OrderStateCountBean> queryOrderStateCount(@FieldMap Map<String, Object> map);



    /*
    * --------------------------------------------------上传图片-------------------------------------------------------
    * */

    /**
     * 上传图片
     */
    @Multipart
    @POST("auth/merchant/manage/uploadFile")
    Observable<HttpResult> uploadFile(@Part List<MultipartBody.Part> map);

    /**
     * 上传图片(阿里云)
     */
    @Multipart
    @POST("system/client/sys/oss/fileUpload")
    Observable<HttpResult<OSSUpLoadBean>> uploadOSSFile(
            @Part List<MultipartBody.Part> map);

    /**
     * 通过文件Id获取图片
     */
    @GET("system/client/sys/oss/get/{id}")
    Observable<HttpResult<OSSUpLoadBean>> getOSSMsgByPhotoId(@Path("id") String fileId,
                                                             @Header(value = "token") String accessToken);

    /**
     * 通过文件Id删除图片
     */
    @POST("system/client/sys/oss/deleteFile")
    @FormUrlEncoded
    Observable<HttpResult> deleteOSSImgById(@FieldMap Map<String, Object> map);


    /*
    * ---------------------------------------------------后台配置专区----------------------------------------------
    * */

    /**
     * 查询广告位
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/project/appQueryProjectData")
    Observable<HttpResult<List<AdPlaceBean>>> queryAdvData(@FieldMap Map<String, Object> map);

    /**
     * 查询广告类型合集
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/type/queryAdsenseType")
    Observable<HttpResult<List<QueryAdsenseMaterialTypeBean>>> queryAdsenseType(@FieldMap Map<String, Object> map);

    /**
     * 查询广告类型
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/type/queryAdsenseType")
    Observable<HttpResult<List<AdvertiseTypeBean>>> queryAdvType(@FieldMap Map<String, Object> map);

    /**
     * 查询物料列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/v2/management/queryMateriel")
    Observable<HttpResult<List<AdMaterielInfoBean>>> queryMateriel(@FieldMap Map<String, Object> map);

    /**
     * 上线计划投放表单提交
     *
     * @param body
     * @return
     */
    @POST("adbasicset/basicSet/v2/management/addOnThePlan")
    Observable<HttpResult<BaseBean>> addOnThePlan(@Body RequestBody body);

    /**
     * 更新计划，投放表单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/v2/management/updateOnThePlan")
    Observable<HttpResult<BaseBean>> updateOnThePlan(@FieldMap Map<String, Object> map);

    /**
     * 上线计划，投放规则表单提交
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/v2/management/updateOnTheRules")
    Observable<HttpResult<BaseBean>> updateOnTheRules(@FieldMap Map<String, Object> map);

    /**
     * 投放投放规则表单提交
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/Advertising/editDeliveryRules")
    Observable<HttpResult<BaseBean>> editDeliveryRules(@FieldMap Map<String, Object> map);

    /**
     * 更改状态
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/Advertising/editDeliveryStatus")
    Observable<HttpResult<BaseBean>> editDeliveryStatus(@FieldMap Map<String, Object> map);
    /**
     * 根据广告位ID，查询已绑定的媒体
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/v2/management/queryLaunchHouse")
    Observable<HttpResult<List<LaunchHouseBean>>> queryLaunchHouse(@FieldMap Map<String, Object> map);

    /**
     * 查询物料类型
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/v2/management/queryAdsenseType")
    Observable<HttpResult<List<QueryAdsenseMaterialTypeBean>>> queryMaterialType(@FieldMap Map<String, Object> map);

    /**
     * 物料提交
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/v2/management/uploadMateriel")
    Observable<HttpResult> uploadMateriel(@FieldMap Map<String, Object> map);

    /**
     * 查询开通城市
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/v2/management/queryOpenCity")
    Observable<HttpResult<QueryOpenCityBean>> queryOpenCity(@FieldMap Map<String, Object> map);


    /*
    * ------------------------------------------------------个人配置--------------------------------------------------
    * */

    /**
     * 修改商家信息
     *
     * @param map
     * @return
     */
    @POST("auth/merchant/manage/2_0/updateMerchantInfoAdsense")
    @FormUrlEncoded
    Observable<HttpResult> updateMerchantInfoAdsense(@FieldMap Map<String, Object> map);

    /**
     * 文本转语音
     *
     * @param map
     * @return
     */
    @POST("adbasicset/basicSet/materiel/textToVoice")
    @FormUrlEncoded
    Observable<HttpResult<OSSUpLoadBean>> textToVoice(@FieldMap Map<String, Object> map);

    /**
     * 修改商家名称
     */
    @POST("auth/merchant/manage/updateMerchantName")
    @FormUrlEncoded
    Observable<HttpResult> updateMerchantName(@FieldMap Map<String, Object> map);

    /**
     * 修改商家地址
     */
    @POST("auth/merchant/manage/updateMerchantAddress")
    @FormUrlEncoded
    Observable<HttpResult> updateMerchantAddress(@FieldMap Map<String, Object> map);

    /**
     * 查询所有配送方式
     */
    @POST("order/order/common/queryAllDelivery")
    @FormUrlEncoded
    Observable<HttpResult<List<AllDeliveryBean>>> queryAllDelivery(@FieldMap Map<String, Object> params);

    /**
     * 根据商家ID，商城类型ID，查询分销类型
     */
    @POST("shop/shop/store/v2/queryDistByShopType")
    @FormUrlEncoded
    Observable<DistributionTypeBean> queryDistByShopType(@FieldMap Map<String, Object> params);

    /**
     * 根据商家ID查询现在拥有的体验店列表
     */
    @POST("shop/shop/store/v2/appQueryCateByShop")
    @FormUrlEncoded
    Observable<HttpResult<List<WaresGroupCategoryBean>>> appQueryCateByShop(@FieldMap Map<String, Object> map);

    /**
     * 创建用户体验店
     */
    @POST("shop/shop/store/v2/createShop")
    Observable<HttpResult> createShop(@Body RequestBody body);

    /**
     * 绑定省市区Id
     */
    @POST("system/ptarea/queryPtAreaId")
    @FormUrlEncoded
    Observable<HttpResult> queryAreaIdByName(@FieldMap Map<String, Object> params);

    /**
     * 根据市名查询区域编码
     */
    @POST("system/area/byShiNameQueryCode")
    @FormUrlEncoded
    Observable<HttpResult<AreaCodeBean>> byShiNameQueryCode(@FieldMap Map<String, Object> params);

    /**
     * 查询商圈列表
     */
    @POST("market/market/home/queryAppTypeHouseByCity")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketProjectBean>>> queryAppTypeHouseByCity(@FieldMap Map<String, Object> params);

    /**
     * 根据商家ID，查询商家负责人
     */
    @POST("shop/shop/storeArea/queryShopByRelationId")
    @FormUrlEncoded
    Observable<HttpResult<ShopBean>> queryShopByRelationId(@FieldMap Map<String, Object> params);

    /**
     * 查询用户体验店详情
     */
    @POST("shop/shop/store/v2/shopDetailQuery")
    @FormUrlEncoded
    Observable<ShopBean> shopDetailQuery(@FieldMap Map<String, Object> params);

    /**
     * 修改用户体验店
     */
    @POST("shop/shop/store/v2/shopDetailUpdate")
    @FormUrlEncoded
    Observable<HttpResult> updateShop(@FieldMap Map<String, Object> params);

    /**
     * 查询自动回复
     */
    @POST("shop/shop/storeArea/queryAutoReplyByShopId")
    @FormUrlEncoded
    Observable<HttpResult<List<AutoReplyBean>>> queryAutoReplyByShopId(@FieldMap Map<String, Object> params);

    /**
     * 增加自动回复方法
     */
    @POST("shop/shop/storeArea/insertShop")
    @FormUrlEncoded
    Observable<HttpResult> insertShop(@FieldMap Map<String, Object> params);

    /**
     * 修改自动回复方法
     */
    @POST("shop/shop/storeArea/updateReplyMessage")
    @FormUrlEncoded
    Observable<HttpResult> updateReplyMessage(@FieldMap Map<String, Object> params);

    /**
     * 修改自动回复开关
     */
    @POST("shop/shop/storeArea/updateReplyOpenAndClose")
    @FormUrlEncoded
    Observable<HttpResult> updateReplyOpenAndClose(@FieldMap Map<String, Object> params);

    /*
    * ----------------------------营销活动-----------------------------------------------------
    * */

    /**
     * 查询项目对应项目期
     */
    @POST("adbasicset/basicSet/project/queryOpenCityData")
    @FormUrlEncoded
    Observable<HttpResult<List<OpenCityBean>>> queryOpenCityData(@FieldMap Map<String, Object> params);

    /**
     * 查询是否已经报名活动
     */
    @POST("market/market/home/enrolmentItemData")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketActivityBean>>> enrolmentItemData(@FieldMap Map<String, Object> params);

    /**
     * 根据项目期显示活动商品
     */
    @POST("market/market/Activity/queryitemSpuApp")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketItemBean>>> queryitemSpu(@FieldMap Map<String, Object> params);

    /**
     * 查询活动商品
     */
    @POST("market/market/home/queryHomeitemSpuApp")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketItemBean>>> queryHomeitemSpu(@FieldMap Map<String, Object> params);

    /**
     * 根据ID查询首页商品
     */
    @POST("market/market/home/queryHomeItembyId")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketItemBean>>> queryHomeItembyId(@FieldMap Map<String, Object> params);

    /**
     * 删除活动商品
     */
    @POST("market/market/Activity/deleteitemSpu")
    @FormUrlEncoded
    Observable<HttpResult> deleteitemSpu(@FieldMap Map<String, Object> params);

    /**
     * 报名活动
     */
    @POST("market/market/Activity/saveMarketActivityOrPreferential?params=")
    Observable<HttpResult> saveMarketActivityOrPreferential(@Body RequestBody body);

    /**
     * 查询报名活动
     */
    @POST("market/market/Activity/queryActivity")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketActivityBean>>> queryActivity(@FieldMap Map<String, Object> params);

    /**
     * 查询报名活动时间对应项目期
     */
    @POST("market/market/Activity/queryActivityDate")
    @FormUrlEncoded
    Observable<HttpResult<List<String>>> queryActivityDate(@FieldMap Map<String, Object> params);

    /**
     * 查询报名活动时间对应商品
     */
    @POST("market/market/Activity/queryActivitySpu")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketItemBean>>> queryActivitySpu(@FieldMap Map<String, Object> params);

    /**
     * 查询秒杀活动
     */
    @POST("market/market/newActivity/queryAppFlashSaleActivity")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketActivityBean>>> queryAppFlashSaleActivity(@FieldMap Map<String, Object> params);

    /**
     * 查询自定义活动
     */
    @POST("market/market/Type/queryCustomActivity")
    @FormUrlEncoded
    Observable<HttpResult<List<MarketActivityBean>>> queryCustomActivity(@FieldMap Map<String, Object> params);

    /**
     * 查询新人有礼对应商品
     */
    @POST("market/market/newActivity/queryAppNewActivitySpu")
    @FormUrlEncoded
    Observable<HttpResult<List<ActivitySpuBean>>> queryAppNewActivitySpu(@FieldMap Map<String, Object> params);

    /**
     * 查询拼团分析
     */
    @POST("market/market/newActivity/queryCollageAnalysis")
    @FormUrlEncoded
    Observable<HttpResult<List<GroupBookingAnalyseBean>>> queryCollageAnalysis(@FieldMap Map<String, Object> params);

        /*
    * ----------------------------------优惠券-----------------------------------------------------
    * */

    /**
     * 查询退款列表
     */
    @POST("order/order/refund/queryRefundDataList")
    @FormUrlEncoded
    Observable<HttpResult<List<RefundListBean>>> queryRefundDataList(@FieldMap Map<String, Object> params);

    /**
     * 查看优惠券列表
     */
    @POST("market/market/Preferential/appQueryCouponData")
    @FormUrlEncoded
    Observable<HttpResult<List<CouponItemBean>>> appQueryCouponData(@FieldMap Map<String, Object> params);

    /**
     * 查看商品列表
     */
    @POST("market/market/ItemSpu/queryItemSpuByShopId")
    @FormUrlEncoded
    Observable<HttpResult<List<CouponGoodsBean>>> queryItemSpuByShopId(@FieldMap Map<String, Object> params);

    /**
     * 期选择
     */
    @POST("market/market/ItemSpu/queryItemSpuByShopId")
    @FormUrlEncoded
    Observable<ApplyGoodsBean> queryCouponApplyGoods(@FieldMap Map<String, Object> params);

    /**
     * 首页活动报名
     */
    @POST("market/market/home/saveMarketHomeSignUps?params=")
    Observable<HttpResult> saveMarketHomeSignUps(@Body RequestBody body);

    /**
     * 保存优惠券
     */
    @POST("market/market/Coupon/saveUserCoupon")
    @FormUrlEncoded
    Observable<HttpResult> saveUserCoupon(@FieldMap Map<String, Object> params);

    /**
     * 修改优惠券库存
     */
    @POST("market/market/Preferential/undateCouponStock")
    @FormUrlEncoded
    Observable<HttpResult> undateCouponStock(@FieldMap Map<String, Object> params);

    /**
     * 更改优惠卷状态
     */
    @POST("market/market/Preferential/updateCouponState")
    @FormUrlEncoded
    Observable<HttpResult> updateCouponState(@FieldMap Map<String, Object> params);

    /**
     * 优惠卷记录
     */
    @POST("market/market/Preferential/appQueryCouponPeople")
    @FormUrlEncoded
    Observable<HttpResult<List<CouponRecordBean>>> appQueryCouponPeople(@FieldMap Map<String, Object> params);

    /**
     * APP端查询优惠卷详情
     */
    @POST("market/market/Preferential/appQueryPreferentialUse")
    @FormUrlEncoded
    Observable<HttpResult<CouponRecordBean>> appQueryPreferentialUse(@FieldMap Map<String, Object> params);

    /**
     * 用户优惠卷使用和未使用
     */
    @POST("market/market/Preferential/queryOrderPeople")
    @FormUrlEncoded
    Observable<HttpResult<List<ShopClientBean>>> queryOrderPeople(@FieldMap Map<String, Object> params);
    /*
    * --------------------------------------------物料管理----------------------------------------------------
    * */

    /**
     * 查询物料列表合集
     *
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/materiel/queryMaterielDataList")
    Observable<HttpResult<List<AllMaterielBean>>> queryMaterielData(@FieldMap Map<String, Object> map);


    /**
     * 删除物料
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/materiel/deleteMaterielData")
    Observable<HttpResult> deleteMaterielData(@FieldMap Map<String, Object> map);


    /*
    * --------------------------------------------商品管理----------------------------------------------------
    * */

    /**
     * 查询商品分组
     *
     * @return
     */
    @GET("items/items/itemsgroup/syjAppQueryItemGroups")
    Observable<HttpResult<List<WaresGroupCategoryBean>>> findItemsGroup(@Query("shopId") String shopId);

    /**
     * 分类查询商品列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("items/items/manage/queryItemsManageList")
    Observable<HttpResult<List<WaresListBean>>> queryItemsManageList(@FieldMap Map<String, Object> map);

    /**
     * 商家商品提交
     *
     * @param body
     * @return
     */
    @POST("items/addItems/addItem")
    Observable<HttpResult<HttpResult>> addItem(@Body RequestBody body);

    @POST("items/addItems/updateItem")
    Observable<HttpResult<HttpResult>> updateItem(@Body RequestBody body);

    /**
     * 删除分组
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("items/items/itemsgroup/deleteItemsGroup")
    Observable<HttpResult<HttpResult>> deleteItemsGroup(@FieldMap Map<String, Object> map);

    @POST("items/items/manage/updateItemsState")
    Observable<HttpResult> updateItemsState(@Body RequestBody map);

    /**
     * Posts form fields to items/itemsgroup/updateItems, the update counterpart of insertItems
     * below and of deleteItemsGroup above. Retrofit turns each map entry into one form-encoded
     * field, converting the value to a string. It throws IllegalArgumentException when the map has
     * a null key or a null value. The reply's data is declared as a nested HttpResult, as in the
     * other item-group calls here.
     */
    @FormUrlEncoded
    @POST("items/items/itemsgroup/updateItems")
    Observable<HttpResult<HttpResult>> updateItems(@FieldMap Map<String, Object> map);

    /**
     * Creates an item group by posting form fields to items/itemsgroup/insertItems. The method
     * shares its parameter style and nested HttpResult reply with updateItems, so code that
     * handles one reply can handle the other. The map's keys become the form field names exactly
     * as given. Any field the server needs must already be in the map, because this method adds
     * none of its own. A null key or value makes Retrofit throw before the request is sent.
     */
    @FormUrlEncoded
    @POST("items/items/itemsgroup/insertItems")
    Observable<HttpResult<HttpResult>> insertItems(@FieldMap Map<String, Object> map);

    /**
     * Posts form fields to items/home/queryItemsGroupSelect and decodes the payload as a list of
     * PayTypeItemBean. The payType endpoint in the advertising section decodes into that same bean
     * type. A change to PayTypeItemBean's fields therefore affects how both replies are parsed.
     */
    @FormUrlEncoded
    @POST("items/items/home/queryItemsGroupSelect")
    Observable<HttpResult<List<PayTypeItemBean>>> queryItemsGroupSelect(@FieldMap Map<String, Object> map);

    @GET("items/items/itemsgroup/syjAppQueryItems")
    Observable<HttpResult<List<WaresListBean>>> selectItems(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("items/items/spec/selectSpec")
    Observable<HttpResult<List<WaresSpecBean>>> selectSpec(@FieldMap Map<String, Object> map);

    @GET("items/addItems/queryItemsBySpuId")
    Observable<HttpResult<WaresInfoBean>> queryItemsBySpuId(@Query("spuId") String spuId);

    /**
     * Calls itemselect/items/select/getCategory with categoryId and level as separate query
     * parameters. For example, categoryId "5" and level "2" produce
     * getCategory?categoryId=5&level=2. A null argument is dropped from the URL. This overload
     * decodes the payload as a list of WaresGroupCategoryBean. The overload below hits the same
     * path but decodes into CategoryBean. Java picks the overload from the argument types, two
     * Strings here versus one Map there.
     */
    @GET("itemselect/items/select/getCategory")
    Observable<HttpResult<List<WaresGroupCategoryBean>>> getCategory(
            @Query("categoryId") String categoryId,
            @Query("level") String level);

    /**
     * Map-based overload of getCategory against the same GET path. Because the path is the same,
     * the server's reply is the same, but the payload is decoded as a list of CategoryBean instead
     * of WaresGroupCategoryBean. Callers may send any query keys, not just categoryId and level,
     * and every key and value must be non-null or Retrofit throws. Which overload a call site uses
     * decides which bean type the reply is mapped into.
     */
    @GET("itemselect/items/select/getCategory")
    Observable<HttpResult<List<CategoryBean>>> getCategory(@QueryMap Map<String, Object> map);

    /*
    * 查询订单状态
    * */
    @FormUrlEncoded
    @POST("pay/queryOrderState.do")
    Observable<HttpResult> queryOrderState(@FieldMap Map<String, Object> map);

    /**
     * 提醒付款
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("order/order/common/remindPay")
    Observable<HttpResult> remindPay(@FieldMap Map<String, Object> map);

    /**
     * 订单搜索
     */
    @FormUrlEncoded
    @POST("order/order/newGeneral/queryOrderData")
    Observable<HttpResult<List<OrderShowBean>>> appQueryOrderData(@FieldMap Map<String, Object> map);

    /**
     * 查询订单物流信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("order/order/newGeneral/queryOrderLogisticsInfo")
    Observable<HttpResult<List<LogisticsListBean>>> queryOrderLogisticsInfo(@FieldMap Map<String, Object> map);

    /**
     * 订单送货
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("order/order/common/sendGoods")
    Observable<HttpResult> sendGoods(@FieldMap Map<String, Object> map);

    /**
     * 查询订单信息
     */
    @FormUrlEncoded
    @POST("order/order/common/3_0/appQueryOrderInfo")
    Observable<OrderDetailsBean> appQueryOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * 添加订单备注
     */
    @FormUrlEncoded
    @POST("order/order/common/3_0/addOrderRemark")
    Observable<HttpResult> addOrderRemark(@FieldMap Map<String, Object> params);

    /*
     * --------------------------------------------------服务-通知--------------------------------------------------
     * */

    /**
     * 确认服务单
     */
    @POST("order/order/service/confirmServiceOrder")
    @FormUrlEncoded
    Observable<HttpResult<OrderLogInfoBean>> confirmServiceOrder(@FieldMap Map<String, Object> map);

    /**
     * 确认核销
     */
    @POST("order/order/service/confirmConsumerCode")
    @FormUrlEncoded
    Observable<HttpResult<OrderLogInfoBean>> confirmConsumerCode(@FieldMap Map<String, Object> map);

    /*
     * --------------------------------------------------提现记录--------------------------------------------------
     * */

    /**
     * 查询提现记录
     */
    @POST("order/order/capital/manage/queryTxRecordsList")
    @FormUrlEncoded
    Observable<HttpResult<List<WithdrawRecordBean>>> queryTxRecordsList(@FieldMap Map<String, Object> params);

    /**
     * 提现
     */
    @POST("order/order/capital/manage/cashWithdrawal")
    @FormUrlEncoded
    Observable<HttpResult> cashWithdrawal(@FieldMap Map<String, Object> params);

    /**
     * 保存提现账户
     */
    @POST("order/order/capital/manage/saveWithdrawalAccount")
    @FormUrlEncoded
    Observable<HttpResult> saveWithdrawalAccount(@FieldMap Map<String, Object> params);

    /**
     * 查询用户资金账户流水明细
     */
    @POST("order/order/capital/manage/queryInAndOutDetial")
    @FormUrlEncoded
    Observable<HttpResult<List<AssetRecordBean>>> queryInAndOutDetial(@FieldMap Map<String, Object> params);

    /**
     * 查询用户资产信息
     */
    @POST("order/order/capital/manage/queryUserAssetMsg")
    @FormUrlEncoded
    Observable<HttpResult<UserAssetBean>> queryUserAssetMsg(@FieldMap Map<String, Object> params);

    /**
     * 修改用户提现账户
     */
    @POST("order/order/capital/manage/updatePasswordWithdrawalAccount")
    @FormUrlEncoded
    Observable<HttpResult> updatePasswordWithdrawalAccount(@FieldMap Map<String, Object> params);

    /**
     * 查询提现账户
     */
    @POST("order/order/capital/manage/queryWithdrawalAccountInfo2")
    @FormUrlEncoded
    Observable<HttpResult<List<UserWithdrawAccountBean>>> queryWithdrawalAccountInfo(@FieldMap Map<String, Object> params);

    /*
     * --------------------------------------------------广告中心--------------------------------------------------
     * */

    @GET("adbasicset/basicSet/Advertising/queryPutOfRecordDate")
    Observable<HttpResult<List<AdMaterielInfoBean>>> queryPutOfRecordDate(@QueryMap Map<String, Object> map);

    /**
     * 广告中心-查询所有有效物料数据
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/materiel/appQueryPassMateriel")
    Observable<HttpResult<List<AdMaterielInfoBean>>> appQueryPassMateriel(@FieldMap Map<String, Object> map);

    /**
     * 查询价格配额
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/project/appQueryMaterielPriceAuota")
    Observable<HttpResult<AdPlaceBean>> appQueryMaterielPriceAuota(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-计算总价格
     */
    @GET("adaccount/dindoadsen/packages/appCalculationPackages")
    Observable<HttpResult<String>> appCalculationPackages(@QueryMap Map<String, Object> map);

    /**
     * 广告中心-根据策略查询最底消费标准
     */
    @GET("adaccount/dindoadsen/packages/appQuerylowestAmount")
    Observable<HttpResult<String>> appQuerylowestAmount(@QueryMap Map<String, Object> map);

    /**
     * 广告中心-添加策略
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/Advertising/appPutOfRecordMateriel")
    Observable<HttpResult<BaseBean>> appPutOfRecordMateriel(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-充值列表
     */
    @GET("adaccount/dindoadsen/packages/appQueryPackagesList")
    Observable<HttpResult<List<RechargePackagesItemBean>>> appQueryPackagesList(@QueryMap Map<String, Object> map);

    /**
     * 广告中心-查询版位投放次数
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/project/appQueryProjectPlayRecords")
    Observable<HttpResult<List<ADVPlayCountBean>>> queryProjectPlayRecords(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-主页投放记录删除
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/Advertising/delToAdvertising")
    Observable<HttpResult> delToAdvertising(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-账户余额查询
     */
    @GET("adaccount/dindoadsen/account/queryAccountBalance")
    Observable<HttpResult<ADVAccountBalanceBean>> queryAccountBalance(
            @Query("unitId") String unitId,
            @Header("token") String token);

    /**
     * 广告中心-查询明细记录
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/account/queryDetailsOfFunds")
    Observable<HttpResult<List<ADVMoneyDetailBean>>> queryDetailsOfFunds(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-查询支付类型列表
     */
    @GET("adaccount/dindoadsen/account/payType")
    Observable<HttpResult<List<PayTypeItemBean>>> payType(@QueryMap Map<String, Object> map);

    /**
     * 广告中心-账户充值
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/account/saveAccountRecharge")
    Observable<HttpResult<PayResultBean>> saveAccountRecharge(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-主页查询价格类型
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/price/queryProPriceDate")
    Observable<HttpResult<List<AdPriceBean>>> queryProPriceDate(@FieldMap Map<String, Object> map);

    /**
     * Posts form fields to system/area/getAreaTreeData for the province and area tree. Unlike most
     * methods here, the whole response body is decoded directly into ProvinceListBean with no
     * HttpResult wrapper. Any status or message fields in the reply must therefore live on
     * ProvinceListBean itself for callers to see them.
     */
    @FormUrlEncoded
    @POST("system/area/getAreaTreeData")
    Observable<ProvinceListBean> queryProvince(@FieldMap Map<String, Object> map);

    /**
     * Posts form fields to Advertising/queryPutOfPeople and decodes the entire body straight into
     * HobbyBean rather than an HttpResult. Moving this endpoint into the wrapper would change the
     * decoded shape, so callers reading HobbyBean's fields would have to change along with it.
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/Advertising/queryPutOfPeople")
    Observable<HobbyBean> queryPutOfPeople(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-查询物料推广记录
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/Advertising/queryAppPutOfRecordDate")
    Observable<HttpResult<List<AdMaterielInfoBean>>> queryAppPutOfRecordDate(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-查询推广记录
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/account/appQueryputOfRecordPlayDetail")
    Observable<HttpResult<List<PutRecordBean>>> appQueryputOfRecordPlayDetail(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-统计图总览数据
     */
    @FormUrlEncoded
    @POST("adaccount/adsense/account/v2/appQueryEffectAnalysisStatistics")
    Observable<HttpResult<PutStatisticsBean>> appQueryEffectAnalysisStatistics(@FieldMap Map<String, Object> map);

    /**
     * 广告中心-统计图表数据
     */
    @FormUrlEncoded
    @POST("adaccount/adsense/account/v2/appQueryEffectAnalysis")
    Observable<HttpResult<AdStatementBean>> appQueryEffectAnalysis(@FieldMap Map<String, Object> map);

    /**
     * 发票抬头-查询发票抬头列表
     */
    @GET("adaccount/dindoadsen/invoice/queryInvoicePayable")
    Observable<HttpResult<List<QueryIinvoiceRiseBean>>> queryIinvoiceRise();

    /**
     * 发票抬头-查询发票详情
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/invoice/queryInvoiceDetails")
    Observable<HttpResult<QueryInvoiceDetailsBean>> queryIinvoiceDetails(@FieldMap Map<String, Object> map);

    /**
     * 发票抬头-新增发票抬头
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/invoice/saveInvoicePayable")
    Observable<HttpResult> addIinvoiceRise(@FieldMap Map<String, Object> map);

    /**
     * 发票抬头-修改发票抬头
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/invoice/updateInvoicePayable")
    Observable<HttpResult> amendIinvoiceRise(@FieldMap Map<String, Object> map);

    /**
     * 发票抬头-删除发票抬头
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/invoice/deleteInvoicePayable")
    Observable<HttpResult> deleteIinvoiceRise(@FieldMap Map<String, Object> map);

    /**
     * 开发票-查询可开发票的充值记录
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/invoice/queryNoInvoiceRecharge")
    Observable<HttpResult<List<QueryInvoicingRechargeRecordBean>>> queryInvoicingRechargeRecord(@FieldMap Map<String, Object> map);

    /**
     * 开发票-查询开票历史
     */
    @FormUrlEncoded
    @POST("adaccount/dindoadsen/invoice/queryInvoice")
    Observable<HttpResult<List<QueryInvoicingHistoryBean>>> queryInvoicingHistory(@FieldMap Map<String, Object> map);

    /**
     * 查询待审核，已通过，未通过的账号版位
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/Advertising/queryPriceByPorAndMa")
    Observable<HttpResult<List<AdPlaceBean>>> queryPriceByPorAndMa(@FieldMap Map<String, Object> map);
    /**
     * APP查询广告类型数据列表(文字，多媒体，图片)
     */
    @FormUrlEncoded
    @POST("adbasicset/basicSet/type/queryAdsenseDataByApp")
    Observable<HttpResult<List<AdsenseTypeBean>>> queryAdsenseDataByApp(@FieldMap Map<String, Object> map);



    /*
     * --------------------------------------------------订单模块--------------------------------------------------
     * */

    /**
     * 接单
     */
    @POST("order/order/service/takeServiceOrder")
    @FormUrlEncoded
    Observable<HttpResult> takeServiceOrder(@FieldMap Map<String, Object> map);

    /**
     * 修改服务价格
     */
    @POST("order/order/service/updateServicePrice")
    Observable<HttpResult> updateServicePrice(@Body RequestBody body);

    /**
     * 拒绝退款
     */
    @POST("order/order/refund/refuseToRefund")
    @FormUrlEncoded
    Observable<HttpResult> refuseRefund(@FieldMap Map<String, Object> map);

    /**
     * 同意退款
     */
    @POST("order/order/refund/agreedToRefund")
    @FormUrlEncoded
    Observable<HttpResult> consentRefund(@FieldMap Map<String, Object> map);

    /*
    * --------------------------------------------------退款信息--------------------------------------------------
    * */

    /**
     * 退款物流信息
     */
    @POST("order/order/refund/queryRefundOrderLogisticsInfo")
    @FormUrlEncoded
    Observable<RefundLogisticsBean> logisticsInfo(@FieldMap Map<String, Object> map);

    /**
     * 退款原因
     */
    @POST("order/order/refund/businessQueryRefundReason")
    @FormUrlEncoded
    Observable<RefundReasonBean> businessQueryRefundReason(@FieldMap Map<String, Object> map);

    /**
     * 提交退款
     */
    @POST("order/order/refund/businessOrderRefund")
    @FormUrlEncoded
    Observable<HttpResult> businessOrderRefund(@FieldMap Map<String, Object> map);

    /*
    * --------------------------------------------------发现模块--------------------------------------------------
    * */

    /**
     * 取消订单
     */
    @POST("order/order/common/cancelOrder")
    @FormUrlEncoded
    Observable<HttpResult> cancelOrder(@FieldMap Map<String, Object> map);

    /**
     * 版本升级
     */
    @FormUrlEncoded
    @POST("1_0/userPlat/app/smallProgram/checkVersion.dd")
    Observable<HttpResult<AppUpdateBean>> checkVersion(@FieldMap Map<String, Object> map);

    /**
     * 增加首页商品
     */
    @FormUrlEncoded
    @POST("market/market/itemSpu/addHomeItemSpu")
    Observable<HttpResult> addHomeItemSpu(@FieldMap Map<String, Object> map);

    /**
     * 删除首页商品
     */
    @FormUrlEncoded
    @POST("market/market/home/delItemsSpu")
    Observable<HttpResult> delItemsSpu(@FieldMap Map<String, Object> map);

    /**
     * 查询展示场景
     */
    @FormUrlEncoded
    @POST("market/market/Activity/queryActivityScene")
    Observable<HttpResult<List<VieBuySceneBean>>> queryActivityScene(@FieldMap Map<String, Object> map);

    /**
     * 热门行业标签
     */
    @FormUrlEncoded
    @POST("items/items/itemscategory/queryCategoryByShopType")
    Observable<HttpResult<List<CategoryByShopTypeBean>>> queryCategoryByShopType(@FieldMap Map<String, Object> map);

    /*
     * --------------------------------------------------活动系统--------------------------------------------------
     * */

    /**
     * 查询开通城市
     */
    @FormUrlEncoded
    @POST("market/market/home/queryAppHouseCity")
    Observable<HttpResult<List<OpenCityBean>>> queryAppHouseCity(@FieldMap Map<String, Object> map);

    /*
     * --------------------------------------------------未读消息--------------------------------------------------
     * */

    /**
     * 查询未读消息
     */
    @GET("auth/1_0/user/message/queryMessageNotRead")
    Observable<HttpResult> queryMessageNotRead(@QueryMap Map<String, Object> map);

    /**
     * 查询用户消息列表
     */
    @GET("auth/1_0/user/message/queryAppUserMessage")
    Observable<HttpResult<List<UserMessagesBean>>> queryUserMessages(@QueryMap Map<String, Object> map);

    /**
     * 查询所有未读消息
     */
    @GET("auth/1_0/user/message/queryUnreadMessage")
    Observable<HttpResult> queryUnreadMessage();

    /*
     * --------------------------------------------------角色配置--------------------------------------------------
     * */
    @GET("system/newRole/queryRoleList")
    Observable<HttpResult<List<RoleItemBean>>> queryRoleList(@QueryMap Map<String, Object> map);

    /*
     * --------------------------------------------------资金转换查询方式--------------------------------------------------
     * */
    /**
     * 用户资金转换查询方式
     */
    @POST("order/order/capital/common/queryCapitalSelect")
    @FormUrlEncoded
    Observable<HttpResult<CapitalSelectBean>> queryCapitalSelect(@FieldMap Map<String, Object> map);

    /**
     * 获取验证码
     */
    @POST("order/order/capital/manage/getValidCode")
    @FormUrlEncoded
    Observable<HttpResult<VerCodeBean>> getValidCode(@FieldMap Map<String, Object> map);





    /**
     * 商品详情
     */
    @GET("itemselect/items/select/v2/itemDetail")
    Observable<HttpResult<ShopItemDetailsBean>> itemDetail(@QueryMap Map<String, Object> map);



}
