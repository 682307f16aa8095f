/*
 * Binds each product-group row to its group name and nothing else. The adapter holds no state, and
 * the page reads the tapped bean to know which group was chosen.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;

/**
 * 商品分组选择：每行一个分组名，点击由页面返回所选分组。
 */
public class WaresPropertyGroupingAdapter extends BaseQuickAdapter<WaresGroupCategoryBean, BaseViewHolder> {

    public WaresPropertyGroupingAdapter() {
        super(R.layout.listitem_wares_property_grouping, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresGroupCategoryBean item) {
        // Reads getGroupName, while the category adapter reads getCategory_name from the same bean
        // type.
        helper.setText(R.id.tv_groupName, item.getGroupName());
    }
}
