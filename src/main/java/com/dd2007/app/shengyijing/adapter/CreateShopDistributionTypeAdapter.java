/*
 * Binds one row of the distribution-type picker: the option's text, plus a checked or unchecked
 * icon taken from the option's select flag.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.DistributionTypeBean;

public class CreateShopDistributionTypeAdapter extends BaseQuickAdapter<DistributionTypeBean.DataBean, BaseViewHolder> {
    public CreateShopDistributionTypeAdapter() {
        super(R.layout.pop_listitem_type_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionTypeBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getText());
        ImageView img_select = (ImageView) helper.getView(R.id.img_select);
        // The icon is set on both branches, so a recycled row never keeps the previous option's
        // check state.
        if (item.getSelect()) {
            img_select.setImageResource(R.mipmap.ic_waresdispatching_checked);
        } else {
            img_select.setImageResource(R.mipmap.ic_waresdispatching_normal);
        }
    }
}
