/*
 * Edits an existing shop's profile. initData copies the shop passed under "data" into one
 * StoreBean and mirrors it into the form. Taps open a focused editor or a picker activity, and
 * onActivityResult writes each picker's answer back into that same bean and its label. The bean,
 * dataBean, is the shared state every step reads and writes; the save button validates it and
 * sends it with shopId to updateShop. The logo path runs album pick, square UCrop crop, deletion
 * of the previous OSS image when an ossId is known, then upload, which records the new path and
 * id.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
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
 * 修改门店信息
 */
public class UpdateStoreMsgActivity extends BaseActivity {
    /**
     * Reuses the create-store layout, so every bound view id below must exist in it.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_create_store;
    }

    @BindView(R.id.tv_store_img)
    TextView tvStoreImg;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_pei_song_way)
    TextView tvPeiSongWay;
    @BindView(R.id.tv_mail_location)
    TextView tvMailLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_shangmen_location)
    EditText etShangMenLocation;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_short_intro)
    EditText etShortIntro;
    @BindView(R.id.view_width)
    View viewWidth;
    @BindView(R.id.fl_service_location)
    FrameLayout flServiceLocation;
    @BindView(R.id.fl_service_time)
    FrameLayout flServiceTime;
    @BindView(R.id.fl_mail_location)
    FrameLayout flMailLocation;

    /**
     * Used to pop up the soft keyboard for whichever field the tapped row focuses.
     */
    private InputMethodManager imm;

    /**
     * Working copy of the shop. It is created in initUiAndListener, and initData writes straight
     * into it, so it has to exist before initData runs. Every picker result and the save request
     * go through this one object.
     */
    private StoreBean dataBean;

    /**
     * Request codes for the pickers. Apart from the crop flow, onActivityResult accepts a picker's
     * answer only when the picker also returns this same number as its result code.
     */
    private static int SHIPPING_CODE = 1001, AVATAR_CODE = 1002, SERVICE_TIME_CODE = 1003, STORE_TYPE_CODE = 1004, STORE_ADDRESS_CODE = 1005, DELIVERY_AREA_CODE = 1006;
    /**
     * Delivery area to send on save. "0" means nationwide. Any other value is either the area data
     * string loaded with the shop or the JSON of the areas picked here. It stays null when neither
     * happened.
     */
    private String expressArea;
    /**
     * Last list returned by the area picker, handed back to it when it is reopened. It is null
     * until the picker has returned once.
     */
    private ArrayList<ProvinceListBean.DataBean.AreaDataBean> expressArea1Data;
    /**
     * Id of the shop being edited, sent alongside dataBean in the update call.
     */
    private String shopId;

    @Override
    protected void initUiAndListener() {
        setTitle("店铺信息");

        dataBean = new StoreBean();

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The shop to edit arrives as a Serializable under "data". All the form filling below
        // happens only when it is present.
        ShopBean.DataBean.ShopListBean shopBean = (ShopBean.DataBean.ShopListBean) bundle.getSerializable("data");
        if (shopBean != null){
            shopId = shopBean.getId();
            dataBean.ossId = shopBean.getOssId();
            dataBean.shopLogo = shopBean.getShopLogo();
            // A non-empty logo URL swaps the "add image" text for the loaded image. Otherwise the
            // text stays visible.
            if (StringUtil.checkStr(shopBean.getShopLogo())){
                tvStoreImg.setVisibility(View.GONE);
                ivStoreImg.setVisibility(View.VISIBLE);
                GlideLoader.loadWithoutPlaceHolder(shopBean.getShopLogo(),this,ivStoreImg);
            }else {
                tvStoreImg.setVisibility(View.VISIBLE);
                ivStoreImg.setVisibility(View.GONE);
            }
            dataBean.shopName = shopBean.getShopName();
            etStoreName.setText(StringUtil.checkStr(dataBean.shopName) ? dataBean.shopName : "");
            dataBean.mainCategory = shopBean.getMainCategory();
            dataBean.mainCategoryName = shopBean.getMainCategoryName();
            // Category names are kept with "/" in the bean but shown with "-". For example "A/B"
            // is shown as "A-B", and the type picker handler reverses this.
            tvStoreType.setText(StringUtil.checkStr(dataBean.mainCategoryName) ? dataBean.mainCategoryName.replace("/","-") : "");
            dataBean.distributionType = shopBean.getDistributionType();
            // Flags come from substring checks on the comma-joined type string. For example "1,3"
            // turns on mail and door visit but not in-store.
            dataBean.showMail = dataBean.distributionType.contains("1");
            dataBean.showStore = dataBean.distributionType.contains("2");
            dataBean.showShangMen = dataBean.distributionType.contains("3");
            shippingShow();
            // Builds the label in the fixed order express, in-store, door visit. For example "1,3"
            // gives "快递 上门 ", with a trailing space.
            String peiSong = "";
            if (dataBean.distributionType.contains("1")){
                peiSong += "快递 ";
            }
            if (dataBean.distributionType.contains("2")){
                peiSong += "到店 ";
            }
            if (dataBean.distributionType.contains("3")){
                peiSong += "上门 ";
            }
            tvPeiSongWay.setText(StringUtil.checkStr(peiSong) ? peiSong : "请选择");
            dataBean.shopAddress = shopBean.getShopAddress();
            // Despite its name, this field holds a "longitude,latitude" pair, the same form the
            // address picker writes below.
            dataBean.longitude = shopBean.getLongitude();
            tvAddress.setText(StringUtil.checkStr(dataBean.shopAddress) ? dataBean.shopAddress : "请选择");
            dataBean.serviceScope = shopBean.getServiceScope();
            etShangMenLocation.setText(dataBean.serviceScope);
            dataBean.businessWeek = shopBean.getBusinessWeek();
            dataBean.businessHours = shopBean.getBusinessHours();
            // Only when both week and hours exist: a full seven-day list collapses to a range
            // label, and comma-separated hours go one per line. For example, week "周一,周三" with
            // hours "08:00-12:00,14:00-18:00" shows as three lines.
            if (StringUtil.checkStr(dataBean.businessWeek) && StringUtil.checkStr(dataBean.businessHours)){
                String week = dataBean.businessWeek;
                if (week.equals("周一,周二,周三,周四,周五,周六,周日")){
                    week = "周一—周日";
                }
                week += "\n" + (dataBean.businessHours.contains(",")
                        ? dataBean.businessHours.replace(",", "\n") : dataBean.businessHours);
                tvVisitTime.setText(week);
            }else {
                tvVisitTime.setText("请选择");
            }
            dataBean.serviceMobile = shopBean.getServiceMobile();
            etPhoneNumber.setText(dataBean.serviceMobile);
            dataBean.shopIntroduce = shopBean.getShopIntroduce();
            etShortIntro.setText(dataBean.shopIntroduce);
            // A flag of 0 marks nationwide delivery and sets expressArea to "0". Any other value
            // keeps the shop's area data string unchanged for the save.
            if (shopBean.getWhetherNationalArea() == 0){
                tvMailLocation.setText("全国");
                expressArea = "0";
            }else {
                tvMailLocation.setText("已选择");
                expressArea = shopBean.getAreaData();
            }
        }
    }

    @OnClick({R.id.fl_store_img, R.id.fl_store_name, R.id.fl_store_type, R.id.fl_store_shipping, R.id.fl_mail_location,
            R.id.fl_store_location, R.id.fl_service_location, R.id.fl_service_time, R.id.ll_store_short_intro,
            R.id.fl_store_number, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_store_img:
                //图片
                AlbumUtils.imgSinglePick(this,AVATAR_CODE).onResult((requestCode, result) -> {
                    if (requestCode == AVATAR_CODE){
                        if (result.size() > 0) {
                            String path = result.get(0).getPath();
                            if (StringUtil.checkStr(path)){
                                // The crop output always goes to the same avatar.jpg in the public
                                // Pictures folder, so each new crop overwrites the last one.
                                File storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                if (!storage.exists()) {
                                    storage.mkdirs();
                                }
                                Uri destinationUri = Uri.fromFile(new File(storage, "avatar.jpg"));

                                // 配置裁剪框参数
                                UCrop.Options options = new UCrop.Options();
                                options.setHideBottomControls(true);
                                options.setToolbarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setToolbarTitle("图片裁剪");
                                // Square crop capped at 400 by 400. The result comes back to
                                // onActivityResult under UCrop.REQUEST_CROP with RESULT_OK, or
                                // under RESULT_ERROR.
                                UCrop.of(Uri.fromFile(new File(path)), destinationUri)
                                        //长宽比
                                        .withAspectRatio(1f, 1f)
                                        //图片最大尺寸
                                        .withMaxResultSize(400, 400)
                                        //所有的配置
                                        .withOptions(options)
                                        .start(this);
                            }
                        }
                    }
                }).start();
                break;
            case R.id.fl_store_name:
                setEditText(etStoreName);
                break;
            case R.id.fl_store_type:
                //选择类型
                startActivityForResult(new Intent(this, ChooseStoreTypeActivity.class), STORE_TYPE_CODE);
                break;
            case R.id.fl_store_shipping:
                //配送方式
                Intent shippingIntent = new Intent();
                shippingIntent.setClass(this, ServiceWayActivity.class);
                // The current bean is passed so the delivery picker starts from the present flags.
                // It returns a separate copy that onActivityResult merges back.
                shippingIntent.putExtra("data", dataBean);
                startActivityForResult(shippingIntent, SHIPPING_CODE);
                break;
            case R.id.fl_mail_location:
                //快递范围
                Intent intent3 = new Intent(this, ChooseMailLocationActivity.class);
                // Null on the first open, so the picker gets no prior selection.
                intent3.putExtra("data", expressArea1Data);
                startActivityForResult(intent3, DELIVERY_AREA_CODE);
                break;
            case R.id.fl_store_location:
                //店铺地址
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent1, STORE_ADDRESS_CODE);
                break;
            case R.id.fl_service_location:
                setEditText(etShangMenLocation);
                break;
            case R.id.fl_service_time:
                //上门服务时间
                Intent intent2 = new Intent();
                intent2.setClass(this, ChooseVisitTimeActivity.class);
                // The visit-time picker also receives the current bean. It returns week and hours
                // that onActivityResult applies only if both are non-empty.
                intent2.putExtra("data", dataBean);
                startActivityForResult(intent2, SERVICE_TIME_CODE);
                break;
            case R.id.ll_store_short_intro:
                //店铺简介
                etShortIntro.requestFocus();
                imm.showSoftInput(etShortIntro, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.fl_store_number:
                //客服热线
                setEditText(etPhoneNumber);
                break;
            case R.id.tv_save:
                //提交
                if (dataBean == null){
                    T.showShort("请先补充信息");
                    return;
                }
                // Checks run in order: name, category, delivery type, address and coordinates,
                // then door-visit range and hours only when type "3" is chosen, then phone. The
                // first failure shows a toast and returns before any request is sent.
                String storeName = etStoreName.getText().toString().trim();
                if (!StringUtil.checkStr(storeName)){
                    T.showShort("请输入店铺名称");
                    return;
                }
                dataBean.shopName = storeName;
                if (!StringUtil.checkStr(dataBean.mainCategory) || !StringUtil.checkStr(dataBean.mainCategoryName)){
                    T.showShort("请选择主营类目");
                    return;
                }
                if (!StringUtil.checkStr(dataBean.distributionType)){
                    T.showShort("请选择配送方式");
                    return;
                }
                if (!StringUtil.checkStr(dataBean.shopAddress) || !StringUtil.checkStr(dataBean.longitude)){
                    T.showShort("请选择店铺地址");
                    return;
                }
                // Service range and business hours are required only for door-visit delivery.
                // Without "3", the bean's existing values are sent as they are.
                if (dataBean.distributionType.contains("3")){
                    String scope = etShangMenLocation.getText().toString().trim();
                    if (!StringUtil.checkStr(scope)){
                        T.showShort("请输入上门服务范围");
                        return;
                    }
                    dataBean.serviceScope = scope;
                    if (!StringUtil.checkStr(dataBean.businessWeek) || !StringUtil.checkStr(dataBean.businessHours)){
                        T.showShort("请选择营业时间");
                        return;
                    }
                }
                String serviceNumber = etPhoneNumber.getText().toString().trim();
                if (!StringUtil.checkStr(serviceNumber)){
                    T.showShort("请输入服务电话");
                    return;
                }
                dataBean.serviceMobile = serviceNumber;
                // The area fields are filled only when a range was chosen or loaded with the shop.
                // "0" sends nationwide without areaData.
                if (StringUtil.checkStr(expressArea)){
                    if (expressArea.equals("0")){
                        //全国
                        dataBean.whetherNationalArea = "0";
                    }else {
                        dataBean.whetherNationalArea = "1";
                        dataBean.areaData = expressArea;
                    }
                }
                // An empty intro box does not clear the intro. The bean keeps whatever intro it
                // already had.
                String intro = etShortIntro.getText().toString().trim();
                if (StringUtil.checkStr(intro)){
                    dataBean.shopIntroduce = intro;
                }
                // The loader is dismissed in onCompleted or onError. On a successful state the
                // string event "shopInfo" is posted on the default EventBus and the screen closes;
                // a failed state shows the server message and stays open.
                loading.showWithStatus("加载中");
                addSubscription(App.getmApi().updateShop(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        T.showShort("保存失败");
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        if (result != null){
                            if (result.state){
                                T.showShort("保存成功");
                                EventBus.getDefault().post("shopInfo");
                                finish();
                            }else {
                                T.showShort(result.msg);
                            }
                        }
                    }
                },dataBean,shopId));
                break;
        }
    }

    /**
     * Focuses the field, shows the keyboard, and attaches a watcher that flips alignment. An empty
     * field aligns to the start with RTL direction, and any text aligns to the end with LTR. Every
     * call adds another watcher to the same field, and each one applies the same rule.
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
                if (TextUtils.isEmpty(s.toString())) {
                    editText.setGravity(Gravity.START| Gravity.CENTER_VERTICAL);
                    editText.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    editText.setGravity(Gravity.END| Gravity.CENTER_VERTICAL);
                    editText.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs a non-null data intent, so a cancelled picker or crop with no data
        // changes nothing. The branches are independent ifs, each matching its own codes.
        if (data != null) {
            if (requestCode == SHIPPING_CODE && resultCode == SHIPPING_CODE) {
                //配送方式
                StoreBean shippingStoreBean = (StoreBean) data.getSerializableExtra("data");
                dataBean.showStore = shippingStoreBean.showStore;
                dataBean.showShangMen = shippingStoreBean.showShangMen;
                dataBean.showMail = shippingStoreBean.showMail;
                shippingShow();

                // buffer collects the visible label and stringBuffer the type digits, both in the
                // fixed order 1, 2, 3.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer buffer = new StringBuffer();
                if (dataBean.showMail) {
                    buffer.append("快递 ");
                    stringBuffer.append("1");
                }
                if (dataBean.showStore) {
                    buffer.append("到店 ");
                    stringBuffer.append("2");
                }
                if (dataBean.showShangMen) {
                    buffer.append("上门 ");
                    stringBuffer.append("3");
                }

                if (StringUtil.checkStr(stringBuffer.toString())) {

                    // Commas go between the digits. For example "13" becomes "1,3" after inserting
                    // at index 1, and "123" becomes "1,23" and then "1,2,3" after inserting at
                    // index 3.
                    switch (stringBuffer.length()) {
                        case 1:
                            dataBean.distributionType = stringBuffer.toString().trim();
                            break;
                        case 2:
                            stringBuffer.insert(1, ',');
                            dataBean.distributionType = stringBuffer.toString();

                            break;
                        case 3:
                            stringBuffer.insert(1, ',');
                            stringBuffer.insert(3, ',');
                            dataBean.distributionType = stringBuffer.toString();

                            break;
                    }
                    tvPeiSongWay.setText(buffer);
                } else {
                    // With no type selected, the type becomes null so the save check asks for a
                    // delivery method.
                    dataBean.distributionType = null;
                    tvPeiSongWay.setText("请选择");
                }
            }

            if (resultCode == RESULT_OK) {
                if (requestCode == UCrop.REQUEST_CROP) {
                    //截剪返回的图片
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null){
                        tvStoreImg.setVisibility(View.GONE);
                        ivStoreImg.setVisibility(View.VISIBLE);
                        try {
                            // The crop Uri string is turned into a java.net.URI to build a File.
                            // If it cannot be parsed, the trace is printed before any loader is
                            // shown or upload starts.
                            File avatar = new File(new URI(resultUri.toString()));
                            loading.showWithStatus("图片上传中");
                            // When a previous image id exists, that OSS image is deleted first.
                            // The upload starts only after the delete reports a true state. A
                            // false state or an error dismisses the loader and shows a message,
                            // and onCompleted leaves the loader to uploadPhoto.
                            if (StringUtil.checkStr(dataBean.ossId)){
                                addSubscription(App.getmApi().deleteOSSImgByPhotoId(new Subscriber<HttpResult>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loading.dismiss();
                                        T.showShort("图片上传失败");
                                    }

                                    @Override
                                    public void onNext(HttpResult result) {
                                        if (result != null){
                                            if (result.state){
                                                uploadPhoto(avatar);
                                            }else {
                                                loading.dismiss();
                                                T.showShort(result.msg);
                                            }
                                        }
                                    }
                                },dataBean.ossId));
                            }else {
                                // With no stored ossId, nothing needs deleting, so the upload
                                // starts straight away.
                                uploadPhoto(avatar);
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                //截剪异常报错
                final Throwable cropError = UCrop.getError(data);
                try {
                    throw cropError;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == SERVICE_TIME_CODE && resultCode == SERVICE_TIME_CODE) {
                // Both week and hours must be non-empty; otherwise the previous schedule stays.
                // initWeekMsg then rewrites businessWeek from the returned digits into day names.
                StoreBean storeBean = (StoreBean) data.getSerializableExtra("data");
                if (StringUtil.checkStr(storeBean.businessWeek) && StringUtil.checkStr(storeBean.businessHours)) {
                    dataBean.businessWeek = storeBean.businessWeek;
                    dataBean.businessHours = storeBean.businessHours;
                    initWeekMsg(new StringBuffer(storeBean.businessWeek), storeBean.businessHours);
                }
            }
            if (requestCode == STORE_TYPE_CODE && resultCode == STORE_TYPE_CODE) {
                // The category comes back as "code/display". For example "12/A-B" shows "A-B",
                // stores mainCategory "12", and stores the name "A/B".
                String type = (String) data.getSerializableExtra("data");
                if (StringUtil.checkStr(type)) {
                    String showName = type.split("/")[1];
                    tvStoreType.setText(showName);
                    dataBean.mainCategory = type.split("/")[0];
                    dataBean.mainCategoryName = showName.replace("-","/");
                }
            }
            if (requestCode == STORE_ADDRESS_CODE && resultCode == STORE_ADDRESS_CODE) {
                // Baidu reverse geocoding result. The saved address is the address plus its
                // semantic description, and longitude stores "longitude,latitude" for the save
                // check.
                ReverseGeoCodeResult addressBean = data.getParcelableExtra("data");
                if (addressBean != null && StringUtil.checkStr(addressBean.getAddress())) {
                    dataBean.shopAddress = addressBean.getAddress() + addressBean.getSematicDescription();
                    dataBean.longitude = addressBean.getLocation().longitude + "," + addressBean.getLocation().latitude;
                    tvAddress.setText(dataBean.shopAddress);
                }
            }
            if (requestCode == DELIVERY_AREA_CODE && resultCode == DELIVERY_AREA_CODE) {
                // A first entry with areaId "0" means nationwide. Otherwise the whole list is
                // serialized to JSON with Gson, kept in expressArea, and sent as areaData on save.
                expressArea1Data = (ArrayList<ProvinceListBean.DataBean.AreaDataBean>) data.getSerializableExtra("data");
                if (expressArea1Data.get(0).getAreaId().equals("0")) {
                    //全国
                    expressArea = "0";
                    tvMailLocation.setText("全国");
                } else {
                    expressArea = GsonUtils.getInstance().toJson(expressArea1Data);
                    tvMailLocation.setText("已选择");
                }
            }
        }
    }

    /**
     * 上传店铺图片
     */
    private void uploadPhoto(File avatar) {
        // Uploads the cropped file with the user token under the name "avatar.jpg". On success the
        // returned path becomes shopLogo and the returned id becomes ossId, so the next logo
        // change deletes this image. onFinished dismisses the loader.
        addSubscription(App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
            @Override
            public void onNext(OSSUpLoadBean ossUpLoadBean) {
                if (ossUpLoadBean != null) {
                    dataBean.shopLogo = ossUpLoadBean.filepath;
                    dataBean.ossId = ossUpLoadBean.id;
                    GlideLoader.loadWithoutPlaceHolder(ossUpLoadBean.filepath, UpdateStoreMsgActivity.this, ivStoreImg);
                }
            }
            @Override
            public void onFinished() {
                loading.dismiss();
            }
        }, App.getInstance().getToken(), avatar, "avatar.jpg", 2, 0));
    }

    //隐藏/展示
    private void shippingShow() {
        viewWidth.setVisibility(dataBean.showShangMen || dataBean.showMail ? View.VISIBLE : View.GONE);
        flServiceLocation.setVisibility(dataBean.showShangMen ? View.VISIBLE : View.GONE);
        flServiceTime.setVisibility(dataBean.showShangMen ? View.VISIBLE : View.GONE);
        flMailLocation.setVisibility(dataBean.showMail ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes day digits "1" to "7" plus hours text. It rewrites businessWeek as comma-joined day
     * names and shows the schedule with one hours segment per line.
     */
    private void initWeekMsg(StringBuffer storeBean, String timeStr) {
        //全部
        if (storeBean.length() == 7) {
            // All seven digits store the full comma-joined name list, the same form initData
            // recognises and collapses to this range label.
            String timeMsg = "周一—周日";
            dataBean.businessWeek = "周一,周二,周三,周四,周五,周六,周日";
            if (!timeStr.contains(",")) {
                timeMsg += "\n" + timeStr;
            } else {
                String[] timeSplit = timeStr.split(",");
                for (String s : timeSplit) {
                    timeMsg += "\n" + s;
                }
            }
            tvVisitTime.setText(timeMsg);
            return;
        }
        StringBuffer allWeek = new StringBuffer();
        // Each digit maps to its day name. A comma follows unless the digit matches the last
        // character, and "7" never gets one. For example "135" gives "周一,周三,周五" and "137" gives
        // "周一,周三,周日".
        for (int i = 0; i < storeBean.length(); i++) {
            switch (storeBean.charAt(i)) {
                case '1':
                    if (storeBean.charAt(storeBean.length() - 1) == '1') {
                        allWeek.append("周一");
                    } else {
                        allWeek.append("周一,");
                    }
                    break;
                case '2':
                    if (storeBean.charAt(storeBean.length() - 1) == '2') {
                        allWeek.append("周二");
                    } else {
                        allWeek.append("周二,");
                    }
                    break;
                case '3':
                    if (storeBean.charAt(storeBean.length() - 1) == '3') {
                        allWeek.append("周三");
                    } else {
                        allWeek.append("周三,");
                    }
                    break;
                case '4':
                    if (storeBean.charAt(storeBean.length() - 1) == '4') {
                        allWeek.append("周四");
                    } else {
                        allWeek.append("周四,");
                    }
                    break;
                case '5':
                    if (storeBean.charAt(storeBean.length() - 1) == '5') {
                        allWeek.append("周五");
                    } else {
                        allWeek.append("周五,");
                    }
                    break;
                case '6':
                    if (storeBean.charAt(storeBean.length() - 1) == '6') {
                        allWeek.append("周六");
                    } else {
                        allWeek.append("周六,");
                    }
                    break;
                case '7':
                    allWeek.append("周日");
                    break;
            }
        }
        dataBean.businessWeek = allWeek.toString();
        String timeMsg = dataBean.businessWeek;
        // Hours without a comma go on one line. Otherwise each comma-separated segment gets its
        // own line under the day names.
        if (!timeStr.contains(",")) {
            timeMsg += "\n" + timeStr;
        } else {
            String[] timeSplit = timeStr.split(",");
            for (String s : timeSplit) {
                timeMsg += "\n" + s;
            }
        }
        tvVisitTime.setText(timeMsg);
    }
}
