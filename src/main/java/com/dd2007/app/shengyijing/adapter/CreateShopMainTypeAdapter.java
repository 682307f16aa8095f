/*
 * Binds one row of the shop main-category picker. The row shows a selected category in one of two
 * ways, and the mode is chosen once in the constructor.
 */
package com.dd2007.app.shengyijing.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CategoryByShopTypeBean;

public class CreateShopMainTypeAdapter extends BaseQuickAdapter<CategoryByShopTypeBean, BaseViewHolder> {
    /**
     * This mode is fixed for the adapter's life. A value of 1 marks selection by text colour, and
     * any other value marks it with a check icon.
     */
    private int type;
    public CreateShopMainTypeAdapter(int type) {
        super(R.layout.pop_listitem_type_select);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryByShopTypeBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // In mode 1 the check icon is hidden on every row, and the selected row gets dark text
        // while the others get grey text.
        if (type==1){
            helper.getView(R.id.img_select).setVisibility(View.GONE);
            TextView tv_name = (TextView) helper.getView(R.id.tv_name);
            if (item.isSelect()) {
                tv_name.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_name.setTextColor(Color.parseColor("#8e8e93"));
            }
        }else {
            ImageView img_select = (ImageView) helper.getView(R.id.img_select);
            if (item.isSelect()) {
                img_select.setImageResource(R.mipmap.ic_waresdispatching_checked);
            } else {
                img_select.setImageResource(R.mipmap.ic_waresdispatching_normal);
            }
        }
    }
}
