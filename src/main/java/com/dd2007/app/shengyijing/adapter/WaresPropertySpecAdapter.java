/*
 * Fills each grid cell with a spec name and restyles both the text colour and the background on
 * every bind, so a cell's look depends only on its bean's flag. To change a cell's selection, the
 * page changes the flag and then notifies that item.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresSpecBean;

/**
 * 规格类型网格：选中项（click 标记）以橙色底白字显示，未选以灰框显示。
 */
public class WaresPropertySpecAdapter extends BaseQuickAdapter<WaresSpecBean, BaseViewHolder> {

    public WaresPropertySpecAdapter() {
        super(R.layout.griditem_wares_property_spec, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresSpecBean item) {
        Context context = helper.itemView.getContext();
        // Both branches set colour and background together, so a recycled cell never keeps the
        // previous cell's style.
        boolean selected = item.isClick();
        helper.setText(R.id.tv_spec_name, item.getSpec_name())
                .setTextColor(R.id.tv_spec_name, context.getResources().getColor(
                        selected ? R.color.white_color : R.color.text_black_333))
                .setBackgroundRes(R.id.tv_spec_name, selected ? R.drawable.bt_orange_corner_4dp : R.drawable.tv_stroke_gray_shape_corner_4dp);
    }
}
