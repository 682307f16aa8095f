/*
 * Lets a merchant pick one local video for an ad slot, check it against an 8- or 15-second slot,
 * preview it and submit it. A pick records the path and measures the length with a MediaPlayer.
 * Submit checks the path, the length and the file size, uploads the file to OSS, then sends a
 * second request that ties the OSS record to the slot details read from the launching intent. The
 * fields filePath, videoFile, videoTime and time carry state from the pick and the radio choice
 * through to submit.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.api.ApiService;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class VideoAdvActivity extends BaseActivity {

    @BindView(R.id.img_video_thumbnail)
    ImageView imgVideoThumbnail;
    @BindView(R.id.btn_video_submit)
    Button btnVideoSubmit;
    @BindView(R.id.rg_time_choose)
    RadioGroup rgTimeChoose;
    @BindView(R.id.image_video_choose)
    ImageView imageVideoChoose;

    private File videoFile;
    private String filePath;
    /**
     * Slot length in seconds as a string. It is compared as a number and also sent as "duration",
     * and it starts at "8", the same value the listener gives any choice other than the
     * fifteen-second button.
     */
    private String time = "8";
    /**
     * Slot description read from the intent extra "data". UploadMateriel copies its fields into
     * the request, so it must be set before submit.
     */
    private AdsenseTypeBean data;
    /**
     * Whole-second length from the last successful measurement. It stays 0 until then and is sent
     * as "trueDuration".
     */
    private int videoTime = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_video_adv;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("上传物料");
        SetVideoTime();
    }

    private void SetVideoTime() {
        rgTimeChoose.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_time_fifteen){
                time="15";
            }else {
                time="8";
            }
        });
    }

    @Override
    protected void initData() {
        // Expects the launching intent to carry an AdsenseTypeBean under the key "data".
        data = (AdsenseTypeBean) getIntent().getExtras().getSerializable("data");
    }

    @OnClick({R.id.img_video_thumbnail, R.id.btn_video_submit, R.id.tv_video_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_video_thumbnail:
                // Request code 1001 is passed to the picker and checked again in the callback, so
                // only this pick's result is handled.
                AlbumUtils.videoSinglePick(this, 1001, "选择视频").
                        onResult((requestCode, result) -> {
                            if (requestCode == 1001) {
                                // Only the first file is used, matching the single-pick call.
                                AlbumFile sFile = result.get(0);
                                filePath = sFile.getPath();
                                videoFile = new File(filePath);
                                imageVideoChoose.setVisibility(View.GONE);
                                MediaPlayer  mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(filePath);
                                    mediaPlayer.prepare();
                                    long duration = mediaPlayer.getDuration();
                                    // Milliseconds are cut down to whole seconds, so 7900 ms gives
                                    // 7. If prepare throws, the pick is discarded.
                                    videoTime = (int) (duration / 1000);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    filePath = null;
                                    return;
                                } finally {
                                    // Runs on both the success path and the failure path, so the
                                    // native player is released either way.
                                    mediaPlayer.release();
                                }
                                // Reached only when the length was measured, because a failed
                                // prepare returns before the thumbnail is shown.
                                GlideLoader.loadWithoutPlaceHolder(sFile.getThumbPath(), this, imgVideoThumbnail);
                            }
                        }).start();
                break;
            case R.id.btn_video_submit:
                OssUpLoadDir();
                break;
            case R.id.tv_video_preview:
                // Preview needs a path. filePath is null until a pick succeeds, and it is reset to
                // null when measuring fails.
                if (!StringUtil.checkStr(filePath)){
                    T.showShort("请选择视频");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data",filePath);
                startActivity(SimplePlayVideoActivity.class,bundle);
                break;
        }
    }

    /**
     * 上传到OSS
     */
    private void OssUpLoadDir() {
        if (!StringUtil.checkStr(filePath)){
            T.showShort("请选择视频");
            return;
        }

        // A video is refused when its whole-second length is not below the slot. With an 8-second
        // slot, 7900 ms (7) passes but 8200 ms (8) is refused.
        if (Integer.valueOf(time)<=videoTime){
            T.showShort("请选择小于等于"+time+"秒的视频");
            return;
        }

        // Bytes become megabytes by dividing by 1024 twice. For example, 13,000,000 bytes is about
        // 12.4, which fails the 8-second limit of 12 but passes the 15-second limit of 20.
        double fileLength = FileUtils.getFileLength(videoFile.getAbsolutePath());
        double M = fileLength / 1024/1024;
        double round = Arith.round(M);

        if (time.equals("8") && round>12){
            T.showShort("请选择小于12Mb的视频");
            return;
        }

        if (time.equals("15") && round>20){
            T.showShort("请选择小于20Mb的视频");
            return;
        }

        // The loading dialog stays up across both requests, and each failure branch and the final
        // completion dismiss it.
        loading.showWithStatus("上传中");

        ApiService mmApi = App.getmApi();
        Subscriber subscriber = new Subscriber<HttpResult<OSSUpLoadBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<OSSUpLoadBean> result) {
                if (result != null && result.state) {
                    // On success the OSS record and the server message are passed on, and the
                    // dialog is left showing for the second request.
                    UploadMateriel(result.data, result.msg);
                } else {
                    loading.dismiss();
                    T.showShort(result.msg);
                }
            }
        };
        String token = App.getInstance().getToken();
        // The file and its name go to the OSS upload, and the subscription is registered through
        // the base activity's addSubscription.
        addSubscription(mmApi.uploadOSSfileMsg(subscriber, token, videoFile, videoFile.getName(), 3 ,1));
    }

    /**
     * Builds the material record from the slot bean, the OSS result and the chosen and measured
     * durations, then posts it.
     */
    private void UploadMateriel(OSSUpLoadBean data1, String msg) {
        Map<String, Object> map = new HashMap();
        map.put("adsensePositionId", this.data.lbId);
        map.put("adsensePositionName", this.data.lbName);
        map.put("typeId", this.data.typeId);
        map.put("typeName", this.data.typeName);
        map.put("specifications", this.data.specifications);
        map.put("explain", this.data.explains);
        map.put("sysOssId", data1.id);
        map.put("sysOssName", data1.fileName);
        // The message text from the OSS upload response is sent as this field.
        map.put("materielIdjt", msg);
        map.put("sysOssUrl", data1.filepath);
        map.put("duration",time);
        map.put("trueDuration",videoTime);
        addSubscription(App.getmApi().uploadMateriel(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        // Posts the "materialRefresh" string on the default EventBus, then opens
                        // AdvertisingActivity and closes this screen.
                        EventBus.getDefault().post("materialRefresh");
                        T.showShort("提交成功");
                        startActivity(AdvertisingActivity.class);
                        finish();
                    } else {
                        loading.dismiss();
                        T.showShort(result.msg);
                    }
                }
            }
        }, map));
    }

}
