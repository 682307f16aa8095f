/*
 * Lists material types in a popup, binding each bean's getText() value into the single text view
 * of the item_string layout; the list starts empty until data is supplied.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.QueryAdsenseMaterialTypeBean;

public class AdsenseMaterialTypePopAdapter extends BaseQuickAdapter<QueryAdsenseMaterialTypeBean, BaseViewHolder> {

    public AdsenseMaterialTypePopAdapter() {
        super(R.layout.item_string, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAdsenseMaterialTypeBean item) {
        helper.setText(R.id.tv,item.getText());
    }
}
