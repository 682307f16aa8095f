/*
 * Inflates the client layout for each string item; convert sets no views, so each row shows only
 * what the layout itself holds.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class MarketGroupBookingClientAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MarketGroupBookingClientAdapter() {
        super(R.layout.listitem_market_groupbooking_client, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
