/*
 * Binds AdsenseTypeBean rows with the position name and the specifications text; null
 * specifications are shown as empty text rather than "null".
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;

/**
 * 广告类型：每行一个广告位名称和物料规格说明。
 */
public class AdTypeAdapter extends BaseQuickAdapter<AdsenseTypeBean, BaseViewHolder> {

    public AdTypeAdapter() {
        super(R.layout.listitem_ad_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdsenseTypeBean item) {
        helper.setText(R.id.tv_lbName, item.lbName)
                .setText(R.id.tv_specifications, item.specifications == null ? "" : item.specifications);
    }
}
