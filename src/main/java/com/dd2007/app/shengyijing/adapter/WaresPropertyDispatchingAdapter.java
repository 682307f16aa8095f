/*
 * Binds each delivery-method row to its name and to a checked or unchecked icon taken from the
 * bean's click flag. The adapter keeps no selection of its own, so the page flips the flag and
 * then redraws the row.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.request.DispatchingListBean;

/**
 * 配送方式：多选，勾选图标跟随每项的 click 标记（点击由页面切换）。
 */
public class WaresPropertyDispatchingAdapter extends BaseQuickAdapter<DispatchingListBean, BaseViewHolder> {

    public WaresPropertyDispatchingAdapter() {
        super(R.layout.listitem_wares_property_dispatching, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchingListBean item) {
        helper.setText(R.id.tv_distributionName, item.getDistributionName() == null ? "" : item.getDistributionName());
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The icon is set on every bind, so a recycled row never keeps the state of the bean it
        // showed before.
        ivSelect.setImageResource(item.isClick() ? R.mipmap.ic_waresdispatching_checked : R.mipmap.ic_waresdispatching_normal);
    }
}
