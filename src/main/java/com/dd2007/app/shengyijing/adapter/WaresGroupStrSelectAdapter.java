/*
 * Single-choice list of goods groups. convert compares each row's adapter position with
 * selectPosition: the selected name gets the main colour on white, the rest dark text on grey.
 * setSelectPosition stores the new index and redraws only the old and new rows; for example,
 * moving from 1 to 3 refreshes rows 1 and 3.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;

/**
 * 商品列表左侧的分组选择：单选，选中的分组名高亮，-1 表示未选。
 */
public class WaresGroupStrSelectAdapter extends BaseQuickAdapter<WaresGroupCategoryBean, BaseViewHolder> {
    private int selectPosition = -1;

    public WaresGroupStrSelectAdapter() {
        super(R.layout.listitem_wares_group_str_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresGroupCategoryBean item) {
        Context context = helper.itemView.getContext();
        // Decided per bind from the adapter position, so a recycled view never keeps an earlier
        // highlight.
        boolean selected = helper.getAdapterPosition() == selectPosition;
        helper.setText(R.id.tv_groupName, item.getGroupName())
                .setTextColor(R.id.tv_groupName, context.getResources().getColor(
                        selected ? R.color.main_color : R.color.text_black_333))
                .setBackgroundRes(R.id.tv_groupName, selected ? R.color.white_color : R.color.text_gray_e3);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        int old = this.selectPosition;
        this.selectPosition = selectPosition;
        if (old != -1) {
            notifyItemChanged(old);
        }
        notifyItemChanged(selectPosition);
    }
}
