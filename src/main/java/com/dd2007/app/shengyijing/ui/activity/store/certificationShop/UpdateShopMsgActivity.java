/*
 * Lets a merchant edit an existing shop. initData fills a StoreBean from the shop passed in the
 * intent and from the app-wide ShopViceBean, and shows both on screen. Pickers, dialogs and child
 * activities then change that bean through onViewClicked and onActivityResult. A new logo goes
 * from the album pick to a square UCrop crop, then to an optional delete of the old OSS image,
 * then to uploadPhoto. Tapping next checks the fields in a fixed order and sends the bean with
 * shopId to updateShop. initData reads and writes dataBean, which initUiAndListener creates, so it
 * relies on that running first.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.StringUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.ProvinceListBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseAddressActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseMailLocationActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseVisitTimeActivity;
import com.dd2007.app.shengyijing.ui.dialog.CreateShopDistributionTypeDialog;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 修改商铺信息
 */

public class UpdateShopMsgActivity extends BaseActivity {

    @BindView(R.id.tv_main_type)
    TextView tvMainType;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_distribution_type_select)
    TextView tvDistributionTypeSelect;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.tv_main_type_select)
    TextView tvMainTypeSelect;
    @BindView(R.id.et_shangmen_location)
    EditText etShangmenLocation;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.et_service_phone)
    EditText etServicePhone;
    @BindView(R.id.ll_select_express_distribution_district)
    LinearLayout llSelectExpressDistributionDistrict;
    @BindView(R.id.tv_select_express_distribution_district)
    TextView tvSelectExpressDistributionDistrict;
    @BindView(R.id.et_shop_about)
    EditText etShopAbout;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Id of the shop being edited, sent with updateShop; stays null when the intent carries no
     * "data" shop.
     */
    private String shopId;
    /**
     * Working copy of the shop that every handler edits. It is passed whole to
     * ChooseVisitTimeActivity and to updateShop.
     */
    private StoreBean dataBean;
    /**
     * Used only by setEditText to raise the soft keyboard for a tapped field.
     */
    private InputMethodManager imm;
    /**
     * Request codes for the child screens. onActivityResult also expects each child to return the
     * same value as its result code, and acts only when both match.
     */
    private static int SERVICE_TIME_CODE = 1003;
    private static int STORE_ADDRESS_CODE = 1005;
    private static int DELIVERY_AREA_CODE = 1006;
    /**
     * Express delivery area to save: "0" means nationwide; any other value is the area string from
     * the server or the JSON of the picked area list. It is turned into whetherNationalArea and
     * areaData on save.
     */
    private String expressArea;
    /**
     * Last list returned by ChooseMailLocationActivity, sent back to it on the next open; null
     * until the first return.
     */
    private ArrayList<ProvinceListBean.DataBean.AreaDataBean> expressArea1Data;
    /**
     * Identity, licence and permit images are only displayed here, loaded from ShopViceBean in
     * initData.
     */
    @BindView(R.id.img_identity_verso)
    ImageView imgIdentityVerso;
    @BindView(R.id.img_identity_front)
    ImageView imgIdentityFront;
    @BindView(R.id.igm_business_license)
    ImageView igmBusinessLicense;
    /**
     * Row holding the business licence image; visible only when ShopViceBean has a licence URL.
     */
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.img_specia_lqualification_proof)
    ImageView imgSpeciaLqualificationProof;
    @BindView(R.id.ll_specia_lqualification_proof)
    LinearLayout llSpeciaLqualificationProof;
    @BindView(R.id.img_special_industry_business_certificate)
    ImageView imgSpecialIndustryBusinessCertificate;
    @BindView(R.id.ll_special_industry_business_certificate)
    LinearLayout llSpecialIndustryBusinessCertificate;
    /**
     * Service location and service time rows. They are toggled by shippingShow from the
     * door-to-door flag, and again by the shop type in initData.
     */
    @BindView(R.id.fl_service_location)
    FrameLayout flServiceLocation;
    @BindView(R.id.fl_service_time)
    FrameLayout flServiceTime;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_shop_msg;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("修改店铺信息");
        // Starts empty; initData fills it from the intent shop, and later callbacks overwrite
        // single fields.
        dataBean = new StoreBean();
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The shop to edit arrives as the Serializable extra "data". When it is absent, only the
        // certificate images after this block are loaded.
        ShopBean.DataBean.ShopListBean shopListBean = (ShopBean.DataBean.ShopListBean) bundle.getSerializable("data");
        if (shopListBean != null) {
            shopId = shopListBean.getId();
            // The current OSS image id is kept so that replacing the logo can delete the old image
            // before uploading.
            dataBean.ossId = shopListBean.getOssId();
            dataBean.type = shopListBean.getShopType();

            //1.头像
            dataBean.shopLogo = shopListBean.getShopLogo();
            // A non-empty logo URL is loaded into the image; otherwise the add icon is shown as
            // the tap target.
            if (StringUtil.checkStr(shopListBean.getShopLogo())) {
                GlideLoader.loadWithoutPlaceHolder(shopListBean.getShopLogo(), this, imgShop);
            } else
                imgShop.setImageResource(R.mipmap.ic_add);
            //2.主体认证
            dataBean.CertificateType = shopListBean.getSubjectType();
            // Subject type 1 is shown as personal certification; any other value is shown as
            // company certification.
            if (dataBean.CertificateType == 1) {
                tvMainType.setText("个人认证");
            } else {
                tvMainType.setText("企业认证");
            }
            //3.名称
            dataBean.shopName = shopListBean.getShopName();
            etShopName.setText(StringUtil.checkStr(dataBean.shopName) ? dataBean.shopName : "");
            //4.主类
            dataBean.mainCategory = shopListBean.getMainCategory();
            dataBean.mainCategoryName = shopListBean.getMainCategoryName();
            // The category path is shown with "/" turned into "-", e.g. "Food/Snacks" becomes
            // "Food-Snacks".
            tvDistributionTypeSelect.setText(StringUtil.checkStr(dataBean.mainCategoryName) ? dataBean.mainCategoryName.replace("/", "-") : "");

            //5.配送方式
            dataBean.distributionType = shopListBean.getDistributionType();
            // distributionType holds digit codes, checked by substring: 1 express, 2 in-store, 3
            // door-to-door. For example "13" sets showMail and showShangMen and clears showStore.
            dataBean.showMail = dataBean.distributionType.contains("1");
            dataBean.showStore = dataBean.distributionType.contains("2");
            dataBean.showShangMen = dataBean.distributionType.contains("3");
            // Must run after the three flags are set, since it reads them to show or hide the
            // rows.
            shippingShow();
            String distributionStr = "";
            // Builds a label with a trailing space per mode, e.g. "13" gives "快递 上门 "; an empty
            // result falls back to "请选择".
            if (dataBean.distributionType.contains("1")) {
                distributionStr += "快递 ";
            }
            if (dataBean.distributionType.contains("2")) {
                distributionStr += "到店 ";
            }
            if (dataBean.distributionType.contains("3")) {
                distributionStr += "上门 ";
            }
            tvDistributionTypeSelect.setText(StringUtil.checkStr(distributionStr) ? distributionStr : "请选择");

            //6.经纬度
            dataBean.shopAddress = shopListBean.getShopAddress();
            dataBean.longitude = shopListBean.getLongitude();
            // longitude holds "lng,lat". LatLng takes latitude first, so "120.5,31.2" becomes
            // LatLng(31.2, 120.5).
            String[] split = dataBean.longitude.split(",");
            LatLng ll = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            // Reverse geocoding is asynchronous. When it succeeds it overwrites shopAddress,
            // longitude, province and city, and refreshes both address views.
            geoCoderByLatLng(ll);
            // Shows the stored address until the geocode result replaces it.
            etDetailedAddress.setText(StringUtil.checkStr(dataBean.shopAddress) ? dataBean.shopAddress : "请选择");

            //7.服务范围
            dataBean.serviceScope = shopListBean.getServiceScope();
            etShangmenLocation.setText(dataBean.serviceScope);

            //8.主营类目,营业时间
            if (dataBean.CertificateType == 1) {
                tvMainTypeSelect.setText(StringUtil.checkStr(dataBean.mainCategoryName) ? dataBean.mainCategoryName.replace("/", "-") : "");
            } else {
                tvMainTypeSelect.setText("已选择");
            }

            dataBean.businessWeek = shopListBean.getBusinessWeek();
            dataBean.businessHours = shopListBean.getBusinessHours();
            if (StringUtil.checkStr(dataBean.businessWeek) && StringUtil.checkStr(dataBean.businessHours)) {
                String businessWeekStr = dataBean.businessWeek;
                // The full seven-day list is shortened to the range "周一—周日". Comma-separated hours
                // go one per line, e.g. "08:00-12:00,14:00-18:00" becomes two lines under the
                // days.
                if (dataBean.businessWeek.equals("周一,周二,周三,周四,周五,周六,周日")) {
                    businessWeekStr = "周一—周日";
                }
                String timesStr = dataBean.businessHours.contains(",") ? dataBean.businessHours.replace(",", "\n") : dataBean.businessHours;
                String allTime = businessWeekStr + "\n" + timesStr;
                tvVisitTime.setText(allTime);
            } else {
                tvVisitTime.setText("请选择");
            }

            //9.服务电话
            dataBean.serviceMobile = shopListBean.getServiceMobile();
            etServicePhone.setText(dataBean.serviceMobile);

            //10.简介

            dataBean.shopIntroduce = shopListBean.getShopIntroduce();
            etShopAbout.setText(dataBean.shopIntroduce);

            //11.快递配送
            if (shopListBean.getWhetherNationalArea() == 0) {
                tvSelectExpressDistributionDistrict.setText("全国");
                expressArea = "0";

            } else {

                tvSelectExpressDistributionDistrict.setText("已选择");
                expressArea = shopListBean.getAreaData();
            }

            // Shop type 1 shows the express area and hides service location and time; type 2 does
            // the reverse. These calls override what shippingShow set. Other types keep
            // shippingShow's choice.
            if (dataBean.type == 1) {
                llSelectExpressDistributionDistrict.setVisibility(View.VISIBLE);
                flServiceLocation.setVisibility(View.GONE);
                flServiceTime.setVisibility(View.GONE);
            } else if (dataBean.type == 2) {
                llSelectExpressDistributionDistrict.setVisibility(View.GONE);
                flServiceLocation.setVisibility(View.VISIBLE);
                flServiceTime.setVisibility(View.VISIBLE);

            }
        }

        // Certificate images come from the app-wide ShopViceBean, not from the intent. The licence
        // and permit rows are hidden when their URL is empty; the identity images keep their
        // layout default.
        ShopBean.DataBean.ShopViceBean shopViceBean = App.getInstance().getShopViceBean();
        if (!StringUtils.isEmpty(shopViceBean.getCardFront())) {
            GlideLoader.loadWithoutPlaceHolder(shopViceBean.getCardFront(), this, imgIdentityFront);
        }
        if (!StringUtils.isEmpty(shopViceBean.getCardReverse())) {
            GlideLoader.loadWithoutPlaceHolder(shopViceBean.getCardReverse(), this, imgIdentityVerso);
        }
        if (!StringUtils.isEmpty(shopViceBean.getBusinessLicense())) {
            llCompany.setVisibility(View.VISIBLE);
            GlideLoader.loadWithoutPlaceHolder(shopViceBean.getBusinessLicense(), this, igmBusinessLicense);
        } else {
            llCompany.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(shopViceBean.getHealthPermit())) {
            llSpeciaLqualificationProof.setVisibility(View.VISIBLE);
            GlideLoader.loadWithoutPlaceHolder(shopViceBean.getHealthPermit(), this, imgSpeciaLqualificationProof);
        } else {
            llSpeciaLqualificationProof.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(shopViceBean.getOtherPermit())) {
            llSpecialIndustryBusinessCertificate.setVisibility(View.VISIBLE);
            GlideLoader.loadWithoutPlaceHolder(shopViceBean.getOtherPermit(), this, imgSpecialIndustryBusinessCertificate);
        } else {
            llSpecialIndustryBusinessCertificate.setVisibility(View.GONE);
        }

    }

    /**
     * Focuses the field and raises the keyboard. It also adds a watcher that sets the gravity and
     * text direction from whether the text is empty.
     */
    private void setEditText(EditText et) {
        et.requestFocus();
        //调出键盘
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is aligned to the start with RTL direction; once it has text it
                // is aligned to the end with LTR direction.
                if (TextUtils.isEmpty(s.toString())) {
                    et.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    et.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    et.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    et.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }

        });
    }

    @OnClick({R.id.et_shop_name, R.id.img_shop, R.id.tv_distribution_type_select, R.id.tv_select_district,
            R.id.et_shangmen_location, R.id.tv_visit_time, R.id.et_service_phone, R.id.tv_select_express_distribution_district,
            R.id.et_shop_about, R.id.tv_next, R.id.img_identity_verso, R.id.img_identity_front, R.id.igm_business_license,
            2131297648, 2131297530, 2131296570, 2131296647, 2131296648})
    public void onViewClicked(View view) {
        // Each case starts an editor, picker or child screen, or, for tv_next, validates the form
        // and saves it.
        switch (view.getId()) {
            case R.id.et_shop_name:
                setEditText(etShopName);
                break;
            case R.id.img_shop:
                // Opens a single-image album pick with code 1001. The callback repeats the check
                // so it only handles that request.
                AlbumUtils.imgSinglePick(this, 1001).onResult((requestCode, resultList) -> {
                    if (requestCode == 1001) {
                        if (resultList.size() > 0) {
                            String picPath = resultList.get(0).getPath();
                            if (StringUtil.checkStr(picPath)) {
                                // The crop output goes in the public Pictures directory and keeps
                                // the source file name.
                                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                if (!dir.exists()) {
                                    // Creates the directory first so UCrop can write the cropped
                                    // file.
                                    dir.mkdirs();
                                }
                                File file = new File(picPath);
                                File cropFile = new File(dir, file.getName());
                                // If the source already lies in Pictures, the output gets a
                                // "crop_" prefix so the source is not overwritten, e.g.
                                // Pictures/a.jpg is cropped to Pictures/crop_a.jpg.
                                if (cropFile.equals(file)) cropFile = new File(dir, "crop_" + file.getName());
                                Uri destinationUri = Uri.fromFile(cropFile);
                                UCrop.Options options = new UCrop.Options();
                                options.setHideBottomControls(true);//隐藏底部工具
                                options.setToolbarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setToolbarTitle("图片裁剪");//设置标题
                                // Crops to a square of at most 400 by 400 pixels; the result comes
                                // back to onActivityResult under UCrop.REQUEST_CROP.
                                UCrop.of(Uri.fromFile(new File(picPath)), destinationUri)
                                        .withAspectRatio(1, 1)
                                        .withMaxResultSize(400, 400)
                                        .withOptions(options)
                                        .start(this);
                            }
                        }
                    }
                }).start();
                break;
            case R.id.tv_distribution_type_select:
                // The dialog receives the shop type. Its callback returns a code string whose last
                // character is dropped before it is stored, e.g. "13," becomes "13".
                new CreateShopDistributionTypeDialog.Builder(this, dataBean.type)
                        .setListener(new CreateShopDistributionTypeDialog.Builder.onSelectDistributionType() {
                            @Override
                            public void onSelectMainType(String type, String typeName) {
                                String str = type.substring(0, type.length() - 1);
                                dataBean.distributionType = str;
                                tvDistributionTypeSelect.setText(typeName);
                            }
                        })
                        .create().show();
                break;
            case R.id.tv_select_district://店铺地址
                // Returns a ReverseGeoCodeResult under result code STORE_ADDRESS_CODE, handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, ChooseAddressActivity.class),
                        STORE_ADDRESS_CODE);
                break;
            case R.id.tv_select_express_distribution_district://快递配送区域选择
                Intent intent1 = new Intent(this, ChooseMailLocationActivity.class);
                // Passes the previous selection so the picker can show it; this is null before the
                // first return.
                intent1.putExtra("data", expressArea1Data);
                startActivityForResult(intent1, DELIVERY_AREA_CODE);
                break;
            case R.id.et_shangmen_location:
                setEditText(etShangmenLocation);
                break;
            case R.id.tv_visit_time:
                Intent intent = new Intent();
                intent.setClass(this, ChooseVisitTimeActivity.class);
                // Sends the whole bean so the time picker starts from the current week and hours.
                // It returns a StoreBean under SERVICE_TIME_CODE.
                intent.putExtra("data", dataBean);
                startActivityForResult(intent, SERVICE_TIME_CODE);
                break;
            case R.id.tv_next://下一步
                //信息待完善
                if (dataBean == null) {
                    T.showShort("请先补充信息");
                    return;
                }

                // Fields are checked in this order: name, category, distribution, address with
                // coordinates, door-to-door range and hours, then phone. The first failure shows a
                // toast and returns before any request is sent.
                String name = etShopName.getText().toString().trim();//店铺名称
                if (!StringUtil.checkStr(name)) {
                    T.showShort("请输入店铺名称");
                    return;
                }
                dataBean.shopName = name;

                // The category comes only from the loaded shop, because no handler on this screen
                // changes it.
                if (!StringUtil.checkStr(dataBean.mainCategory) || !StringUtil.checkStr(dataBean.mainCategoryName)) {
                    T.showShort("请选择主营类目");
                    return;
                }

                if (!StringUtil.checkStr(dataBean.distributionType)) {
                    T.showShort("请选择配送方式");
                    return;
                }

                // Address and coordinates are always required. Door-to-door (code 3) also needs a
                // range from 1 to 100 and both week and hours, e.g. "0" and "150" are rejected
                // while "20" is kept.
                if (StringUtil.checkStr(dataBean.shopAddress) && StringUtil.checkStr(dataBean.longitude)) {
                    if (dataBean.distributionType.contains("3")) {
                        String locationLength = etShangmenLocation.getText().toString().trim();
                        if (!StringUtil.checkStr(locationLength)) {
                            T.showShort("请输入上门服务范围");
                            return;
                        } else {
                            if (Integer.valueOf(locationLength).intValue() == 0) {
                                T.showShort("请输入大于0的正整数");
                                return;
                            }
                            if (Integer.valueOf(locationLength).intValue() > 100) {
                                T.showShort("您服务的范围过大，请重新输入");
                                return;
                            }
                            dataBean.serviceScope = locationLength;
                        }
                        if (!StringUtil.checkStr(dataBean.businessWeek) || !StringUtil.checkStr(dataBean.businessHours)) {
                            T.showShort("请选择营业时间");
                            return;
                        }

                    }

                } else {
                    T.showShort("请选择地区");
                    return;
                }


                String phone = etServicePhone.getText().toString().trim();
                if (!StringUtil.checkStr(phone)) {
                    T.showShort("请输入服务电话");
                    return;
                } else
                    dataBean.serviceMobile = phone;

                // An empty value or "0" saves as nationwide. Anything else saves as "1" with
                // areaData set to the selection string.
                if (StringUtil.checkStr(expressArea)) {
                    if (expressArea.equals("0"))
                        dataBean.whetherNationalArea = "0";
                    else {
                        dataBean.whetherNationalArea = "1";
                        dataBean.areaData = expressArea;
                        Log.d("AAAAA", expressArea + "");
                    }
                } else
                    dataBean.whetherNationalArea = "0";

                // A blank introduction leaves the value loaded from the server in the bean.
                String about = etShopAbout.getText().toString().trim();
                if (StringUtil.checkStr(about)) {
                    dataBean.shopIntroduce = about;
                }

                // The loading view stays up until onCompleted or onError dismisses it.
                loading.showWithStatus("加载中");
                addSubscription(App.getmApi().updateShop(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        T.showShort("保存失败，请稍后重试");
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // On success the string event "shopInfo" is posted for listeners to
                        // refresh, and the screen closes. A false state shows the server message
                        // and keeps the screen open.
                        if (httpResult != null) {
                            if (httpResult.state) {
                                T.showShort("保存成功");
                                EventBus.getDefault().post("shopInfo");
                                finish();
                            } else {
                                T.showShort(httpResult.msg);
                            }
                        }
                    }
                }, dataBean, shopId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == UCrop.REQUEST_CROP) {
                    Uri uri = UCrop.getOutput(data);
                    if (uri != null) {
                        try {
                            File file = new File(new URI(uri.toString()));
                            loading.showWithStatus("图片上传中");
                            // With an existing ossId the old image is deleted first, and the
                            // upload runs only if the delete reports success; otherwise the upload
                            // starts at once.
                            if (StringUtil.checkStr(dataBean.ossId)) {
                                addSubscription(App.getmApi().deleteOSSImgByPhotoId(new Subscriber<HttpResult>() {
                                    // Left empty because uploadPhoto's onFinished dismisses the
                                    // loading view on the success path; the failure paths below
                                    // dismiss it themselves.
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loading.dismiss();
                                    }

                                    @Override
                                    public void onNext(HttpResult httpResult) {
                                        if (httpResult != null) {
                                            if (httpResult.state) {
                                                uploadPhoto(file);
                                            } else {
                                                loading.dismiss();
                                                T.showShort(httpResult.msg);
                                            }
                                        } else {
                                            loading.dismiss();
                                        }
                                    }
                                }, dataBean.ossId));
                            } else {
                                uploadPhoto(file);
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                // The crop error is thrown and caught again only to print its stack trace; nothing
                // is shown to the user.
                final Throwable cropError = UCrop.getError(data);
                try {
                    throw cropError;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            if (requestCode == SERVICE_TIME_CODE && resultCode == SERVICE_TIME_CODE) {//营业时间
                // The picker returns businessWeek as day digits, which initWeekMsg converts. Both
                // week and hours must be non-empty, or the current values stay.
                StoreBean storeBean = (StoreBean) data.getSerializableExtra("data");
                if (StringUtil.checkStr(storeBean.businessWeek) && StringUtil.checkStr(storeBean.businessHours)) {
                    dataBean.businessWeek = storeBean.businessWeek;
                    dataBean.businessHours = storeBean.businessHours;
                    StringBuffer stringBuffer = new StringBuffer(storeBean.businessWeek);
                    String timesStr = storeBean.businessHours;
                    initWeekMsg(stringBuffer, timesStr);
                }
            }

            if (requestCode == STORE_ADDRESS_CODE && resultCode == STORE_ADDRESS_CODE) {//店铺地址
                ReverseGeoCodeResult reverseGeoCodeResult = data.getParcelableExtra("data");
                if (reverseGeoCodeResult != null && StringUtil.checkStr(reverseGeoCodeResult.getAddress())) {
                    // The address is stored with its semantic description appended. The
                    // coordinates are stored as "lng,lat", the same order initData splits.
                    dataBean.shopAddress = reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getSematicDescription();
                    dataBean.longitude = reverseGeoCodeResult.getLocation().longitude + "," + reverseGeoCodeResult.getLocation().latitude;//经纬度

                    String addrStr1 = reverseGeoCodeResult.getAddressDetail().province;
                    String addrStr2 = reverseGeoCodeResult.getAddressDetail().city;
                    String addrStr3 = reverseGeoCodeResult.getAddressDetail().district;
                    dataBean.province = addrStr1;
                    // When province and city are the same, as for a directly governed
                    // municipality, the district is stored as city and county is cleared.
                    // Otherwise city and district go to city and county.
                    if (addrStr1.equals(addrStr2)) {
                        dataBean.city = addrStr3;
                        dataBean.county = "";
                    } else {
                        dataBean.city = addrStr2;
                        dataBean.county = addrStr3;
                    }
                    // The label always shows all three parts, even when city is replaced by the
                    // district above.
                    String address = addrStr1 + "-" + addrStr2 + "-" + addrStr3;
                    tvSelectDistrict.setText(address);
                    etDetailedAddress.setText(dataBean.shopAddress);
                }
            }

            if (requestCode == DELIVERY_AREA_CODE && resultCode == DELIVERY_AREA_CODE) {//快递配送区域
                expressArea1Data = (ArrayList<ProvinceListBean.DataBean.AreaDataBean>) data.getSerializableExtra("data");
                // A first entry with areaId "0" stands for nationwide. Otherwise the whole list is
                // stored as JSON and the label reads "已选择".
                if (expressArea1Data.get(0).getAreaId().equals("0")) {
                    expressArea = "0";
                    tvSelectExpressDistributionDistrict.setText("全国");
                } else {
                    expressArea = GsonUtils.getInstance().toJson(expressArea1Data);
                    for (int i = 0; i < expressArea1Data.size(); i++) {
                        tvSelectExpressDistributionDistrict.setText("已选择");
                    }
                }
            }
        }
    }

    private void uploadPhoto(File file) {
        // Uploads the cropped file as "avatar.jpg" with the user token. onFinished dismisses the
        // loading view shown in onActivityResult.
        addSubscription(App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(OSSUpLoadBean mBean) {
                if (mBean != null) {
                    // Stores the new path and id, so the next save sends this logo and the next
                    // replacement deletes this image.
                    dataBean.shopLogo = mBean.filepath;
                    dataBean.ossId = mBean.id;
                    GlideLoader.loadWithoutPlaceHolder(mBean.filepath, UpdateShopMsgActivity.this, imgShop);
                }
            }
        }, App.getInstance().getToken(), file, "avatar.jpg", 2, 0));
    }


    /**
     * 配送方式 展示
     */
    private void shippingShow() {
        // The door-to-door flag controls the service location and time rows; the express flag
        // controls the delivery area row.
        flServiceLocation.setVisibility(dataBean.showShangMen ? View.VISIBLE : View.GONE);
        flServiceTime.setVisibility(dataBean.showShangMen ? View.VISIBLE : View.GONE);
        llSelectExpressDistributionDistrict.setVisibility(dataBean.showMail ? View.VISIBLE : View.GONE);
    }

    /**
     * 营业时间
     */
    private void initWeekMsg(StringBuffer stringBuffer, String timesStr) {
        // A week string of length 7 is taken as every day. The full comma list is stored, which
        // initData recognises to show the range "周一—周日".
        if (stringBuffer.length() == 7) {//周一周日营业
            dataBean.businessWeek = "周一,周二,周三,周四,周五,周六,周日";
            // The hours follow the day label, one time span per line, e.g.
            // "9:00-12:00,13:00-18:00" gives two lines.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("周一—周日");
            if (timesStr.contains(",")) {
                String[] split = timesStr.split(",");
                for (String time : split) {
                    stringBuilder.append("\n");
                    stringBuilder.append(time);
                }
            } else {
                stringBuilder.append("\n");
                stringBuilder.append(timesStr);
            }
            tvVisitTime.setText(stringBuilder);
        } else {
            StringBuilder sb = new StringBuilder();
            // Each digit 1 to 7 becomes a day name, and a comma follows unless the digit equals
            // the string's last character, e.g. "135" becomes "周一,周三,周五". Other characters are
            // skipped, and 7 never gets a comma.
            for (int i = 0; i < stringBuffer.length(); i++) {
                switch (stringBuffer.charAt(i)) {
                    case '1':
                        if (stringBuffer.charAt(stringBuffer.length() - 1) == '1')
                            sb.append("周一");
                        else
                            sb.append("周一,");
                        break;
                    case '2':
                        if (stringBuffer.charAt(stringBuffer.length() - 1) == '2')
                            sb.append("周二");
                        else
                            sb.append("周二,");
                        break;
                    case '3':
                        if (stringBuffer.charAt(stringBuffer.length() - 1) == '3')
                            sb.append("周三");
                        else
                            sb.append("周三,");
                        break;
                    case '4':
                        if (stringBuffer.charAt(stringBuffer.length() - 1) == '4')
                            sb.append("周四");
                        else
                            sb.append("周四,");
                        break;
                    case '5':
                        if (stringBuffer.charAt(stringBuffer.length() - 1) == '5')
                            sb.append("周五");
                        else
                            sb.append("周五,");
                        break;
                    case '6':
                        if (stringBuffer.charAt(stringBuffer.length() - 1) == '6')
                            sb.append("周六");
                        else
                            sb.append("周六,");
                        break;
                    case '7':
                        sb.append("周日");
                        break;
                }
            }
            // The readable day list replaces the digit form in the bean, so it is what save sends.
            dataBean.businessWeek = sb.toString();
            StringBuilder stringBuilder = new StringBuilder(dataBean.businessWeek);
            // Same hours layout as the seven-day branch, below the listed days.
            if (timesStr.contains(",")) {
                String[] split = timesStr.split(",");
                for (String time : split) {
                    stringBuilder.append("\n");
                    stringBuilder.append(time);
                }
            } else {
                stringBuilder.append("\n");
                stringBuilder.append(timesStr);
            }
            tvVisitTime.setText(stringBuilder);
        }
    }


    private void geoCoderByLatLng(LatLng latLng) {
        // Creates a GeoCoder for one reverse lookup of the stored coordinates and registers the
        // listener before starting the query.
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Only a failed forward geocode is handled, with a toast.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On failure only a toast is shown and the values from the intent stay. On success
                // the bean fields and both address views are refreshed, as in the address picker
                // result.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                } else {
                    dataBean.shopAddress = result.getAddress() + result.getSematicDescription();
                    dataBean.longitude = result.getLocation().longitude + "," + result.getLocation().latitude;//经纬度
                    String addrStr1 = result.getAddressDetail().province;
                    String addrStr2 = result.getAddressDetail().city;
                    String addrStr3 = result.getAddressDetail().district;
                    dataBean.province = addrStr1;
                    // When province equals city, the district is stored as city; otherwise city
                    // and district become city and county.
                    if (addrStr1.equals(addrStr2)) {
                        dataBean.city = addrStr3;
                    } else {
                        dataBean.city = addrStr2;
                        dataBean.county = addrStr3;
                    }
                    String address = addrStr1 + "-" + addrStr2 + "-" + addrStr3;
                    tvSelectDistrict.setText(address);
                    etDetailedAddress.setText(dataBean.shopAddress);
                }
                // Releases the coder after the reverse result, whether it succeeded or failed.
                mSearch.destroy();
            }
        });
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }
}
