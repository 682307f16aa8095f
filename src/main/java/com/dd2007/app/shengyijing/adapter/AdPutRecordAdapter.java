/*
 * Binds PutRecordBean rows showing house name, date, a count and the consumption in 元. The count
 * label is chosen once, in the constructor, from the adsense position id. isPlayPosition is shared
 * with AdPutRecordInfoAdapter, so the record list and its detail list label the same position
 * alike.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.PutRecordBean;

/**
 * 投放记录：每行一个小区某天的播放（或曝光）次数和消耗金额。
 */
public class AdPutRecordAdapter extends BaseQuickAdapter<PutRecordBean, BaseViewHolder> {
    /**
     * Video, picture and naming positions count plays; the other positions count exposures.
     */
    private final String countLabel;

    public AdPutRecordAdapter(String adsensePositionId) {
        super(R.layout.listitem_ad_put_record, null);
        countLabel = isPlayPosition(adsensePositionId) ? "播放次数：" : "曝光次数：";
    }

    /**
     * Exact string match, so null or any other id returns false and the exposure label is used.
     */
    static boolean isPlayPosition(String adsensePositionId) {
        return "adsensePositionVideo".equals(adsensePositionId)
                || "adsensePositionPicture".equals(adsensePositionId)
                || "adsensePositionNaming".equals(adsensePositionId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutRecordBean item) {
        helper.setText(R.id.tv_houseName, item.getHouseName())
                .setText(R.id.tv_playDate, item.getPlayDate())
                .setText(R.id.tv_playNum, countLabel + item.getPlayNum())
                .setText(R.id.tv_consumption, "消耗：" + item.getConsumption() + "元");
    }
}
