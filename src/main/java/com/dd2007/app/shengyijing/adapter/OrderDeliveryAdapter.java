/*
 * Shows each delivery option's type name in a single text view.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AllDeliveryBean;

public class OrderDeliveryAdapter extends BaseQuickAdapter<AllDeliveryBean, BaseViewHolder> {
    public OrderDeliveryAdapter() {
        super(R.layout.item_pop_choose_advertise_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDeliveryBean item) {
        helper.setText(R.id.tv, item.getDeliveryTypeName());
    }
}
