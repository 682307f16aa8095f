/*
 * Grid cell that loads one image URL or path into an ImageView with Glide.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class GridShowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GridShowImageAdapter() {
        super(R.layout.griditem_show_image,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_show_img);
        RequestOptions options = new RequestOptions();
        // If the load fails, the divider colour resource is shown in place of the image.
        options.error(R.color.dividerLine_color);
        // mContext comes from the base adapter. Loading into the view replaces any earlier request
        // on the same recycled view.
        Glide.with(mContext).load(item).apply(options).into(imageView);

    }
}
