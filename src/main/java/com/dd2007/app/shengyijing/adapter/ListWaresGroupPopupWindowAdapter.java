/*
 * Adapter for a popup list that shows each WaresGroupCategoryBean as a single text row holding its
 * group name, with the data list supplied after construction.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;

public class ListWaresGroupPopupWindowAdapter extends BaseQuickAdapter<WaresGroupCategoryBean, BaseViewHolder> {

    public ListWaresGroupPopupWindowAdapter() {
        super(R.layout.item_string, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresGroupCategoryBean item) {
        helper.setText(R.id.tv, item.getGroupName());
    }
}
