/*
 * Inflates one listitem_history_order_list row per string for the nested list of
 * ClienteleDetailsListAdapter; convert binds no data into it.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class ClienteleDetailsOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClienteleDetailsOrderAdapter() {
        super(R.layout.listitem_history_order_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
