/*
 * Shows a checklist of houses. Each row's checkbox mirrors the bean's isSelected flag, and a tap
 * writes the new checked state back into that same bean.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;

public class ScreenHouseSelectAdapter extends BaseQuickAdapter<AdPlaceBean, BaseViewHolder> {


    public ScreenHouseSelectAdapter() {
        super(R.layout.listitem_screen_house_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdPlaceBean item) {
        helper.setText(R.id.tv_houseName,item.houseName);
        CheckBox cb_put_choose = helper.getView(R.id.cb_put_choose);
        cb_put_choose.setChecked(item.isSelected);
        // The listener is replaced on every bind so that it captures the current item. Otherwise
        // the previous listener of a recycled view would write into a bean that row no longer
        // shows.
        cb_put_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelected = cb_put_choose.isChecked();
            }
        });
    }


}
