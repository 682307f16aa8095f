/*
 * Inflates one listitem_analysis_goods row per string, and because convert binds nothing, every
 * row shows the layout exactly as inflated.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class AnalysisGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnalysisGoodsAdapter() {
        super(R.layout.listitem_analysis_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
