/*
 * Lets the user pick one image, crop it to the ad slot's size, attach a jump target and submit it
 * as ad material. The slot arrives as an AdsenseTypeBean extra; its specifications string sets the
 * crop ratio and size, and its ids and names go into the submit request. The cropped file path,
 * the selected goods and the jump type (JumpPathType) are kept in fields set by the picker,
 * activity results and popup, and read at submit time. Submitting runs two requests in order: the
 * file upload, whose result is stored in ossUpLoadBean, then the material request that reads it.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketEditItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ImageShowActivity;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 安卓手机素材上传
 */
public class AndroidAdvActivity extends BaseActivity {
    @BindView(R.id.img_image_choose)
    ImageView imgImageChoose;
    @BindView(R.id.img_video_thumbnail)
    ImageView imgVideoThumbnail;
    @BindView(R.id.text_adv_type)
    TextView textAdvType;
    @BindView(R.id.edt_linkAddress)
    EditText edtLinkAddress;
    @BindView(R.id.tv_addItem)
    TextView tvAddItem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_jump_path)
    TextView tvJumpPath;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    /**
     * Request code for the album pick; the result callback ignores any other code.
     */
    private static int AVATAR_CODE = 1002;
    private AdsenseTypeBean data;
    /**
     * Absolute path of the last cropped image, null until a crop succeeds; preview and upload both
     * read it.
     */
    private String filePath;
    private OSSUpLoadBean ossUpLoadBean;
    private MarketEditItemAdapter adapter;
    /**
     * Goods chosen in AndroidSelectItemActivity; null before any selection and an empty list after
     * the shown item is deleted, both of which block a goods-type submit.
     */
    private List<MarketItemBean> newData;
    //链接类型 0:自定义链接,1:商品,2:店铺
    private int JumpPathType = 0;

    @Override
    protected void initUiAndListener() {
        setTitle("上传物料");
        // The thumbnail reopens the picker too, since imgImageChoose is hidden once a crop has
        // been shown.
        imgVideoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMaterielImage();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The extra is required: a missing bundle or "data" entry fails here, and later steps
        // (submit fields, crop size) read this object.
        data = (AdsenseTypeBean) bundle.getSerializable("data");
        textAdvType.setText(data.lbName);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketEditItemAdapter(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting the item brings back the add button and replaces newData with an empty
                // list, so the goods check on submit fails until a new selection is made.
                if (view.getId() == R.id.right_menu_1) {
                    tvAddItem.setVisibility(View.VISIBLE);
                    AndroidAdvActivity.this.adapter.getData().remove(position);
                    AndroidAdvActivity.this.adapter.notifyDataSetChanged();
                    newData = new ArrayList<>();
                }
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_android_adv;
    }

    @OnClick({R.id.btn_img_preview, R.id.btn_img_submit, R.id.img_image_choose, R.id.tv_addItem, R.id.tv_jump_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_img_preview:
                // Previews the cropped file; before any crop succeeds the path passed is null.
                Bundle bundle = new Bundle();
                bundle.putString("imagePath", filePath);
                startActivity(ImageShowActivity.class, bundle);
                break;
            case R.id.btn_img_submit:
                if (JumpPathType == 0) {
                    String linkAddress = edtLinkAddress.getText().toString().trim();
                    if (!TextUtils.isEmpty(linkAddress) &&  !linkAddress.startsWith("http")) {
                        T.showShort("请输入正确的链接");
                        return;
                    }
                } else  if (JumpPathType == 1) {
                    if (newData == null || newData.isEmpty()) {
                        T.showShort("请选择商品");
                        return;
                    }
                }
                OssUpLoadDir();
                break;
            case R.id.img_image_choose:
                ChooseMaterielImage();
                break;
            case R.id.tv_addItem:
                // Request code 10001 is matched in onActivityResult, which takes the list from the
                // "itemBeans" extra.
                startActivityForResult(new Intent(this, AndroidSelectItemActivity.class), 10001);
                break;
            case R.id.tv_jump_path:
                ShowPopJumpPath(tvJumpPath);
                break;
        }
    }

    /**
     * Two-step submit: the file goes to OSS first, and the returned id, name and path are needed
     * by UploadMateriel. The loading dialog opened here is dismissed in the second request's
     * onFinished, or in the first one's when the upload fails.
     */
    private void OssUpLoadDir() {
        // Checked before the dialog opens, so a missing image returns without any request.
        if (filePath == null || filePath.isEmpty()) {
            T.showShort("请选择图片");
            return;
        }
        loading.showWithStatus("上传中");
        final File file = new File(filePath);
        addSubscription(App.getmApi().uploadOSSfile(
                new HttpSubscriber<OSSUpLoadBean>() {
                    private boolean uploaded;

                    // Dismisses only when UploadMateriel was not started, so the dialog stays up while it runs.
                    @Override
                    public void onFinished() {
                        if (!uploaded) {
                            loading.dismiss();
                        }
                    }

                    @Override
                    public void onNext(OSSUpLoadBean ossUpLoadBean) {
                        uploaded = true;
                        // UploadMateriel reads id, fileName and filepath from this field rather
                        // than from a parameter, so it must be assigned first.
                        AndroidAdvActivity.this.ossUpLoadBean = ossUpLoadBean;
                        UploadMateriel();
                    }
                }, App.getInstance().getToken(), file, file.getName(), 3, 0));
    }

    /**
     * Builds the material request from the slot bean, the upload result and the jump target; only
     * the branch matching JumpPathType adds link fields, so values left from another type are
     * ignored. E.g. after choosing goods and then switching to the shop type, the shop's id and
     * name are sent and newData is not read.
     */
    private void UploadMateriel() {
        Map<String, Object> map = new HashMap<>();
        map.put("adsensePositionId", data.lbId);
        map.put("adsensePositionName", data.lbName);
        map.put("typeId", data.typeId);
        map.put("typeName", data.typeName);
        map.put("specifications", data.specifications);
        map.put("explain", data.explains);
        map.put("sysOssId", ossUpLoadBean.id);
        map.put("sysOssName", ossUpLoadBean.fileName);
        map.put("sysOssUrl", ossUpLoadBean.filepath);
        map.put("linkType", JumpPathType);
        if (JumpPathType == 1) {
            //商品
            if (newData.isEmpty()) {
                T.showShort("请选择商品");
                return;
            }
            // Only the first selected item is sent, its id as the link id and its item info as the
            // address.
            map.put("linkDataId", newData.get(0).getId());
            map.put("linkAddress", newData.get(0).getItemInfo());
        } else if (JumpPathType == 2) {
            //店铺
            ShopBean.DataBean.ShopListBean shopListBean = App.getInstance().getShopListBean();
            map.put("linkDataId", shopListBean.getId());
            map.put("linkAddress", shopListBean.getShopName());
        } else {
            // Custom type sends the trimmed link text, possibly empty, and no linkDataId.
            map.put("linkAddress", edtLinkAddress.getText().toString().trim());
        }

        addSubscription(App.getmApi().uploadMateriel(
                new HttpSubscriber<HttpResult>() {
                    @Override
                    public void onFinished() {
                        loading.dismiss();
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // A null result does nothing beyond the dismiss in onFinished; a false
                        // state shows the server message and keeps the screen open for another
                        // try.
                        if (httpResult != null) {
                            if (httpResult.state) {
                                // Posted as a plain String event, so only EventBus subscribers
                                // taking a String receive it; it is sent before this screen
                                // finishes.
                                EventBus.getDefault().post("materialRefresh");
                                T.showShort("提交成功");
                                startActivity(AdvertisingActivity.class);
                                finish();
                            } else {
                                T.showShort(httpResult.msg);
                            }
                        }
                    }
                }, map));
    }

    /**
     * Opens a single-image album pick and, for a picked path that passes StringUtil.checkStr,
     * starts UCrop from that file into the public Pictures directory, with ratio and size taken
     * from data.specifications.
     */
    private void ChooseMaterielImage() {
        AlbumUtils.imgSinglePick(this, AVATAR_CODE)
                .onResult((requestCode, resultList) -> {
                    if (requestCode == AVATAR_CODE) {
                        if (resultList.size() > 0) {
                            String pickedPath = resultList.get(0).getPath();
                            if (StringUtil.checkStr(pickedPath)) {
                                // 图片裁剪
                                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                // The directory is created if missing so UCrop has somewhere to
                                // write the output.
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                File file = new File(pickedPath);
                                // The destination keeps the source file name, so cropping the same
                                // image again writes to the same path; a source that lies in this
                                // directory gets a "crop_" prefix so it is not overwritten.
                                File cropFile = new File(dir, file.getName());
                                if (cropFile.equals(file)) {
                                    cropFile = new File(dir, "crop_" + file.getName());
                                }
                                Uri destinationUri = Uri.fromFile(cropFile);

                                UCrop.Options options = new UCrop.Options();
                                options.setHideBottomControls(true);
                                options.setToolbarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setToolbarTitle("图片裁剪");
                                String specifications = data.specifications;

                                // Defaults give a 1:1, 400 by 400 crop when the spec does not
                                // split on "*" into exactly two parts, e.g. "400" or "1*2*3".
                                // "750*300" splits into "750" and "300", so the result is at most
                                // 750 by 300 and the ratio is Arith.div of those two with 2 as its
                                // last argument. Parts that are not integers make Integer.valueOf
                                // throw NumberFormatException.
                                double proportionalValue = 1;
                                int maxWidth = 400;
                                int maxHeight = 400;
                                if (specifications.split("\\*").length == 2) {
                                    maxWidth = Integer.valueOf(specifications.split("\\*")[0]);
                                    maxHeight = Integer.valueOf(specifications.split("\\*")[1]);
                                    try {
                                        proportionalValue = Arith.div(maxWidth, maxHeight, 2);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                                UCrop.of(Uri.fromFile(new File(pickedPath)), destinationUri)
                                        .withAspectRatio((float) proportionalValue, (float) 1)
                                        .withMaxResultSize(maxWidth, maxHeight)
                                        .withOptions(options)
                                        .start(this);
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored for every request, whatever the result code.
        if (data == null) {
            return;
        }
        if (requestCode == 10001) {
            // Replaces the selection with the returned list and hides the add button; the cast is
            // unchecked, so the extra must hold a List of MarketItemBean.
            newData = (List<MarketItemBean>) data.getSerializableExtra("itemBeans");
            adapter.setNewData(newData);
            tvAddItem.setVisibility(View.GONE);
        } else {
            // Any other request goes by result code: UCrop reports crop failure as RESULT_ERROR,
            // and RESULT_OK is acted on only for UCrop.REQUEST_CROP, so other successful results
            // change nothing.
            switch (resultCode) {
                case UCrop.RESULT_ERROR:
                    final Throwable cropError = UCrop.getError(data);
                    try {
                        // Crop errors are only logged. The previous value stays in
                        // filePath.
                        throw cropError;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    break;
                case RESULT_OK:
                    if (requestCode == UCrop.REQUEST_CROP) {
                        // 如果是裁剪照片后返回的结果
                        Uri uri = UCrop.getOutput(data);
                        if (uri != null) {
                            // The output is the file uri given to UCrop.of, so it converts through
                            // java.net.URI to a File path; a malformed uri is only logged and
                            // filePath keeps its previous value.
                            try {
                                // filePath is set only here, to the cropped output, which is what
                                // gets uploaded.
                                filePath = new File(new URI(uri.toString())).getAbsolutePath();
                                // Skipping the memory and disk caches keeps a new crop written to the same
                                // path from showing an old bitmap.
                                Glide.with(this).load(filePath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imgVideoThumbnail);   //显示
                                imgImageChoose.setVisibility(View.GONE);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        }
    }

    public void queryShopByBussinessId() {
    }

    /**
     * Shows a drop-down under the given view with three jump types; each choice sets JumpPathType,
     * shows only the input that type needs (goods list, link field or neither) and closes the
     * popup. Switching type clears neither newData nor the link text.
     */
    private void ShowPopJumpPath(View view) {
        LinearLayout mOrderView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.pop_advertising_material_up_jump_path_select, null);
        // 跳转路径选择弹窗
        final PopupWindow mPopWindowDelivery = new PopupWindow(mOrderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside close the popup without choosing,
        // leaving the current type.
        mPopWindowDelivery.setFocusable(true);
        mPopWindowDelivery.setOutsideTouchable(true);
        TextView tvCustom = mOrderView.findViewById(R.id.tv_custom);
        TextView tvGoods = mOrderView.findViewById(R.id.tv_goods);
        TextView tvShop = mOrderView.findViewById(R.id.tv_shop);
        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llGoods.setVisibility(View.GONE);
                edtLinkAddress.setVisibility(View.VISIBLE);
                JumpPathType = 0;
                tvJumpPath.setText("自定义链接");
                mPopWindowDelivery.dismiss();
            }
        });
        tvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llGoods.setVisibility(View.VISIBLE);
                edtLinkAddress.setVisibility(View.GONE);
                JumpPathType = 1;
                tvJumpPath.setText("商品");
                mPopWindowDelivery.dismiss();
            }
        });
        tvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llGoods.setVisibility(View.GONE);
                edtLinkAddress.setVisibility(View.GONE);
                JumpPathType = 2;
                tvJumpPath.setText(App.getInstance().getShopListBean().getShopName());
                queryShopByBussinessId();
                mPopWindowDelivery.dismiss();
            }
        });
        mPopWindowDelivery.showAsDropDown(view);
    }
}
