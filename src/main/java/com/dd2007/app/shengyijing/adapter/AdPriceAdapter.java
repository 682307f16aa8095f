/*
 * Binds each AdPriceBean to a row of listitem_ad_price: the position name, and the price followed
 * by "元/次", so a price of 5 renders as "5元/次". No child clicks are registered.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.AdPriceBean;

/**
 * 广告价格：每行一个广告位名称和它的单价。
 */
public class AdPriceAdapter extends BaseQuickAdapter<AdPriceBean, BaseViewHolder> {

    public AdPriceAdapter() {
        super(R.layout.listitem_ad_price, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdPriceBean item) {
        helper.setText(R.id.tv_lbName, item.getLbName())
                .setText(R.id.tv_price, item.getPrice() + "元/次");
    }
}
