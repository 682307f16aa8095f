/*
 * Binds goods rows with image, info, price, stock and sales, and switches between single-item
 * operations and batch mode. setShowCheckBox redraws every row. In batch mode each row shows its
 * checkbox bound to the item's click flag and hides ll_operate. Outside batch mode the on-sale
 * check decides which of the two shelf buttons is visible.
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
 * 商品管理列表。上架的商品（itemState "1" 出售中、"2" 已售罄）显示“下架”，仓库中（"0"）的显示“上架”；删除和修改总是显示。
 * setShowCheckBox(true) 切到批量模式：显示勾选框并隐藏单个操作。
 */
public class WaresListAdapter extends BaseQuickAdapter<WaresListBean, BaseViewHolder> {
    private boolean showCheckBox;

    public WaresListAdapter() {
        super(R.layout.listitem_wares_list, null);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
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
        checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // Removed before setChecked so rebinding a recycled row does not copy its previous state
        // into this item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isClick());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setClick(isChecked));

        // Anything but "0" counts as on sale, including null, so an item with no state shows the
        // 下架 button.
        boolean onSale = !"0".equals(item.getItemState());
        helper.getView(R.id.ll_operate).setVisibility(showCheckBox ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_xiajia).setVisibility(onSale ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_shangjia).setVisibility(onSale ? View.GONE : View.VISIBLE);
        // Every child id is registered on each row, hidden ones included; the page tells clicks
        // apart by view id.
        helper.addOnClickListener(R.id.checkBox, R.id.tv_shanchu, R.id.tv_shangjia, R.id.tv_xiajia, R.id.tv_xiugai);
    }
}
