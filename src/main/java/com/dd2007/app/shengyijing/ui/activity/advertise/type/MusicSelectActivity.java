/*
 * Lists songs from MusicUtils.getMusicData, returns the tapped Song to the caller in the result
 * Intent under "song", and finishes. The list is loaded once at startup, with no refresh or
 * paging.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdMusicSelectAdapter;
import com.dd2007.app.shengyijing.bean.Song;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.MusicUtils;

public class MusicSelectActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    protected int initContentView() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("音频选择");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdMusicSelectAdapter adMusicSelectAdapter = new AdMusicSelectAdapter();
        recyclerView.setAdapter(adMusicSelectAdapter);

        adMusicSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter captured above, which is the same adapter passed to the
                // callback.
                Song song = (Song) adMusicSelectAdapter.getData().get(position);
                Intent intent = new Intent();
                // Song is passed through putExtra, so it must be Serializable or Parcelable for
                // this call to compile.
                intent.putExtra("song",song);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The whole list is set in one call and replaces any data the adapter already held.
        adMusicSelectAdapter.setNewData(MusicUtils.getMusicData(this));
    }

    @Override
    protected void initData() {

    }
}
