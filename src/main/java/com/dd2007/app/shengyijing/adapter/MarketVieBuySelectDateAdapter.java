/*
 * Binds selectable date chips with a single selection. The chip at the stored position is drawn
 * with white text on an orange fill, and every other chip with grey text and a grey outline.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.SelectDateBean;

public class MarketVieBuySelectDateAdapter extends BaseQuickAdapter<SelectDateBean, BaseViewHolder> {
    /**
     * -1 means no date is selected, since no adapter position equals it.
     */
    int selectPosition = -1;

    public MarketVieBuySelectDateAdapter() {
        super(R.layout.listitem_market_viebuy_selectdate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDateBean item) {
        Context context = helper.itemView.getContext();
        int aPosition = helper.getAdapterPosition();

        helper.setText(R.id.tv_date, item.getDate());
        TextView tv_date = helper.getView(R.id.tv_date);
        if (selectPosition == aPosition) {
            tv_date.setTextColor(context.getResources().getColor(R.color.white_color));
            tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_orange_4dp));
        } else {
            tv_date.setTextColor(context.getResources().getColor(R.color.text_gray_666));
            tv_date.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_gray_radius4));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // The previous chip is redrawn as unselected before the field changes, then the new chip
        // is redrawn as selected.
        notifyItemChanged(this.selectPosition);
        this.selectPosition = selectPosition;
        notifyItemChanged(selectPosition);
    }
}
