/*
 * Grid cell for a chosen market project. It shows the project name and a delete icon.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketProjectBean;

public class GridMarketProjectAdapter extends BaseQuickAdapter<MarketProjectBean, BaseViewHolder> {
    public GridMarketProjectAdapter() {
        super(R.layout.griditem_put_place,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketProjectBean item) {
        helper.setText(R.id.tv_houseName,item.getName());
        // Taps on the delete icon go to the adapter's child click listener, which gets the cell
        // position to remove.
        helper.addOnClickListener(R.id.iv_delete);

    }


}
