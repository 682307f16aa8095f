/*
 * Shows refund credential images. Each row's image view is loaded through Glide with the item's
 * credentials path, and the request uses App.context rather than the row's own context.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundListBean;

public class RefundExplainAdapter extends BaseQuickAdapter<RefundListBean.RefundExplainBean, BaseViewHolder> {

    public RefundExplainAdapter() {
        super(R.layout.item_img, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundListBean.RefundExplainBean item) {
        ImageView imgImg = helper.getView(R.id.img_img);
        Glide.with(App.context).load(item.getCredentialsPath()).into(imgImg);
    }


}
