/*
 * Binds WaresListBean rows with image, info, price, stock and sales, plus a checkbox tied to the
 * item's click flag. CompoundButton toggles before it runs its click listener, so the flag is
 * already updated when the page's child-click handler counts. With the box hidden, the flag is
 * still bound but cannot be changed from the row.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

/**
 * 选择商品列表。勾选框 checkBox 把勾选状态写回商品的 click 标记，再作为子控件点击交给页面计数；
 * new WaresAddGroupWaresListAdapter(true) 隐藏勾选框（单击整行选择）。
 */
public class WaresAddGroupWaresListAdapter extends BaseQuickAdapter<WaresListBean, BaseViewHolder> {
    private final boolean hideCheckBox;

    public WaresAddGroupWaresListAdapter() {
        this(false);
    }

    public WaresAddGroupWaresListAdapter(boolean hideCheckBox) {
        super(R.layout.listitem_wares_add_group, null);
        this.hideCheckBox = hideCheckBox;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresListBean item) {
        ImageView ivWares = helper.getView(R.id.iv_wares);
        GlideLoader.loadWithoutPlaceHolder(item.getImagePath(), helper.itemView.getContext(), ivWares);
        helper.setText(R.id.tv_itemInfo, item.getItemInfo())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_itemStock, "库存：" + item.getItemStock())
                .setText(R.id.tv_totalSales, "销量：" + item.getTotalSales());

        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
        // The listener is dropped before the rebind so a recycled row does not write its old state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isClick());
        // The lambda captures the item of this bind, so a recycled row writes to the item it now
        // shows.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setClick(isChecked));
        helper.addOnClickListener(R.id.checkBox);
    }
}
