/*
 * Binds the detail rows (MxDataBean) of one put record: play time and a count. The count label
 * comes from AdPutRecordAdapter.isPlayPosition, so it matches the record list for the same
 * position id.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.PutRecordBean;

/**
 * 投放记录详情：一条投放记录的明细行（时间和次数）。
 */
public class AdPutRecordInfoAdapter extends BaseQuickAdapter<PutRecordBean.MxDataBean, BaseViewHolder> {
    private final String countLabel;

    public AdPutRecordInfoAdapter(String adsensePositionId) {
        super(R.layout.listitem_ad_put_record_info, null);
        countLabel = AdPutRecordAdapter.isPlayPosition(adsensePositionId) ? "播放次数：" : "曝光次数：";
    }

    @Override
    protected void convert(BaseViewHolder helper, PutRecordBean.MxDataBean item) {
        helper.setText(R.id.tv_playTime, item.getPlayTime())
                .setText(R.id.tv_playNum, countLabel + item.getPlayNum());
    }
}
