/*
 * Plays the video whose path or URL arrives as the string extra "data" in a VideoView with
 * standard media controls, and shows a loading indicator until the player reports that it is
 * prepared.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

public class SimplePlayVideoActivity extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    protected int initContentView() {
        return R.layout.activity_simple_play_video;
    }

    @Override
    protected void initData() {

    }

    /**
     * Stops and suspends playback after the base class's teardown, so the player's resources are
     * freed when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        videoView.suspend();

    }

    @Override
    protected void initUiAndListener() {
        // The extra must be present under "data"; the cast expects a String.
        String data = (String) getIntent().getExtras().get("data");
        loading.showWithStatus();
        videoView.setVideoPath(data);//播放地址
        //控制视频的播放，暂停，回退，前进
        videoView.setMediaController(new MediaController(this));
        //videoview 准备监听事件
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loading.dismiss();
            }
        });
        //videoview 播放完成事件
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        //videoview 开始播放
        videoView.start();
    }

}
