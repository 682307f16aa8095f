/*
 * Binds the category rows of one column in a two-level category picker; the level1 flag, fixed at
 * construction, decides whether rows follow a highlighted selection. In a level-one column the
 * selected row shows main-colour text on white and the other rows show black text on grey.
 * Level-two rows always show black text on white. The page moves the highlight through
 * setSelectPosition, which redraws only the old row and the new row.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;

/**
 * 商品类目。一级列（level1 为 true）高亮选中项，初始选中第一项（其二级类目随页面打开加载）；
 * 二级列只显示名称。
 */
public class WaresPropertyCategoryAdapter extends BaseQuickAdapter<WaresGroupCategoryBean, BaseViewHolder> {
    private final boolean level1;
    private int selectPosition;

    public WaresPropertyCategoryAdapter(boolean level1) {
        super(R.layout.listitem_wares_property_category, null);
        this.level1 = level1;
        // -1 stands for no selection, so a level-two adapter starts with nothing highlighted.
        this.selectPosition = level1 ? 0 : -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresGroupCategoryBean item) {
        Context context = helper.itemView.getContext();
        // Level-two rows are never drawn as selected, whatever selectPosition holds.
        boolean selected = level1 && helper.getAdapterPosition() == selectPosition;
        helper.setText(R.id.tv_category_name, item.getCategory_name())
                .setTextColor(R.id.tv_category_name, context.getResources().getColor(
                        selected ? R.color.main_color : R.color.text_black_333))
                .setBackgroundRes(R.id.tv_category_name, selected || !level1 ? R.color.white_color : R.color.text_gray_e3);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        int old = this.selectPosition;
        this.selectPosition = selectPosition;
        // The old row is repainted only if one was highlighted, because -1 is not a row position;
        // moving from 0 to 3 redraws rows 0 and 3.
        if (old != -1) {
            notifyItemChanged(old);
        }
        notifyItemChanged(selectPosition);
    }
}
