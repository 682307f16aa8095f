/*
 * Binds WaresGroupCategoryBean rows with the group name and a goods count derived from spuIds.
 * tv_revise and tv_delete are registered as child clicks for the page.
 */
package com.dd2007.app.shengyijing.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;

/**
 * 分组管理：分组名和商品数，tv_revise 修改、tv_delete 删除。
 */
public class WaresGroupingManageAdapter extends BaseQuickAdapter<WaresGroupCategoryBean, BaseViewHolder> {

    public WaresGroupingManageAdapter() {
        super(R.layout.listitem_wares_grouping_manage, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresGroupCategoryBean item) {
        // spuIds is a comma list of the group's goods, e.g. "a,b" counts 2.
        String spuIds = item.getSpuIds();
        // Null or empty gives 0. split drops trailing empty strings, so "a,b," also counts 2,
        // while "a,,b" counts 3.
        int num = TextUtils.isEmpty(spuIds) ? 0 : spuIds.split(",").length;
        helper.setText(R.id.tv_groupName, item.getGroupName())
                .setText(R.id.tv_waresNum, "商品数：" + num);
        helper.addOnClickListener(R.id.tv_revise, R.id.tv_delete);
    }
}
