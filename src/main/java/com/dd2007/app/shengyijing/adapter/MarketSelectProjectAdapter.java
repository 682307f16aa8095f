/*
 * Binds project rows with a checkbox in one of two modes chosen by the type string. Under "0",
 * each row shows its own bean's selected flag, so several rows can be checked. Under any other
 * type, only the row at the stored selected position is checked, and changing that position
 * redraws both the old row and the new one.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketProjectBean;

public class MarketSelectProjectAdapter extends BaseQuickAdapter<MarketProjectBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected; adapter positions start at 0, so no row matches it.
     */
    int selectPosition = -1;

    /**
     * Compared with "0" on every bind; a null type passed to the constructor would throw there.
     */
    private String isApplyType = "0";

    public MarketSelectProjectAdapter(String type) {
        super(R.layout.listitem_market_project_list, null);
        isApplyType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketProjectBean item) {
        int aPosition = helper.getAdapterPosition();
        CheckBox checkBox = helper.getView(R.id.checkBox);


        if (isApplyType.equals("0")) {
            checkBox.setChecked(item.isSelected);
        } else {
            if (selectPosition == aPosition) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        helper.addOnClickListener(R.id.checkBox);
        helper.addOnClickListener(R.id.tv_project_name);
        helper.setText(R.id.tv_project_name, item.getName());
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // The old row is refreshed first so its checkbox clears, then the field is updated, and
        // then the new row redraws as checked.
        notifyItemChanged(this.selectPosition);
        this.selectPosition = selectPosition;
        notifyItemChanged(selectPosition);
    }
}
