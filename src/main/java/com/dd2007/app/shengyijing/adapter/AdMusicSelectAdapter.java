/*
 * Binds each Song to a row of listitem_ad_music_select, putting its song field in tv_song and its
 * path in tv_path; the adapter starts with no data until the page sets a list.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.Song;

/**
 * 音频选择：每行显示歌曲名和文件路径，点击由页面处理。
 */
public class AdMusicSelectAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public AdMusicSelectAdapter() {
        super(R.layout.listitem_ad_music_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        helper.setText(R.id.tv_song, item.song)
                .setText(R.id.tv_path, item.path);
    }
}
