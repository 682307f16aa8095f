/*
 * Lets the user pick one image, crop it to the ad slot's specifications, preview it and submit it
 * as ad material. Picking goes through AlbumUtils and then UCrop. The cropped result comes back in
 * onActivityResult, which sets filePath and shows the thumbnail. Submitting first uploads that
 * file to OSS and keeps the returned id, name and path. When that request finishes, it posts those
 * values, together with the slot data from the "data" extra and the chosen duration, to
 * uploadMateriel. On success it posts "materialRefresh" on EventBus, opens AdvertisingActivity and
 * finishes.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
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
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImageAdvActivity extends BaseActivity {
    @BindView(R.id.img_video_thumbnail)
    ImageView imgVideoThumbnail;
    @BindView(R.id.img_image_choose)
    ImageView imgImageChoose;
    @BindView(R.id.rg_img_time_choose)
    RadioGroup rgImgTimeChoose;

    /**
     * Request code passed to the album picker and checked again in the picker's result callback.
     */
    private static int AVATAR_CODE = 1002;//选择图片的请求码
    /**
     * Local path of the cropped image; it stays null until a crop result arrives.
     */
    private String filePath;
    private AdsenseTypeBean data;
    /**
     * Display duration sent with the material, kept in the same string form the radio group sets:
     * "3" by default, or "5".
     */
    private String time = "3";
    /**
     * Holds the id, file name and path returned by the OSS upload, for UploadMateriel to send.
     */
    private OSSUpLoadBean ossUpLoadBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_image_adv;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("上传物料");
        SetVideoTime();
        // The "data" extra must be present; it supplies the crop specification and the slot fields
        // sent on submit.
        data = (AdsenseTypeBean) getIntent().getExtras().getSerializable("data");
        ossUpLoadBean = new OSSUpLoadBean();
        // Tapping the thumbnail also starts picking, so the user can pick again after the chooser
        // icon has been hidden.
        imgVideoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMaterielImage();
            }
        });
    }

    private void SetVideoTime() {
        rgImgTimeChoose.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the five-second button falls back to "3".
            if (checkedId == R.id.rb_time_five) {
                time = "5";
            } else {
                time = "3";
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.img_image_choose, R.id.btn_img_preview, R.id.btn_img_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_image_choose:
                ChooseMaterielImage();
                break;
            case R.id.btn_img_preview:
                // Preview receives whatever filePath holds, which is the cropped image's path once
                // one exists.
                Bundle bundle = new Bundle();
                bundle.putString("imagePath", filePath);
                startActivity(ImageShowActivity.class, bundle);
                break;
            case R.id.btn_img_submit:
                OssUpLoadDir();
                break;
        }
    }

    /**
     * The loading indicator shown here stays up across both requests and is dismissed when the
     * second one finishes, or when the upload yields no file.
     */
    private void OssUpLoadDir() {
        loading.showWithStatus("上传中");
        // Cleared so that onFinished can tell whether this upload delivered a result; a null
        // response leaves it null and skips the second request.
        ossUpLoadBean = null;
        File file = new File(filePath);
        addSubscription(App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
            @Override
            public void onFinished() {
                // Relies on onNext having filled ossUpLoadBean; if it is still null, only the
                // loading indicator is dismissed.
                if (ossUpLoadBean != null) {
                    UploadMateriel();
                } else {
                    loading.dismiss();
                }
            }

            @Override
            public void onNext(OSSUpLoadBean bean) {
                if (bean == null) return;
                // Copies only the three fields that UploadMateriel sends.
                ossUpLoadBean = new OSSUpLoadBean();
                ossUpLoadBean.id = bean.id;
                ossUpLoadBean.fileName = bean.fileName;
                ossUpLoadBean.filepath = bean.filepath;
            }
        }, App.getInstance().getToken(), file, file.getName(), 3, 0));
    }

    private void UploadMateriel() {
        Map<String, Object> map = new HashMap<>();
        // Slot fields come from the AdsenseTypeBean passed in; the sysOss fields come from the
        // upload that just completed.
        map.put("adsensePositionId", data.lbId);
        map.put("adsensePositionName", data.lbName);
        map.put("typeId", data.typeId);
        map.put("typeName", data.typeName);
        map.put("specifications", data.specifications);
        map.put("explain", data.explains);
        map.put("sysOssId", ossUpLoadBean.id);
        map.put("sysOssName", ossUpLoadBean.fileName);
        map.put("sysOssUrl", ossUpLoadBean.filepath);
        map.put("duration", time);
        addSubscription(App.getmApi().uploadMateriel(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult result) {
                // A null result shows nothing. A false state shows the server message and keeps
                // the screen open, so the user can submit again.
                if (result != null) {
                    if (result.state) {
                        EventBus.getDefault().post("materialRefresh");
                        T.showShort("提交成功");
                        startActivity(AdvertisingActivity.class);
                        finish();
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, map));
    }

    private void ChooseMaterielImage() {
        AlbumUtils.imgSinglePick(ImageAdvActivity.this, AVATAR_CODE)
                .onResult((requestCode, mPathList) -> {
                    // Only the first picked path is used; an empty list or a different request
                    // code is ignored.
                    if (requestCode == AVATAR_CODE && mPathList.size() > 0) {
                        String pickedPath = mPathList.get(0).getPath();
                        if (StringUtil.checkStr(pickedPath)) {
                            // The cropped output goes to the public Pictures directory under the
                            // source file's name ("crop_" in front when the source lies there, so
                            // it is not overwritten), and the directory is created if missing.
                            File pictureFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            if (!pictureFileDir.exists()) pictureFileDir.mkdirs();
                            File srcF = new File(pickedPath);
                            File cropFile = new File(pictureFileDir, srcF.getName());
                            // For example, a source at Pictures/a.jpg would map onto itself, so
                            // its output becomes Pictures/crop_a.jpg.
                            if (cropFile.equals(srcF)) cropFile = new File(pictureFileDir, "crop_" + srcF.getName());
                            Uri destinationUri = Uri.fromFile(cropFile);

                            UCrop.Options options = new UCrop.Options();
                            options.setHideBottomControls(true);
                            options.setToolbarColor(ContextCompat.getColor(ImageAdvActivity.this, R.color.main_color));
                            options.setStatusBarColor(ContextCompat.getColor(ImageAdvActivity.this, R.color.main_color));
                            options.setToolbarTitle("图片裁剪");

                            // specifications is read as width*height; the star is escaped because
                            // split takes a regular expression.
                            String[] specificationsList = data.specifications.split("\\*");
                            int width = 400;
                            int height = 400;
                            //宽高比
                            double aspectRatio = 1.0;
                            // Anything other than exactly two parts keeps the 400 by 400 defaults
                            // and a 1.0 ratio. For "750*500", width is 750, height is 500, and the
                            // ratio is 750 divided by 500, computed by Arith.div with 2 as its
                            // last argument.
                            if (specificationsList.length == 2) {
                                width = Integer.valueOf(specificationsList[0]);
                                height = Integer.valueOf(specificationsList[1]);
                                try {
                                    aspectRatio = Arith.div((double) width, (double) height, 2);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The ratio is passed as ratio:1 and the output is capped at the
                            // specified pixel size, so a 750*500 slot crops at 1.5:1 and at most
                            // 750 by 500.
                            UCrop.of(Uri.fromFile(srcF), destinationUri)
                                    .withAspectRatio((float) aspectRatio, 1)
                                    .withMaxResultSize(width, height)
                                    .withOptions(options)
                                    .start(ImageAdvActivity.this);
                        }
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored for every result code, including crop errors.
        if (null == data) return;
        if (resultCode == RESULT_OK) {
            // Only this request code is handled; any other RESULT_OK result is ignored.
            if (requestCode == 69) {   // 处理剪切后返回的数据
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    try {
                        // The output is a file Uri, so it converts to a local path; filePath is set
                        // only here, so preview and upload use the cropped image.
                        filePath = new File(new URI(resultUri.toString())).getAbsolutePath();
                        // Memory and disk caches are skipped because re-cropping the same source
                        // writes to the same path.
                        Glide.with(ImageAdvActivity.this).load(filePath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imgVideoThumbnail);
                        // The chooser icon is hidden once a cropped image is shown.
                        imgImageChoose.setVisibility(View.GONE);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The crop error is rethrown and caught only so its stack trace is printed; nothing is
            // shown to the user.
            final Throwable cropError = UCrop.getError(data);
            try {
                throw cropError;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
