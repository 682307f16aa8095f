/*
 * Lets the user submit an audio material for an ad slot, either a local song picked in
 * MusicSelectActivity or speech synthesized from typed text with a chosen voice, speed and pitch.
 * The ad slot arrives as an AdsenseTypeBean in the intent, and every click goes through
 * onViewClicked, which plays two bundled example clips, previews audio or commits. A commit either
 * uploads the song file to OSS or synthesizes the text, after which UploadMateriel posts the slot
 * data plus the file's id, name and URL; on success it broadcasts "materialRefresh" and moves to
 * AdvertisingActivity. All playback shares one MediaPlayer field, so each new clip releases the
 * previous player first.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.Song;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 语音命名上传
 */
public class NamingActivity extends BaseActivity {

    @BindView(R.id.tv_naming_audio_choose)
    TextView tvNamingAudioChoose;
    @BindView(R.id.img_video_example1)
    ImageView imgVideoExample1;
    @BindView(R.id.img_video_example2)
    ImageView imgVideoExample2;
    @BindView(R.id.btn_naming_commit)
    Button btnNamingCommit;
    @BindView(R.id.edt_text)
    EditText edtText;
    @BindView(R.id.seekbar_spd)
    SeekBar seekbarSpd;
    @BindView(R.id.seekbar_pit)
    SeekBar seekbarPit;
    @BindView(R.id.tv_spd)
    TextView tvSpd;
    @BindView(R.id.tv_pit)
    TextView tvPit;
    @BindView(R.id.tv_native_music)
    TextView tvNativeMusic;
    @BindView(R.id.rl_native_music)
    RelativeLayout rlNativeMusic;
    /**
     * Ad slot being filled, read from the intent extra "data" in initUiAndListener; UploadMateriel
     * copies its id, name, type, specification and explanation fields into the request.
     */
    private AdsenseTypeBean data;
    /**
     * Voice sent to synthesis: "1" by default and after rb_male_voice is clicked, "0" after
     * rb_female_voice.
     */
    private String per = "1";
    /**
     * Speed and pitch hold the string form of their seek bar progress and start at "4" until a bar
     * moves; for example, dragging seekbar_spd to 6 makes spd "6".
     */
    private String spd = "4";
    private String pit = "4";
    /**
     * One player shared by the example clips, the song preview and the synthesized preview;
     * whichever starts next releases the current player first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Last successful synthesis result; once set, commit submits it instead of synthesizing again,
     * even if the text or sliders have changed since the preview.
     */
    private OSSUpLoadBean ossUpLoadBean;
    private MediaPlayer mediaPlayer1;
    /**
     * Local track returned by MusicSelectActivity; while it is non-null, commit uploads its file
     * and the text box stays hidden.
     */
    private Song song;

    @Override
    protected int initContentView() {
        return R.layout.activity_naming;
    }

    @Override
    protected void initData() {

    }

    /**
     * Stops playback without releasing it when the screen is no longer visible; later clicks
     * create or build a fresh player rather than restarting the stopped one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
        }
    }

    /**
     * Releases the native player resources before the base class tears down, and nulls the fields
     * so later null checks treat the players as gone.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer1 != null) {
            mediaPlayer1.release();
            mediaPlayer1 = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initUiAndListener() {
        setTitle("上传物料");
        // The launching intent must carry an AdsenseTypeBean under "data"; UploadMateriel reads
        // its fields without a null check.
        this.data = (AdsenseTypeBean) getIntent().getExtras().getSerializable("data");

        seekbarPit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is stored in pit as a string and mirrored in tvPit, so the label
                // and the next synthesis request agree.
                pit = progress + "";
                tvPit.setText(pit);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarSpd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern as pitch: spd and tvSpd follow the speed bar's progress.
                spd = progress + "";
                tvSpd.setText(spd);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Request code 300 must match the check in onActivityResult, which takes the picked Song from
     * the result.
     */
    public void jumpAudio() {
        Intent intent1 = new Intent(this, MusicSelectActivity.class);
        startActivityForResult(intent1, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from jumpAudio switches to song mode: the text box is hidden and
        // emptied and the song name row is shown. iv_native_music_del reverses this.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            song = (Song) data.getSerializableExtra("song");

            edtText.setVisibility(View.GONE);
            rlNativeMusic.setVisibility(View.VISIBLE);
            tvNativeMusic.setText(song.song);
            edtText.setText("");
        }
    }

    /**
     * Dispatches each clickable view of the screen by its id; the binding routes all eight listed
     * ids here.
     */
    @OnClick({R.id.tv_textToVoice, R.id.rb_male_voice, R.id.rb_female_voice, R.id.tv_naming_audio_choose, R.id.img_video_example1, R.id.img_video_example2, R.id.btn_naming_commit, R.id.iv_native_music_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_naming_audio_choose:
                jumpAudio();
                break;
            // Tapping an example while any clip is playing only pauses it. Otherwise the old
            // player is released and the bundled clip starts from the beginning, so a second tap
            // after a pause restarts the clip rather than resuming it.
            case R.id.img_video_example1:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {//判断是否还在播放
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();// 暂停播放
                        break;
                    }
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(this, R.raw.gmtest1);
                mediaPlayer.start();
                break;
            case R.id.img_video_example2:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {//判断是否还在播放
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();// 暂停播放
                        break;
                    }
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(this, R.raw.gmtest2);
                mediaPlayer.start();
                break;

            // Commit takes one of three routes: a picked song is uploaded to OSS first; with no
            // song and no earlier synthesis, the text is synthesized with type "upload", which
            // then submits; otherwise the cached ossUpLoadBean is submitted directly.
            case R.id.btn_naming_commit:
                if (null != song) {
                    OssUpLoadDir(song.path);
                } else {
                    if (ossUpLoadBean == null) {
                        textToVoice("upload");
                        return;
                    }
                    UploadMateriel(ossUpLoadBean);
                }
                break;
            // In text mode, preview asks the server to synthesize and then plays the returned
            // file. In song mode it plays the local file directly, preparing it synchronously on
            // this thread.
            case R.id.tv_textToVoice:
                if (song == null) {
                    textToVoice("test");
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(song.path);
                        if (mediaPlayer != null) {
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            // The voice buttons only record per; the choice takes effect at the next synthesis.
            case R.id.rb_male_voice:
                per = "1";
                break;
            case R.id.rb_female_voice:
                per = "0";
                break;
            // Leaving song mode brings back the text box that onActivityResult emptied, and
            // clearing song makes commit and preview use text again.
            case R.id.iv_native_music_del:
                song = null;
                edtText.setVisibility(View.VISIBLE);
                rlNativeMusic.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Checks that the path is non-empty and names an existing file, then shows the "上传中" indicator
     * and uploads the file with the user's token. A successful response chains straight into
     * UploadMateriel with the returned OSS record; other outcomes only dismiss the indicator or
     * show the server message.
     */
    private void OssUpLoadDir(String Path) {
        if (TextUtils.isEmpty(Path)) {
            T.showShort("请选择音频");
            return;
        }
        File file = new File(Path);
        if (!file.exists()) {
            T.showShort("音频文件异常，请重新选择");
            return;
        }
        loading.showWithStatus("上传中");
        //创建订阅者
        addSubscription(App.getmApi().uploadOSSfileMsg(new Subscriber<HttpResult<OSSUpLoadBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<OSSUpLoadBean> response) {
                if (null == response || !response.state) {
                    loading.dismiss();
                    T.showShort(response.msg);
                } else {
                    UploadMateriel(response.data);
                }
            }
        }, App.getInstance().getToken(), file, file.getName(), 3, 1));
    }


    /**
     * Sends text, pit, spd and per for synthesis and stores the result in ossUpLoadBean. Type
     * "test" plays the returned filepath, and any other value submits it through UploadMateriel.
     * Empty or whitespace-only text stops before any request is made.
     */
    private void textToVoice(final String type) {
        Map<String, Object> map = new HashMap<>();
        String text = edtText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            T.showShort("请输入冠名内容");
            return;
        }
        map.put("pit", pit);
        map.put("spd", spd);
        map.put("per", per);
        map.put("text", text);
        loading.showWithStatus();
        addSubscription(App.getmApi().textToVoice(new Subscriber<HttpResult<OSSUpLoadBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("语音合成失败");
            }

            @Override
            public void onNext(HttpResult<OSSUpLoadBean> response) {
                // A failed state shows the server message and leaves ossUpLoadBean unchanged, so
                // the next commit tries synthesis again.
                if (response == null || !response.state) {
                    if (response != null) {
                        T.showShort(response.msg);
                    }
                    return;
                }
                ossUpLoadBean = response.data;
                if (type.equals("test")) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(ossUpLoadBean.filepath);
                        if (mediaPlayer != null) {
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    UploadMateriel(ossUpLoadBean);
                }
            }
        }, map));
    }

    /**
     * Builds the submission from the ad slot and the uploaded file record. It does not show the
     * loading indicator itself, relying on the caller to have shown it, but it dismisses the
     * indicator on completion or error.
     */
    private void UploadMateriel(OSSUpLoadBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("adsensePositionId", data.lbId);
        map.put("adsensePositionName", data.lbName);
        map.put("typeId", data.typeId);
        map.put("typeName", data.typeName);
        map.put("specifications", data.specifications);
        map.put("explain", data.explains);
        map.put("sysOssId", bean.id);
        map.put("sysOssName", bean.fileName);
        map.put("sysOssUrl", bean.filepath);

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
            public void onNext(HttpResult response) {
                if (response != null) {
                    if (response.state) {
                        // On success it broadcasts the string "materialRefresh" on the default
                        // EventBus so subscribers can reload, then opens AdvertisingActivity and
                        // closes this screen. A null response is ignored.
                        EventBus.getDefault().post("materialRefresh");
                        T.showShort("提交成功");
                        startActivity(AdvertisingActivity.class);
                        finish();
                    } else {
                        T.showShort(response.msg);
                    }
                }
            }
        }, map));
    }

}
