/*
 * Shows one advertising material record, passed in the launching Intent as a Serializable
 * AllMaterielBean under "data", and lets the user preview it, delete it (or cancel its review) and
 * open its link. initData fills the views and picks which preview image to load from lbName.
 * onViewClicked dispatches the three clickable views by id. The delete path goes through a
 * confirmation dialog into DeleteMaterlData, which on a successful reply posts "materialRefresh"
 * on EventBus and closes the screen. mediaPlayer is shared between the audio-preview click and
 * onDestroy, which stops and releases it.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AllMaterielBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.WebActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.SimplePlayVideoActivity;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 物料详情
 */
public class MaterialDetailsActivity extends BaseActivity {
    @BindView(R.id.btn_material_show)
    Button btnMaterialShow;
    @BindView(R.id.btn_material_dele)
    Button btnMaterialDele;
    @BindView(R.id.img_materiel_detail)
    ImageView imgMaterielDetail;
    @BindView(R.id.vd_materiel_detail)
    VideoView vdMaterielDetail;
    @BindView(R.id.tv_materiel_type)
    TextView tvMaterielType;
    @BindView(R.id.tv_materiel_address)
    TextView tvMaterielAddress;
    @BindView(R.id.tv_materiel_state)
    TextView tvMaterielState;
    @BindView(R.id.tv_materiel_reason)
    TextView tvMaterielReason;
    @BindView(R.id.lin_material_reason)
    LinearLayout linMaterialReason;
    /**
     * Compared with data.lbName in both initData and onViewClicked to pick the video branches, so
     * it must match the type name the server sends exactly.
     */
    private String VIDEOADVERSEN = "视频广告";
    /**
     * Set once in initData, and every click branch reads it, so it must be filled before
     * onViewClicked can run.
     */
    private AllMaterielBean data;
    /**
     * Created only by the "冠名广告" preview branch and set back to null after release, so it is null
     * whenever no audio has played or playback failed.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int initContentView() {
        return R.layout.activity_material_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens where no audio was started and where a failed prepare
        // already released the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("物料详情");
    }

    @Override
    protected void initData() {
        // The caller must supply extras holding the bean under "data", because extras, the bean
        // and its lbName and auditState are all dereferenced here without checks.
        data = (AllMaterielBean) getIntent().getExtras().getSerializable("data");
        tvMaterielType.setText(data.lbName);
        tvMaterielAddress.setText(data.linkAddress);
        // setFlags replaces the paint's whole flag set instead of adding the underline bit to the
        // existing flags.
        tvMaterielAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String auditState = data.auditState;
        tvMaterielState.setText(auditState);
        // A rejected record reveals the reason row. A record still under review relabels the
        // delete button, and onViewClicked uses the same state test to choose its confirmation
        // text.
        if (data.auditState.equals("审核拒绝")) {
            linMaterialReason.setVisibility(View.VISIBLE);
            tvMaterielReason.setText(data.reason);
        } else if (data.auditState.equals("审核中")) {
            btnMaterialDele.setText("取消审核");
        }
        // Video ads show the cover image materielIdjt, and other types show sysOssName. The
        // VideoView stays hidden in both cases, because video playback happens in
        // SimplePlayVideoActivity.
        if (data.lbName.equals(VIDEOADVERSEN)) {
            SetVideoMatch();
            vdMaterielDetail.setVisibility(View.GONE);
            imgMaterielDetail.setVisibility(View.VISIBLE);
            GlideLoader.loadWithoutPlaceHolder(data.materielIdjt, this, imgMaterielDetail);
        } else {
            vdMaterielDetail.setVisibility(View.GONE);
            imgMaterielDetail.setVisibility(View.VISIBLE);
            GlideLoader.loadWithoutPlaceHolder(data.sysOssName, this, imgMaterielDetail);
        }
    }


    /**
     * These three ids are wired to this method by the companion binding class through debounced
     * click listeners.
     */
    @OnClick({R.id.btn_material_show, R.id.btn_material_dele, R.id.tv_materiel_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_material_show:
                // The video branch passes sysOssUrl as is, without the sysOssName fallback used by
                // the other two branches.
                if (data.lbName.equals(VIDEOADVERSEN)) {//视频播放
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data.sysOssUrl);
                    startActivity(SimplePlayVideoActivity.class, bundle);
                } else if (data.lbName.equals("冠名广告")) {
                    // Releasing any earlier player first keeps repeated taps from leaving several
                    // players alive at once.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = new MediaPlayer();
                    try {
                        // sysOssUrl is preferred, and an empty or null URL falls back to
                        // sysOssName. The image branch below applies the same rule.
                        if (TextUtils.isEmpty(data.sysOssUrl)) {
                            mediaPlayer.setDataSource(data.sysOssName);
                        } else {
                            mediaPlayer.setDataSource(data.sysOssUrl);
                        }

                        if (mediaPlayer != null) {
                            // prepare() is the synchronous form, so this click handler waits until
                            // the source is ready before start() begins playback.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        ToastUtils.showLong("播放失败");
                    }
                } else {//图片放大
                    // Any type other than video or named ad opens ImageShowActivity with the
                    // chosen path under "imagePath".
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(data.sysOssUrl)) {
                        bundle.putString("imagePath", data.sysOssName);
                    } else {
                        bundle.putString("imagePath", data.sysOssUrl);
                    }
                    startActivity(ImageShowActivity.class, bundle);
                }
                break;
            case R.id.btn_material_dele:
                String message = "";
                // The prompt follows the same "审核中" test that relabelled the button in initData.
                if (data.auditState.equals("审核中")) {
                    message = "您确认取消审核吗?";
                } else {
                    message = "您确认删除物料吗？";
                }
                AlertYesNoDialog yesNoDialog = new AlertYesNoDialog(MaterialDetailsActivity.this);
                // Confirming shows the loading indicator before the request starts. The onFinished
                // callback in DeleteMaterlData hides it again.
                yesNoDialog.setYesListener(view1 -> {
                    loading.showWithStatus();
                    DeleteMaterlData();
                    yesNoDialog.getDialog().dismiss();
                });
                yesNoDialog.showConfimDialog(message, "确认", "取消");
                break;
            case R.id.tv_materiel_address:
                if (!TextUtils.isEmpty(data.linkAddress)) {
                    // Only links starting with "http" (which also covers "https") open in
                    // WebActivity, and any other non-empty text is ignored.
                    if (data.linkAddress.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", data.linkAddress);
                        startActivity(WebActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Sends the record's wlId under "materielId". Only a non-null result with state true
     * broadcasts the refresh, shows the toast and finishes. A false or null result leaves the
     * screen open without any message.
     */
    private void DeleteMaterlData() {
        Map<String, Object> map = new HashMap<>();
        map.put("materielId", data.wlId);
        addSubscription(App.getmApi().deleteMaterielData(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        EventBus.getDefault().post("materialRefresh");
                        ToastUtils.showLong("删除成功");
                        finish();
                    }
                }
            }
        }, map));
    }

    /**
     * 设置视频播放位置
     */
    private void SetVideoMatch() {
        // MATCH_PARENT together with all four ALIGN_PARENT rules stretches the VideoView over the
        // whole RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vdMaterielDetail.setLayoutParams(params);
    }
}
