/*
 * Supplies rows built from the order-wares layout for a list of strings. The bind step writes
 * nothing into the row, so every row shows the layout's own content.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class OrderWaresAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderWaresAdapter() {
        super(R.layout.listitem_order_wares, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }


}
