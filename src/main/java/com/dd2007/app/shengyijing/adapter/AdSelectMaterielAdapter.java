/*
 * Single-choice list of ad materials. For each row, convert shows either the music icon or a
 * loaded image, and ticks the box only when the row's adapter position equals selectPosition. The
 * page calls setSelectPosition on a row click. That call redraws just the old and new rows, so at
 * most one box is ticked.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

/**
 * 物料选择：单选列表，选中位置由页面在点击时设置，-1 表示未选。
 */
public class AdSelectMaterielAdapter extends BaseQuickAdapter<AdMaterielInfoBean, BaseViewHolder> {
    private int selectPosition = -1;

    public AdSelectMaterielAdapter() {
        super(R.layout.listitem_ad_select_materiel, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdMaterielInfoBean item) {
        helper.setText(R.id.tv_adsensePositionName, item.adsensePositionName)
                .setText(R.id.tv_duration, "时长：" + item.duration + "秒");
        ImageView ivMateriel = helper.getView(R.id.iv_materiel);
        ImageView ivMusic = helper.getView(R.id.iv_music);
        // Same picture rule as the put list: video shows its cover, naming shows the music icon.
        if ("冠名广告".equals(item.adsensePositionName)) {
            ivMateriel.setVisibility(View.GONE);
            ivMusic.setVisibility(View.VISIBLE);
        } else {
            ivMateriel.setVisibility(View.VISIBLE);
            ivMusic.setVisibility(View.GONE);
            // Non-naming rows other than video load sysOssName; video loads materielIdjt.
            String image = "视频广告".equals(item.adsensePositionName) ? item.materielIdjt : item.sysOssName;
            GlideLoader.loadWithoutPlaceHolder(image, helper.itemView.getContext(), ivMateriel);
        }
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // The row click selects; the box only shows the state.
        cbSelect.setClickable(false);
        // Set on every bind because a recycled view may still carry another row's tick.
        cbSelect.setChecked(helper.getAdapterPosition() == selectPosition);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        int old = this.selectPosition;
        this.selectPosition = selectPosition;
        // Skipping -1 avoids notifying a row that does not exist. For example, going from 2 to 5
        // redraws rows 2 and 5, and going from 5 to -1 redraws only row 5.
        if (old != -1) {
            notifyItemChanged(old);
        }
        if (selectPosition != -1) {
            notifyItemChanged(selectPosition);
        }
    }
}
