/*
 * Collects the details for a new store into one StoreBean and submits it to the server. Each row
 * either focuses a text field or opens a picker screen with a request code. onActivityResult
 * merges the returned values into that bean and refreshes the matching labels. The store image is
 * picked, cropped to a square, and uploaded; any earlier upload is deleted first. Saving validates
 * the bean field by field and then calls insertShop. initUiAndListener must run before any click,
 * because it creates the bean and the input method manager that the handlers use.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.ProvinceListBean;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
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
 * desc   : 创建店铺
 */
public class CreateStoreActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from activity_create_store; the FrameLayouts are the rows that
     * shippingShow hides or shows.
     */
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.tv_store_img)
    TextView tvStoreImg;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.et_shangmen_location)
    EditText etShangMenLocation;
    @BindView(R.id.tv_mail_location)
    TextView tvMailLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.et_short_intro)
    EditText etShortIntro;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_pei_song_way)
    TextView tvPeiSongWay;
    @BindView(R.id.view_width)
    View viewWidth;
    @BindView(R.id.fl_service_time)
    FrameLayout flServiceTime;
    @BindView(R.id.fl_mail_location)
    FrameLayout flMailLocation;
    @BindView(R.id.fl_service_location)
    FrameLayout flServiceLocation;
    /**
     * Each code is both the request code and the result code that onActivityResult expects back,
     * because every branch there checks requestCode and resultCode against the same constant.
     */
    private static int SHIPPING_CODE = 1001;//选择快递方式
    private static int AVATAR_CODE = 1002;//选择图片
    private static int SERVICE_TIME_CODE = 1003;//选择营业时间
    private static int STORE_TYPE_CODE = 1004;//选择店铺类型
    private static int STORE_ADDRESS_CODE = 1005;//选择店铺地址
    private static int DELIVERY_AREA_CODE = 1006;//快递订单配送区域
    /**
     * The bean that every picker result and every save step writes into, and that is sent as is to
     * insertShop; it is replaced only in initUiAndListener.
     */
    private StoreBean dataBean;
    private InputMethodManager imm;
    /**
     * The last area list returned by the delivery-area picker, sent back to that picker as its
     * "data" extra; it is null until the first pick.
     */
    private ArrayList<ProvinceListBean.DataBean.AreaDataBean> expressArea1Data;
    /**
     * Set only by the delivery-area result: "0" when the first returned area is nationwide,
     * otherwise the whole list as JSON; null means no area was ever chosen.
     */
    private String expressArea;


    @Override
    protected void initData() {

    }

    /**
     * Creates a fresh bean and caches the input method manager, then pre-fills the service phone
     * with the mobile number saved in shared preferences.
     */
    @Override
    protected void initUiAndListener() {
        setTitle("创建店铺");
        dataBean = new StoreBean();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etPhoneNumber.setText(SharePreferenceUtil.getMobile(this));
    }

    /**
     * Dispatches every row tap; picker rows hand off to onActivityResult, and tv_save runs the
     * validation and submit chain.
     */
    @OnClick({R.id.fl_store_img, R.id.fl_store_name, R.id.fl_store_type, R.id.fl_store_number, R.id.fl_store_shipping, R.id.ll_store_short_intro, R.id.fl_store_location, R.id.fl_service_time, R.id.fl_mail_location, R.id.fl_service_location, R.id.tv_save})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_store_img:
                // The album callback takes only the first picked path and crops it to a 1:1 image
                // of at most 400x400. UCrop later delivers the result to onActivityResult under
                // UCrop.REQUEST_CROP.
                AlbumUtils.imgSinglePick(this, AVATAR_CODE).onResult((requestCode, resultList) -> {
                    if (requestCode == AVATAR_CODE) {
                        if (resultList.size() > 0) {
                            String fileImg = resultList.get(0).getPath();
                            if (StringUtil.checkStr(fileImg)) {
                                // The crop target is always the same avatar.jpg in the public
                                // Pictures folder, so each crop overwrites the previous file; the
                                // folder is created first so UCrop has somewhere to write.
                                File dCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                if (!dCIM.exists()) {
                                    dCIM.mkdirs();
                                }
                                Uri imaguri = Uri.fromFile(new File(dCIM, "avatar.jpg"));
                                UCrop.Options options = new UCrop.Options();
                                //设置底部控件隐藏
                                options.setHideBottomControls(true);
                                options.setToolbarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setToolbarTitle("图片裁剪");
                                //图片裁剪工具配置
                                UCrop.of(Uri.fromFile(new File(fileImg)), imaguri)
                                        .withAspectRatio(1, 1)
                                        .withMaxResultSize(400, 400)
                                        .withOptions(options)
                                        .start(this);
                            }
                        }
                    }
                }).start();
                break;
            case R.id.fl_store_name://店铺名称
                setEditText(etStoreName);
                break;
            case R.id.fl_store_type://店铺类型
                intent = new Intent(this, ChooseStoreTypeActivity.class);
                startActivityForResult(intent, STORE_TYPE_CODE);
                break;
            case R.id.fl_store_number://联系方式
                setEditText(etPhoneNumber);
                break;
            case R.id.fl_store_shipping://快递类型
                intent = new Intent();
                intent.setClass(this, ServiceWayActivity.class);
                // The current bean goes along as the "data" extra; the picker returns a StoreBean
                // whose three show flags are copied back under SHIPPING_CODE.
                intent.putExtra("data", dataBean);
                startActivityForResult(intent, SHIPPING_CODE);
                break;
            case R.id.fl_store_location://店铺地址
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, STORE_ADDRESS_CODE);
                break;
            case R.id.fl_service_time://上门
                intent = new Intent();
                intent.setClass(this, ChooseVisitTimeActivity.class);
                // Passes the current bean; the picker's result is read back under
                // SERVICE_TIME_CODE.
                intent.putExtra("data", dataBean);
                startActivityForResult(intent, SERVICE_TIME_CODE);
                break;
            case R.id.fl_mail_location://快递订单配送区域
                intent = new Intent(this, ChooseMailLocationActivity.class);
                // On the first tap this extra is null, since expressArea1Data is only filled by a
                // delivery-area result.
                intent.putExtra("data", expressArea1Data);
                startActivityForResult(intent, DELIVERY_AREA_CODE);
                break;
            case R.id.fl_service_location://上门服务范围
                setEditText(etShangMenLocation);
                break;
            case R.id.ll_store_short_intro://店铺简介
                etShortIntro.requestFocus();
                imm.showSoftInput(etShortIntro, InputMethodManager.SHOW_IMPLICIT);
                break;
            // Checks run in a fixed order and stop at the first failure with a toast. Values
            // already copied into dataBean, such as shopName, stay there when a later check fails.
            case R.id.tv_save:
                if (dataBean == null) {
                    T.showShort("请先补充信息");
                    return;
                }
                String shopName = etStoreName.getText().toString().trim();
                if (!StringUtil.checkStr(shopName)) {
                    T.showShort("请输入店铺名称");
                    return;
                }
                dataBean.shopName = shopName;//店铺名称
                // Both fields come only from the store-type picker result, which splits "id/name"
                // into them.
                if (!StringUtil.checkStr(dataBean.mainCategory) || !StringUtil.checkStr(dataBean.mainCategoryName)) {
                    T.showShort("请选择主营类目");
                    return;
                }
                // distributionType is null when no delivery method is selected, which fails here.
                if (!StringUtil.checkStr(dataBean.distributionType)) {
                    T.showShort("请选择配送方式");
                    return;
                }
                // Both fields are set together by the address picker result, so an empty longitude
                // means no address was picked.
                if (!StringUtil.checkStr(dataBean.shopAddress) || !StringUtil.checkStr(dataBean.longitude)) {
                    T.showShort("请选择店铺地址");
                    return;
                }
                // Code 3 is the on-site option; the service range and opening hours are required
                // only when it was selected.
                if (dataBean.distributionType.contains("3")) {
                    String serviceScope = etShangMenLocation.getText().toString().trim();
                    if (!StringUtil.checkStr(serviceScope)) {
                        T.showShort("请输入上门服务范围");
                        return;
                    }
                    // Only a whole number above zero is accepted here, and it is stored as entered.
                    int scope;
                    // Text that is not an int, such as "1.5" or a number beyond int range, throws
                    // here and becomes 0, so it fails the same check as "0" or "-2".
                    try {
                        scope = Integer.parseInt(serviceScope);
                    } catch (NumberFormatException e) {
                        scope = 0;
                    }
                    if (scope <= 0) {
                        T.showShort("请输入大于0的正整数");
                        return;
                    }
                    dataBean.serviceScope = serviceScope;//上门服务范围
                    if (!StringUtil.checkStr(dataBean.businessWeek) || !StringUtil.checkStr(dataBean.businessHours)) {
                        T.showShort("请选择营业时间");
                        return;
                    }
                }
                String serviceNum = etPhoneNumber.getText().toString().trim();
                if (!StringUtil.checkStr(serviceNum)) {
                    T.showShort("请输入服务电话");
                    return;
                }
                dataBean.serviceMobile = serviceNum;//服务电话
                //快递订单配送区域
                if (StringUtil.checkStr(expressArea)) {
                    // The flag is "0" both for a nationwide choice and when no area was picked;
                    // only a real selection sets "1" and sends the JSON list as areaData.
                    if (expressArea.equals("0")) {
                        dataBean.whetherNationalArea = "0";
                    } else {
                        dataBean.whetherNationalArea = "1";
                        dataBean.areaData = expressArea;
                        Log.d("AAAAA", expressArea == null ? "null" : expressArea + "");
                    }
                } else {
                    dataBean.whetherNationalArea = "0";
                }
                // The introduction is optional; an empty one leaves shopIntroduce as it was.
                String shortIntro = etShortIntro.getText().toString().trim();//店铺简介
                if (StringUtil.checkStr(shortIntro)) {
                    dataBean.shopIntroduce = shortIntro;
                }
                loading.showWithStatus("加载中");
                // The loading dialog is dismissed in onCompleted or onError. A null result leaves
                // the screen open with no message. On success, the "shopInfo" event is posted and
                // the cached login state is set to "3" before the activity finishes. Otherwise the
                // server's msg is shown.
                addSubscription(App.getmApi().insertShop(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        T.showShort("创建店铺失败");
                    }

                    @Override
                    public void onNext(HttpResult o) {
                        if (o != null) {
                            if (o.state) {
                                EventBus.getDefault().post("shopInfo");
                                App.getInstance().getLoginBean().personalState = "3";
                                T.showShort("创建店铺成功");
                                finish();
                            } else {
                                T.showShort(o.msg);
                            }
                        }
                    }
                }, dataBean));
                break;
        }
    }

    /**
     * Focuses the field and opens the keyboard, then attaches a watcher that swaps alignment and
     * text direction depending on whether the field is empty.
     */
    private void setEditText(EditText editText) {
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is aligned to the start with right-to-left direction. Once text
                // exists, it is aligned to the end and read left to right.
                if (TextUtils.isEmpty(editable.toString())) {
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
     * Nothing is handled when data is null, including crop errors. Each block below matches its
     * own request code, so in practice at most one of them acts per call.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Codes are appended in a fixed order: 1 for mail, 2 for in-store, 3 for on-site. The
            // label gets the matching words, so mail plus on-site gives code "13" and the label
            // "快递上门 ".
            if (requestCode == SHIPPING_CODE && resultCode == SHIPPING_CODE) {
                StoreBean returnData = (StoreBean) data.getSerializableExtra("data");
                dataBean.showStore = returnData.showStore;
                dataBean.showShangMen = returnData.showShangMen;
                dataBean.showMail = returnData.showMail;
                shippingShow();
                StringBuffer distributionType = new StringBuffer();
                StringBuffer sb = new StringBuffer();
                if (dataBean.showMail) {
                    sb.append("快递");
                    distributionType.append("1");
                }
                if (dataBean.showStore) {
                    sb.append("到店 ");
                    distributionType.append("2");
                }
                if (dataBean.showShangMen) {
                    sb.append("上门 ");
                    distributionType.append("3");
                }
                if (StringUtil.checkStr(distributionType.toString())) {
                    // Commas are inserted between the digits. For length 2, "13" becomes "1,3".
                    // For length 3, "123" becomes "1,23" after the first insert and "1,2,3" after
                    // the second.
                    switch (distributionType.length()) {
                        case 1:
                            dataBean.distributionType = distributionType.toString().trim();
                            break;
                        case 2:
                            dataBean.distributionType = distributionType.insert(1, ',').toString();
                            break;
                        case 3:
                            dataBean.distributionType = distributionType.insert(1, ',').insert(3, ',').toString();
                            break;
                    }
                    tvPeiSongWay.setText(sb);
                } else {
                    // Clearing every option resets the code to null, so saving then stops at the
                    // delivery-method check.
                    dataBean.distributionType = null;
                    tvPeiSongWay.setText("请选择");
                }
            }
            // Any request whose result code is not RESULT_OK lands here, but only
            // UCrop.RESULT_ERROR is acted on. The error is rethrown only so that it can be caught
            // and its stack trace printed.
            if (resultCode != RESULT_OK) {
                switch (resultCode) {
                    case UCrop.RESULT_ERROR:
                        Throwable cropError = UCrop.getError(data);
                        T.showShort("图片裁剪失败");
                        try {
                            throw cropError;
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        break;
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    tvStoreImg.setVisibility(View.GONE);
                    ivStoreImg.setVisibility(View.VISIBLE);
                    try {
                        // UCrop's output is a file URI, so it converts to a File through
                        // java.net.URI; a malformed URI only prints the trace and uploads nothing.
                        File avatarFile = new File(new URI(resultUri.toString()));
                        loading.showWithStatus("图片上传中");
                        // A previous upload's ossId is deleted on the server first; the new file
                        // is uploaded only when that delete reports success.
                        if (StringUtil.checkStr(dataBean.ossId)) { //不为空
                            addSubscription(App.getmApi().deleteOSSImgByPhotoId(new Subscriber<HttpResult>() {
                                @Override
                                public void onCompleted() {
                                    loading.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    loading.dismiss();
                                }

                                @Override
                                public void onNext(HttpResult o) {
                                    if (o != null) {
                                        if (o.state) {
                                            uploadPhoto(avatarFile);
                                        } else {
                                            T.showShort(o.msg);
                                        }
                                    }
                                }
                            }, dataBean.ossId));
                        } else {
                            uploadPhoto(avatarFile);
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Both week and hours must be non-empty, otherwise the old values stay. initWeekMsg
            // then rewrites businessWeek from a digit string into day names.
            if (requestCode == SERVICE_TIME_CODE && resultCode == SERVICE_TIME_CODE) {
                StoreBean bean = (StoreBean) data.getSerializableExtra("data");
                if (StringUtil.checkStr(bean.businessWeek) && StringUtil.checkStr(bean.businessHours)) {
                    dataBean.businessWeek = bean.businessWeek;
                    dataBean.businessHours = bean.businessHours;
                    StringBuffer businessWeek = new StringBuffer(bean.businessWeek);
                    initWeekMsg(businessWeek, bean.businessHours);
                }
            }
            if (requestCode == STORE_TYPE_CODE && resultCode == STORE_TYPE_CODE) {
                String result = (String) data.getSerializableExtra("data");
                if (StringUtil.checkStr(result)) {
                    // The result must contain "/" or indexing [1] throws. For example, "12/A-B"
                    // stores mainCategory "12" and shows "A-B", while mainCategoryName becomes
                    // "A/B".
                    String name = result.split("/")[1];
                    tvStoreType.setText(name);
                    dataBean.mainCategory = result.split("/")[0];
                    dataBean.mainCategoryName = name.replace("-", "/");
                }
            }
            if (requestCode == STORE_ADDRESS_CODE && resultCode == STORE_ADDRESS_CODE) {
                ReverseGeoCodeResult result = data.getParcelableExtra("data");
                if (result != null && StringUtil.checkStr(result.getAddress())) {
                    // The stored address is the geocoded address followed by its semantic
                    // description. The longitude field holds the pair "longitude,latitude".
                    dataBean.shopAddress = result.getAddress() + result.getSematicDescription();
                    dataBean.longitude = result.getLocation().longitude + "," + result.getLocation().latitude;
                    String p = result.getAddressDetail().province;
                    String c = result.getAddressDetail().city;
                    String d = result.getAddressDetail().district;
                    dataBean.province = p;
                    // When the province and city names match, the district is stored as the city
                    // and the county is cleared.
                    if (p.equals(c)) {
                        dataBean.city = d;
                        dataBean.county = null;
                    } else {
                        dataBean.city = c;
                        dataBean.county = d;
                    }
                    tvAddress.setText(dataBean.shopAddress);
                }
            }
            if (requestCode == DELIVERY_AREA_CODE && resultCode == DELIVERY_AREA_CODE) {//快递订单配送区域
                // The returned list must have at least one element, because its first area id
                // decides nationwide versus a JSON list of the chosen areas.
                expressArea1Data = (ArrayList<ProvinceListBean.DataBean.AreaDataBean>) data.getSerializableExtra("data");
                if (expressArea1Data.get(0).getAreaId().equals("0")) { // 全国
                    expressArea = "0";
                    tvMailLocation.setText("全国");
                } else {
                    expressArea = GsonUtils.getInstance().toJson(expressArea1Data);
                    for (int i = 0; i < expressArea1Data.size(); i++) {
                        tvMailLocation.setText("已选择");
                    }
                }
            }
        }
    }

    /**
     * Uploads the cropped file with the user token under the name avatar.jpg. On success, the
     * returned path becomes shopLogo and the id becomes ossId, so a later crop deletes this upload
     * before replacing it. The image is then loaded into ivStoreImg, and onFinished dismisses the
     * loading dialog.
     */
    private void uploadPhoto(File avatarFile) {
        //上传OSS图片
        addSubscription(App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(OSSUpLoadBean uploadBean) {
                if (uploadBean != null) {
                    dataBean.shopLogo = uploadBean.filepath;
                    dataBean.ossId = uploadBean.id;
                    GlideLoader.loadWithoutPlaceHolder(uploadBean.filepath, CreateStoreActivity.this, ivStoreImg);
                }
            }
        }, App.getInstance().getToken(), avatarFile, "avatar.jpg", 2, 0));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_create_store;
    }

    /**
     * The separator view shows when on-site or mail is on. The service range and time rows follow
     * the on-site flag, and the delivery-area row follows the mail flag.
     */
    private void shippingShow() {
        viewWidth.setVisibility(dataBean.showShangMen || dataBean.showMail ? View.VISIBLE : View.GONE);
        flServiceLocation.setVisibility(dataBean.showShangMen ? View.VISIBLE : View.GONE);
        flServiceTime.setVisibility(dataBean.showShangMen ? View.VISIBLE : View.GONE);
        flMailLocation.setVisibility(dataBean.showMail ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns a string of day digits into day names stored in dataBean.businessWeek, and shows them
     * with each comma-separated hour range on its own line. Seven digits are treated as the whole
     * week, shown as "周一—周日".
     */
    private void initWeekMsg(StringBuffer businessWeek, String businessHours) {
        if (businessWeek.length() == 7) {
            dataBean.businessWeek = "周一,周二,周三,周四,周五,周六,周日";
            String time = "周一—周日";
            if (businessHours.contains(",")) {
                String[] split = businessHours.split(",");
                for (String s : split) {
                    time += "\n" + s;
                }
            } else {
                time += "\n" + businessHours;
            }
            tvVisitTime.setText(time);
        } else {
            StringBuffer sb = new StringBuffer();
            // A comma follows each day unless its digit equals the last digit of the string, and
            // '7' never gets one. So "135" becomes "周一,周三,周五"; this relies on each digit appearing
            // once, with 7 only at the end.
            for (int i = 0; i < businessWeek.length(); i++) {
                switch (businessWeek.charAt(i)) {
                    case '1':
                        if (businessWeek.charAt(businessWeek.length() - 1) == '1') {
                            sb.append("周一");
                        } else {
                            sb.append("周一,");
                        }
                        break;
                    case '2':
                        if (businessWeek.charAt(businessWeek.length() - 1) == '2') {
                            sb.append("周二");
                        } else {
                            sb.append("周二,");
                        }
                        break;
                    case '3':
                        if (businessWeek.charAt(businessWeek.length() - 1) == '3') {
                            sb.append("周三");
                        } else {
                            sb.append("周三,");
                        }
                        break;
                    case '4':
                        if (businessWeek.charAt(businessWeek.length() - 1) == '4') {
                            sb.append("周四");
                        } else {
                            sb.append("周四,");
                        }
                        break;
                    case '5':
                        if (businessWeek.charAt(businessWeek.length() - 1) == '5') {
                            sb.append("周五");
                        } else {
                            sb.append("周五,");
                        }
                        break;
                    case '6':
                        if (businessWeek.charAt(businessWeek.length() - 1) == '6') {
                            sb.append("周六");
                        } else {
                            sb.append("周六,");
                        }
                        break;
                    case '7':
                        sb.append("周日");
                        break;
                }
            }
            dataBean.businessWeek = sb.toString();
            String time = dataBean.businessWeek;
            // Hours such as "09:00-12:00,14:00-18:00" are split on commas, giving one line each
            // under the day names; text without a comma is added as one line.
            if (businessHours.contains(",")) {
                String[] split = businessHours.split(",");
                for (String s : split) {
                    time += "\n" + s;
                }
            } else {
                time += "\n" + businessHours;
            }
            tvVisitTime.setText(time);
        }
    }

}
