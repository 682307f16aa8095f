/*
 * Shows each market activity as one row in the enrollment list, with only its activity name as
 * text.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

public class EnrollAdapter extends BaseQuickAdapter<MarketActivityBean, BaseViewHolder> {

    public EnrollAdapter() {
        super(R.layout.layout_enroll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketActivityBean item) {
        helper.setText(R.id.tv_enroll_item, item.getActivityName());
    }
}
