/*
 * Grid cell for a chosen ad placement. It reuses the market-project cell layout.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;

public class GridPutPlaceAdapter extends BaseQuickAdapter<AdPlaceBean, BaseViewHolder> {
    public GridPutPlaceAdapter() {
        super(R.layout.griditem_put_place,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdPlaceBean item) {
        // The house name is read straight from a public field on the bean.
        helper.setText(R.id.tv_houseName,item.houseName);
        // Taps on the delete icon go to the child click listener.
        helper.addOnClickListener(R.id.iv_delete);

    }


}
