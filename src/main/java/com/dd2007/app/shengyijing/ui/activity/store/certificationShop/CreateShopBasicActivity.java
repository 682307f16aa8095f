/*
 * Collects the basic details for a new shop into one StoreBean and hands it, as a Serializable
 * "data" extra, to CreateShopCertificationActivity once every required field passes the checks in
 * onViewClicked. Text watchers copy typed values into the bean as the user types. Picker dialogs
 * and child activities started for result fill in the category, delivery method, address, delivery
 * areas and service hours, and onActivityResult routes each reply by request code. A picked shop
 * image is cropped with UCrop; any image uploaded earlier is deleted on the server before
 * uploadPhoto stores the new path and id. When the intent's "State" is "1" and both the requested
 * type and the current shop's type are 1, getShopData prefills the bean and views from the app's
 * current shop, and a reverse geocode then refreshes the address fields.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.ProvinceListBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.WebActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseAddressActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseMailLocationActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseVisitTimeActivity;
import com.dd2007.app.shengyijing.ui.dialog.CreateShopDistributionTypeDialog;
import com.dd2007.app.shengyijing.ui.dialog.CreateShopMainTypeDialog;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

/**
 * Screen state lives in the shared dataBean, the ImageView preview and the delivery-area fields,
 * and every click and result handler below reads or writes the same bean.
 */
public class CreateShopBasicActivity extends BaseActivity {

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.tv_select_express_distribution_district)
    TextView tvSelectExpressDistributionDistrict;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.et_shangmen_location)
    EditText etShangmenLocation;
    @BindView(R.id.et_service_phone)
    EditText etServicePhone;
    @BindView(R.id.et_shop_about)
    EditText etShopAbout;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_main_category_details)
    TextView tvMainCategoryDetails;
    @BindView(R.id.tv_main_type_select)
    TextView tvMainTypeSelect;
    @BindView(R.id.tv_distribution_type_select)
    TextView tvDistributionTypeSelect;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.fl_service_location)
    FrameLayout flServiceLocation;
    @BindView(R.id.fl_service_time)
    FrameLayout flServiceTime;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rb_person_certificate)
    RadioButton rbPersonCertificate;
    @BindView(R.id.rb_company_certificate)
    RadioButton rbCompanyCertificate;
    @BindView(R.id.ll_select_express_distribution_district)
    LinearLayout llSelectExpressDistributionDistrict;

    //进门服务时间
    private static int SERVICE_TIME_CODE = 1003;
    //店铺地址
    private static int STORE_ADDRESS_CODE = 1005;
    //快递配送范围
    private static int DELIVERY_AREA_CODE = 1006;

    /**
     * The one bean built on this screen; watchers, dialog listeners and result handlers all write
     * into it, and the next button validates it and forwards it as a whole.
     */
    private StoreBean dataBean;
    private InputMethodManager imm;
    /**
     * Local file of the last cropped image, kept in a field so the delete callback can still
     * upload it after the server call returns.
     */
    private File imgShopFile;
    /**
     * List returned by ChooseMailLocationActivity; it stays null until the first pick, and it is
     * passed back to that activity as its "data" extra on every later open.
     */
    private ArrayList<ProvinceListBean.DataBean.AreaDataBean> expressArea1Data;
    /**
     * "0" means nationwide delivery; any other value is either the Gson JSON of the picked areas
     * or the shop's stored area data, and the next button maps it to whetherNationalArea and
     * areaData.
     */
    private String expressArea;
    @Override
    protected int initContentView() {
        return R.layout.activity_create_shop_basic;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("创建店铺");

        dataBean = new StoreBean();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The type defaults to 1 when the extra is absent; type 1 shows the express-area row, type
        // 2 hides it, and any other value leaves the layout's own visibility.
        dataBean.type = getIntent().getIntExtra("type", 1);
        // Starts as nationwide delivery; the shop's own areas (getShopData) or a later pick from
        // ChooseMailLocationActivity replace it.
        expressArea = "0";
        tvSelectExpressDistributionDistrict.setText("全国");
        // Callers must supply a "State" extra; "1" means an existing shop is being completed, so
        // the current shop's id is copied into the bean.
        if (getIntent().getStringExtra("State").equals("1")) {
            dataBean.shopId = App.getInstance().getShopListBean().getId();
            // Prefill runs only when both the requested type and the stored shop's type are 1;
            // otherwise the form starts empty apart from the nationwide default.
            if (dataBean.type == 1 && App.getInstance().getShopListBean().getShopType() == 1) {
                getShopData();
            }
        }
        if (dataBean.type == 1) {
            llSelectExpressDistributionDistrict.setVisibility(View.VISIBLE);
        } else if (dataBean.type == 2) {
            llSelectExpressDistributionDistrict.setVisibility(View.GONE);
        }
    }

    /**
     * The watchers keep bean fields in step with the inputs on every keystroke; the next button
     * still re-reads name, phone, intro and service range from the views, so those values come
     * from the view text at submit time.
     */
    @Override
    protected void initData() {

        // Stores the trimmed name on each change, so clearing the field stores an empty string.
        etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBean.shopName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBean.shopAddress = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Tracks the door-to-door service range and only warns here; the hard check is done again
        // by the next button.
        etShangmenLocation.addTextChangedListener(new TextWatcher() {
            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    // Accepts only "100", a two-digit number from 10 to 99, or a single digit:
                    // "85" is stored, while "150" or "05" shows the toast and leaves the bean's
                    // earlier value in place.
                    Pattern pattern = Pattern.compile("^(100|[1-9]\\d|\\d)$");  // 判断是否为0到100的整数
                    Matcher ma = pattern.matcher(str);
                    if (ma.find() || "".equals(str)) {
                        dataBean.serviceScope = str;
                    } else {
                        T.showShort("您服务的范围过大，请重新输入");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // A typed "0" passes the regex above, so this second check is what shows the
                    // warning for zero.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        T.showShort("您服务的范围过大，请重新输入");
                    }
                }
            }
        });

        etServicePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBean.serviceMobile = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etShopAbout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBean.shopIntroduce = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * One dispatcher for all bound clicks; the bundle is created fresh on each click and is filled
     * only by the cases that start an activity with extras.
     */
    @OnClick({R.id.tv_next, R.id.et_shop_name, R.id.tv_introduce, R.id.img_shop, R.id.img_introduce,
            R.id.tv_main_type_select, R.id.tv_main_category_details, R.id.tv_distribution_type_select,
            R.id.tv_select_express_distribution_district, R.id.tv_visit_time, R.id.tv_select_district, R.id.rb_person_certificate, R.id.rb_company_certificate})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Checks run in this order: logo, name, category code and name, delivery method,
            // address with coordinates, then range and hours when door-to-door is chosen, then
            // phone, then delivery area. The first failure shows one toast and returns, so the
            // next screen opens only when all of them pass.
            case R.id.tv_next:

                if (dataBean == null) {
                    T.showShort("请先补充信息");
                    return;
                }

                // shopLogo is set only after uploadPhoto succeeds or getShopData prefills it, so
                // an image that is picked but not yet uploaded still fails this check.
                if (!StringUtil.checkStr(dataBean.shopLogo)) {
                    T.showShort("请选择店铺图片");
                    return;
                }
                String tv_shop_name = etShopName.getText().toString().trim();
                if (!StringUtil.checkStr(tv_shop_name)) {
                    T.showShort("请输入店铺名称");
                    return;
                } else {
                    dataBean.shopName = tv_shop_name;
                }
                if (!StringUtil.checkStr(dataBean.mainCategory) || !StringUtil.checkStr(dataBean.mainCategoryName)) {
                    T.showShort("请选择主营类目");
                    return;
                }


                if (!StringUtil.checkStr(dataBean.distributionType)) {
                    T.showShort("请选择配送方式");
                    return;
                }

                // longitude holds a "lng,lat" string set only by the address picker or the reverse
                // geocode, so typing an address by hand is not enough to pass.
                if (!StringUtil.checkStr(dataBean.shopAddress) || !StringUtil.checkStr(dataBean.longitude)) {
                    T.showShort("请选择地区");
                    return;
                }

                // A "3" in the method codes marks door-to-door service, the same test the method
                // dialog uses to show the range and time rows.
                if (dataBean.distributionType.contains("3")) {
                    String serviceScope = etShangmenLocation.getText().toString().trim();
                    if (!StringUtil.checkStr(serviceScope)) {
                        T.showShort("请输入上门服务范围");
                        return;
                    } else {
                        // The range is parsed again here because the watcher only warns: "0" asks
                        // for a positive integer, "101" is rejected as too large, and "40" is
                        // stored.
                        if (Integer.valueOf(serviceScope) == 0) {
                            T.showShort("请输入大于0的正整数");
                            return;
                        } else if (Integer.valueOf(serviceScope) > 100) {
                            T.showShort("您服务的范围过大，请重新输入");
                            return;
                        } else {
                            dataBean.serviceScope = serviceScope;
                        }
                    }




                    // Both values arrive only through the SERVICE_TIME_CODE result from
                    // ChooseVisitTimeActivity.
                    if (!StringUtil.checkStr(dataBean.businessWeek) || !StringUtil.checkStr(dataBean.businessHours)) {
                        T.showShort("请选择营业时间");
                        return;
                    }

                }


                String et_service_phone = etServicePhone.getText().toString().trim();
                if (!StringUtil.checkStr(et_service_phone)) {
                    T.showShort("请输入服务电话");
                    return;
                } else {
                    dataBean.serviceMobile = et_service_phone;
                }

                // The phone must be exactly 11 characters and start with "1"; a 10-character
                // number, or one that starts with "0", shows the error and stops.
                if (et_service_phone.length() == 11 && et_service_phone.substring(0, 1).equals("1")) {
                } else {
                    T.showShort("请输入正确的服务电话");
                    return;
                }

                // An empty or "0" expressArea gives whetherNationalArea "0" with no areaData; any
                // other value gives "1" and is sent unchanged as areaData.
                if (StringUtil.checkStr(expressArea)) {
                    if (expressArea.equals("0")) {
                        dataBean.whetherNationalArea = "0";
                    } else {
                        dataBean.whetherNationalArea = "1";
                        dataBean.areaData = expressArea;
                        Log.d("AAAAA", expressArea + "");
                    }
                } else {
                    dataBean.whetherNationalArea = "0";
                }






                String et_shop_about = etShopAbout.getText().toString().trim();
                if (StringUtil.checkStr(et_shop_about)) {
                    dataBean.shopIntroduce = et_shop_about;
                }
                // The whole bean travels as a Serializable extra, so the certification screen
                // works on a copy of these values.
                bundle.putSerializable("data", dataBean);
                startActivity(CreateShopCertificationActivity.class, bundle);
                break;
            // Changing the subject type clears the chosen category, because the category dialog is
            // built for a given CertificateType and a choice made under the other type would not
            // match.
            case R.id.rb_person_certificate:
                dataBean.CertificateType = 1;
                dataBean.mainCategory = "";
                dataBean.mainCategoryName = "";
                tvMainTypeSelect.setText("");
                break;
            case R.id.rb_company_certificate:
                dataBean.CertificateType = 2;
                dataBean.mainCategory = "";
                dataBean.mainCategoryName = "";
                tvMainTypeSelect.setText("");
                break;
            // Focuses the field, shows the soft keyboard and attaches the alignment watcher from
            // setEditText.
            case R.id.et_shop_name:
                setEditText(etShopName);
                break;
            case R.id.et_shangmen_location:
                setEditText(etShangmenLocation);
                break;
            case R.id.tv_introduce:
            case R.id.img_introduce:
                startActivity(TypeIntroduceActivity.class);
                break;
            case R.id.img_shop:
                // Single-image pick with request code 1001; only the first returned path is used,
                // and an empty list or blank path does nothing.
                AlbumUtils.imgSinglePick(this, 1001).onResult((requestCode, resultList) -> {
                    if (requestCode == 1001 && resultList.size() > 0) {
                        String path = resultList.get(0).getPath();
                        if (StringUtil.checkStr(path)) {
                            // The cropped output is written to the public Pictures directory under
                            // the source file's name ("crop_" in front when the source lies there, so
                            // it is not overwritten), so an existing file there with that name is the target.
                            File publicPathFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            // The Pictures directory is created first so UCrop can write its
                            // output file there.
                            if (!publicPathFile.exists()) {
                                publicPathFile.mkdirs();
                            }
                            File avatarFile = new File(path);
                            File cropFile = new File(publicPathFile, avatarFile.getName());
                            // For a source "x/b.jpg" outside Pictures the output is
                            // Pictures/b.jpg; for Pictures/a.jpg itself the output becomes
                            // Pictures/crop_a.jpg. sourceUri names the crop output, not the input.
                            if (cropFile.equals(avatarFile)) cropFile = new File(publicPathFile, "crop_" + avatarFile.getName());
                            Uri sourceUri = Uri.fromFile(cropFile);
                            UCrop.Options options = new UCrop.Options();
                            options.setHideBottomControls(true);
                            options.setToolbarColor(ContextCompat.getColor(this, R.color.main_color));
                            options.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
                            options.setToolbarTitle("图片裁剪");
                            // Crops to a square of at most 400×400 pixels with the bottom controls
                            // hidden; the result comes back through onActivityResult with UCrop's
                            // own request code.
                            UCrop.of(Uri.fromFile(new File(path)), sourceUri)
                                    .withAspectRatio(1, 1)
                                    .withMaxResultSize(400, 400)
                                    .withOptions(options)
                                    .start(CreateShopBasicActivity.this);
                        }
                    }
                }).start();
                break;
            case R.id.tv_main_type_select:
                // A CertificateType of 0 is treated as no subject radio chosen yet, and the
                // category dialog needs the type to build its list.
                if (dataBean.CertificateType == 0) {
                    ToastUtil.toastShortMessage("请选择主体类型");
                    return;
                }
                new CreateShopMainTypeDialog.Builder(this, dataBean.type, dataBean.CertificateType).setListener(new CreateShopMainTypeDialog.Builder.onSelectMainType() {
                    @Override
                    public void onSelectMainType(String type) {
                        // The dialog returns "code-name": for example "12-Food" stores
                        // mainCategory "12" and mainCategoryName "Food". Personal subjects show
                        // the name, while company subjects show only a fixed "selected" label.
                        String[] typeArr = type.split("-");
                        dataBean.mainCategory = typeArr[0];
                        dataBean.mainCategoryName = typeArr[1];
                        if (dataBean.CertificateType == 1) {
                            tvMainTypeSelect.setText(typeArr[1]);

                        } else {
                            tvMainTypeSelect.setText("已选择");

                        }
                    }
                }).create().show();
                break;
            case R.id.tv_main_category_details:
                bundle.putString("path", "https://cos.shop.example/commenPage/goodsCategory.html");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_distribution_type_select:
                new CreateShopDistributionTypeDialog.Builder(this, dataBean.type).setListener(new CreateShopDistributionTypeDialog.Builder.onSelectDistributionType() {
                    @Override
                    public void onSelectMainType(String type, String typeName) {
                        // A "3" in the returned codes shows the service range and service time
                        // rows, which the next button then requires.
                        if (type.contains("3")) {
                            flServiceLocation.setVisibility(View.VISIBLE);
                            flServiceTime.setVisibility(View.VISIBLE);
                        } else {
                            flServiceLocation.setVisibility(View.GONE);
                            flServiceTime.setVisibility(View.GONE);
                        }
                        // The last character of the returned code string is dropped before it is
                        // stored, so a value of "1,3," is kept as "1,3".
                        dataBean.distributionType = type.substring(0, type.length() - 1);
                        tvDistributionTypeSelect.setText(typeName);
                    }
                }).create().show();
                break;
            case R.id.tv_select_district:
                // ChooseAddressActivity answers with resultCode equal to STORE_ADDRESS_CODE rather
                // than RESULT_OK, which is what onActivityResult tests for.
                startActivityForResult(new Intent(CreateShopBasicActivity.this, ChooseAddressActivity.class), STORE_ADDRESS_CODE);
                break;

            case R.id.tv_select_express_distribution_district:
                Intent intent = new Intent(CreateShopBasicActivity.this, ChooseMailLocationActivity.class);
                // Sends back the previous selection; this is null before the first pick or after
                // prefill from the shop.
                intent.putExtra("data", expressArea1Data);
                startActivityForResult(intent, DELIVERY_AREA_CODE);
                break;
            case R.id.tv_visit_time:
                Intent mailServiceIntent = new Intent();
                mailServiceIntent.setClass(this, ChooseVisitTimeActivity.class);
                // Passes the current bean so the time picker receives any hours already set.
                mailServiceIntent.putExtra("data", dataBean);
                startActivityForResult(mailServiceIntent, SERVICE_TIME_CODE);
                break;
        }
    }

    /**
     * A null data intent is ignored entirely. The crop reply is matched on RESULT_OK or
     * UCrop.RESULT_ERROR, while the three child pickers reply with resultCode equal to their
     * request code, so they fall through the switch and are handled by the if checks after it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // 69 is UCrop's crop request code, under which UCrop.start delivers its
                    // result.
                    if (requestCode == 69) {
                        final Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            try {
                                // The crop output is a file URI, so it converts back into a File
                                // for both the preview and the upload.
                                imgShopFile = new File(new URI(resultUri.toString()));
                                GlideLoader.loadWithoutPlaceHolder(imgShopFile.getAbsolutePath(), this, imgShop);
                                // The loading dialog stays up until the upload's onFinished runs
                                // or the delete step fails.
                                loading.showWithStatus("图片上传中");
                                // When an image was uploaded before, it is deleted on the server
                                // first. Logo and id are cleared and the new upload starts only
                                // after a successful delete, so a failed delete keeps the old logo
                                // and id.
                                if (StringUtil.checkStr(dataBean.ossId)) {
                                    addSubscription(App.getmApi().deleteOSSImgByPhotoId(new Subscriber<HttpResult>() {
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
                                                    dataBean.shopLogo = "";
                                                    dataBean.ossId = "";
                                                    uploadPhoto(imgShopFile);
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
                                    uploadPhoto(imgShopFile);
                                }

                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // The crop error is rethrown only to reach the catch block, which prints it and
                // shows a failure toast.
                case UCrop.RESULT_ERROR:
                    final Throwable cropError = UCrop.getError(data);
                    try {
                        throw cropError;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        T.showShort("图片裁剪失败");
                    }
            }
            // The time picker returns a StoreBean; both the week and hours must be non-empty
            // before they replace the bean's values. initWeekMsg then rewrites businessWeek as day
            // names.
            if (requestCode == SERVICE_TIME_CODE && resultCode == SERVICE_TIME_CODE) {
                StoreBean businessTime = (StoreBean) data.getSerializableExtra("data");
                if (StringUtil.checkStr(businessTime.businessWeek) && StringUtil.checkStr(businessTime.businessHours)) {
                    dataBean.businessWeek = businessTime.businessWeek;
                    dataBean.businessHours = businessTime.businessHours;
                    initWeekMsg(new StringBuffer(businessTime.businessWeek), businessTime.businessHours);
                }
            }
            if (requestCode == STORE_ADDRESS_CODE && resultCode == STORE_ADDRESS_CODE) {
                ReverseGeoCodeResult addressMssage = data.getParcelableExtra("data");
                if (addressMssage != null && StringUtil.checkStr(addressMssage.getAddress())) {
                    // The stored address joins the geocoder's address with its semantic
                    // description, and the coordinates are kept as a "lng,lat" string, the format
                    // that getShopData later splits.
                    String address = addressMssage.getAddress() + addressMssage.getSematicDescription();
                    dataBean.shopAddress = address;
                    dataBean.longitude = addressMssage.getLocation().longitude + "," + addressMssage.getLocation().latitude;
                    String province = addressMssage.getAddressDetail().province;
                    String city = addressMssage.getAddressDetail().city;
                    String district = addressMssage.getAddressDetail().district;
                    dataBean.province = province;
                    // When province and city share a name, the district is stored as city and
                    // county is cleared.
                    if (province.equals(city)) {
                        dataBean.city = district;
                        dataBean.county = "";
                    } else {
                        dataBean.city = city;
                        dataBean.county = district;
                    }
                    // The label always shows all three raw names, even when province and city are
                    // collapsed in the bean.
                    tvSelectDistrict.setText(province + "-" + city + "-" + district);
                    etDetailedAddress.setText(dataBean.shopAddress);

                }
            }
            // A first entry with areaId "0" means nationwide and resets expressArea to "0";
            // otherwise the whole list is serialized to JSON and the label just reads "selected".
            if (requestCode == DELIVERY_AREA_CODE && resultCode == DELIVERY_AREA_CODE) {
                expressArea1Data = (ArrayList<ProvinceListBean.DataBean.AreaDataBean>) data.getSerializableExtra("data");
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

    /**
     * Uploads the file under the name "avatar.jpg" with the current token. On success it stores
     * the returned filepath as shopLogo and the id as ossId; that id is what the next crop result
     * deletes first.
     */
    private void uploadPhoto(File photoPath) {
        addSubscription(App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(OSSUpLoadBean bean) {
                // A null response leaves shopLogo empty, so the next button will still ask for an
                // image.
                if (bean != null) {
                    dataBean.shopLogo = bean.filepath;
                    dataBean.ossId = bean.id;
                    GlideLoader.loadWithoutPlaceHolder(bean.filepath, CreateShopBasicActivity.this, imgShop);
                }
            }
        }, App.getInstance().getToken(), photoPath, "avatar.jpg", 2, 0));
    }

    /**
     * Focuses the field, shows the keyboard implicitly and adds a watcher that changes alignment
     * with content.
     */
    private void setEditText(EditText editText) {
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When empty, the text is start-aligned with right-to-left direction; once it has
                // text it is end-aligned with left-to-right direction, so typed text sits against
                // the end of the field.
                if (TextUtils.isEmpty(s.toString())) {
                    editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    editText.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    editText.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
        });
    }

    /**
     * Returns 0 when hasNavBar finds no bar or when the platform has no "navigation_bar_height"
     * dimension; otherwise it returns that dimension in pixels and logs it.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        // 获取当前手机是否存在虚拟导航栏
        // true为存在，false为不存在
        boolean hasNavBar = hasNavBar(context);
        if (hasNavBar) {
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = rs.getDimensionPixelSize(id);
            }
        }
        LogUtils.e("虚拟键盘高度" + navigationBarHeight);
        return navigationBarHeight;
    }

    /**
     * weekday holds day digits '1' (Monday) to '7' (Sunday), and hourTime holds one or more time
     * ranges separated by commas. The method rewrites dataBean.businessWeek as day names, leaves
     * businessHours raw, and shows the days with each time range on its own line.
     */
    private void initWeekMsg(StringBuffer weekday, String hourTime) {
        // The all-days branch is chosen by length alone: any 7-character string is shown as Monday
        // through Sunday.
        if (weekday.length() == 7) {
            dataBean.businessWeek = "周一,周二,周三,周四,周五,周六,周日";
            StringBuilder timeBuilder_1 = new StringBuilder("周一—周日");
            // Each comma-separated range goes on its own line: "09:00-12:00,14:00-18:00" gives the
            // day line followed by two time lines.
            if (!hourTime.contains(",")) {
                timeBuilder_1.append("\n");
                timeBuilder_1.append(hourTime);
            } else {
                String[] timeArray = hourTime.split(",");
                for (String str : timeArray) {
                    timeBuilder_1.append("\n");
                    timeBuilder_1.append(str);
                }
            }
            tvVisitTime.setText(timeBuilder_1.toString());
        } else {
            StringBuilder timeBuilder = new StringBuilder();
            // Example: "135" becomes the names for Monday, Wednesday and Friday joined by commas.
            // Characters outside '1' to '7' are skipped.
            for (int i = 0; i < weekday.length(); i++) {
                switch (weekday.charAt(i)) {
                    case '1':
                        // The trailing comma is left off only when this digit equals the string's
                        // last character, so in an ascending list without repeats only the last
                        // day has no comma.
                        if (weekday.charAt(weekday.length() - 1) == '1') {
                            timeBuilder.append("周一");
                        } else {
                            timeBuilder.append("周一,");
                        }
                        break;
                    case '2':
                        if (weekday.charAt(weekday.length() - 1) == '2') {
                            timeBuilder.append("周二");
                        } else {
                            timeBuilder.append("周二,");
                        }
                        break;
                    case '3':
                        if (weekday.charAt(weekday.length() - 1) == '3') {
                            timeBuilder.append("周三");
                        } else {
                            timeBuilder.append("周三,");
                        }

                        break;
                    case '4':
                        if (weekday.charAt(weekday.length() - 1) == '4') {
                            timeBuilder.append("周四");
                        } else {
                            timeBuilder.append("周四,");
                        }
                        break;
                    case '5':
                        if (weekday.charAt(weekday.length() - 1) == '5') {
                            timeBuilder.append("周五");
                        } else {
                            timeBuilder.append("周五,");
                        }
                        break;
                    case '6':
                        if (weekday.charAt(weekday.length() - 1) == '6') {
                            timeBuilder.append("周六");
                        } else {
                            timeBuilder.append("周六,");
                        }
                        break;
                    // Sunday never gets a comma, because '7' can only be the last digit in an
                    // ascending list.
                    case '7':
                        timeBuilder.append("周日");
                        break;
                }
            }

            dataBean.businessWeek = timeBuilder.toString();
            StringBuilder timeBuilder_1 = new StringBuilder(dataBean.businessWeek);
            if (!hourTime.contains(",")) {
                timeBuilder_1.append("\n");
                timeBuilder_1.append(hourTime);
            } else {
                String[] timeArray = hourTime.split(",");
                for (String str : timeArray) {
                    timeBuilder_1.append("\n");
                    timeBuilder_1.append(str);
                }
            }
            tvVisitTime.setText(timeBuilder_1.toString());
        }
    }

    // 检测是否存在底部导航栏
    public static boolean hasNavBar(Context context) {
        // Chooses one of four detection methods: a real-versus-usable metrics check for one
        // manufacturer, a hardware-key check for another, a height comparison on API 17 and later,
        // and the key check again on older systems.
        if (TextUtils.equals(DeviceUtils.getManufacturer(), "HUAWEI")) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            // A bar is reported when the real screen exceeds the usable area in either dimension;
            // for example, real 1080×2340 against usable 1080×2210 returns true.
            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        }
        // With no permanent menu key and no hardware back key, the device is assumed to draw an
        // on-screen bar.
        if (TextUtils.equals(DeviceUtils.getManufacturer(), "Xiaomi")) {
            boolean hasNavigationBar = false;
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!hasMenuKey && !hasBackKey) {
                hasNavigationBar = true;
            }
            return hasNavigationBar;
        }
        // getRealSize exists from API 17, so only height is compared there, and the key check
        // covers older releases.
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            Point realDisplayPoint = new Point();
            d.getRealSize(realDisplayPoint);
            Point displayPoint = new Point();
            d.getSize(displayPoint);
            return realDisplayPoint.y != displayPoint.y;
        } else {
            boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!menu && !back) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the app's current shop into the bean and the views, then starts an asynchronous
     * reverse geocode that later overwrites the address, coordinates and region fields.
     */
    public void getShopData() {
        ShopBean.DataBean.ShopListBean shopListBean = App.getInstance().getShopListBean();
        dataBean.ossId = shopListBean.getOssId();
        //店铺类型
        dataBean.type = shopListBean.getShopType();
        //店铺图片
        dataBean.shopLogo = shopListBean.getShopLogo();
        if (StringUtil.checkStr(shopListBean.getShopLogo())) {
            GlideLoader.loadWithoutPlaceHolder(shopListBean.getShopLogo(), this, imgShop);
        } else {
            imgShop.setImageResource(R.mipmap.ic_add);
        }
        //证件类型
        dataBean.CertificateType = shopListBean.getSubjectType();
        if (dataBean.CertificateType == 1) {
            rbPersonCertificate.setChecked(true);
        } else {
            rbCompanyCertificate.setChecked(true);
        }
        //店铺名称
        dataBean.shopName = shopListBean.getShopName();
        etShopName.setText(StringUtil.checkStr(dataBean.shopName) ? dataBean.shopName : "");
        //主营类目
        dataBean.mainCategory = shopListBean.getMainCategory();
        dataBean.mainCategoryName = shopListBean.getMainCategoryName();
        tvDistributionTypeSelect.setText(StringUtil.checkStr(dataBean.mainCategoryName) ? dataBean.mainCategoryName.replace("/", "-") : "");
        //配送方式
        dataBean.distributionType = shopListBean.getDistributionType();
        // The method code string is scanned for "1", "2" and "3" to set the mail, in-store and
        // door-to-door flags.
        dataBean.showMail = dataBean.distributionType.contains("1");
        dataBean.showStore = dataBean.distributionType.contains("2");
        dataBean.showShangMen = dataBean.distributionType.contains("3");
        tvDistributionTypeSelect.setText("快递 ");
        //店铺地址
        dataBean.shopAddress = shopListBean.getShopAddress();
        dataBean.longitude = shopListBean.getLongitude();
        // The stored coordinates are "lng,lat", but LatLng takes latitude first, so the two parts
        // are swapped; for example "121.4,31.2" becomes LatLng(31.2, 121.4).
        String[] longLat = dataBean.longitude.split(",");
        geoCoderByLatLng(new LatLng(Double.parseDouble(longLat[1]), Double.parseDouble(longLat[0])));
        etDetailedAddress.setText(StringUtil.checkStr(dataBean.shopAddress) ? dataBean.shopAddress : "请选择");
        //上门范围
        dataBean.serviceScope = shopListBean.getServiceScope();
        etShangmenLocation.setText(dataBean.serviceScope);
        if (dataBean.CertificateType == 1) {
            tvMainTypeSelect.setText(StringUtil.checkStr(dataBean.mainCategoryName) ? dataBean.mainCategoryName.replace("/", "-") : "");
        } else {
            tvMainTypeSelect.setText("已选择");
        }
        //服务电话
        dataBean.serviceMobile = shopListBean.getServiceMobile();
        etServicePhone.setText(dataBean.serviceMobile);

        dataBean.shopIntroduce = shopListBean.getShopIntroduce();
        etShopAbout.setText(dataBean.shopIntroduce);
        // A national-area value of 0 restores the "0" nationwide marker; any other value keeps the
        // stored area string, which the next button sends unchanged as areaData.
        if (shopListBean.getWhetherNationalArea() == 0) {
            tvSelectExpressDistributionDistrict.setText("全国");
            expressArea = "0";
        } else {
            tvSelectExpressDistributionDistrict.setText("已选择");
            expressArea = shopListBean.getAreaData();
        }

    }

    /**
     * Reverse-geocodes the given point with a new GeoCoder; the reverse callback fills the bean
     * and the address views in the same way as the address picker result.
     */
    private void geoCoderByLatLng(LatLng latLng) {
        //创建地理编码检索实例
        GeoCoder geoCoder = GeoCoder.newInstance();
        // The listener is set before reverseGeoCode is called, so the result always has a
        // receiver; the forward-geocode callback only shows a toast on failure.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            //地理编码查询回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                //如果查询失败
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                }
            }

            //反向地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //如果查询失败
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                } else {
                    StringBuilder addressString = new StringBuilder();
                    // The address and "lng,lat" coordinates are replaced with the geocoder's
                    // values, so the prefilled shop address is overwritten once the lookup
                    // succeeds.
                    String address = result.getAddress() + result.getSematicDescription();
                    dataBean.shopAddress = address;
                    dataBean.longitude = result.getLocation().longitude + "," + result.getLocation().latitude;
                    String province = result.getAddressDetail().province;
                    String city = result.getAddressDetail().city;
                    String district = result.getAddressDetail().district;
                    dataBean.province = province;
                    // When province and city share a name, the district goes into city; otherwise
                    // city and county take the city and district.
                    if (province.equals(city)) {
                        dataBean.city = district;
                    } else {
                        dataBean.city = city;
                        dataBean.county = district;
                    }
                    tvSelectDistrict.setText(addressString.append(province).append("-").append(city).append("-").append(district).toString());
                    etDetailedAddress.setText(dataBean.shopAddress);
                }
                // Destroy runs after success and after failure alike, releasing this one-shot
                // geocoder instance.
                geoCoder.destroy();
            }
        });
        //反向地理编码查询
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }
}
