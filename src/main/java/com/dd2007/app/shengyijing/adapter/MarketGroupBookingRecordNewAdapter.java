/*
 * Binds an activity SPU row. It loads the image through Glide with rounded corners, fills the
 * name, activity price, stock, sales, status name and time, and writes the purchase limit. Clicks
 * on the analyse and delete buttons are registered with the adapter, so the host's child-click
 * listener handles them.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;

public class MarketGroupBookingRecordNewAdapter extends BaseQuickAdapter<ActivitySpuBean, BaseViewHolder> {

    public MarketGroupBookingRecordNewAdapter() {
        super(R.layout.listitem_market_groupbooking_record_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitySpuBean item) {
        ImageView imageView = helper.getView(R.id.iv_imagePath);
        RequestOptions options = new RequestOptions();
        // The empty options object is replaced by one that holds only the rounded-corner transform
        // with a 30-pixel radius.
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext)
                .load(item.getImagePath())
                .apply(options)
                .into(imageView);
        helper.setText(R.id.tv_skuName, item.getItemSpuName())
                .setText(R.id.tv_activityPrice, "￥" + item.getActivityPrice())
                .setText(R.id.tv_itemStock, "库存：" + item.getItemStock())
                .setText(R.id.tv_sales, "销量：" + item.getSales())
                .setText(R.id.tv_item_status,item.getStateName())
                .setText(R.id.tv_title_time,item.getTime());
        // A limit of 0 means no limit. A limit of 3, for example, shows "每人限购3件".
        if (item.getLimitPerPerson() == 0){
            helper.setText(R.id.tv_limitPerPerson,"不限购");
        }else {
            helper.setText(R.id.tv_limitPerPerson,"每人限购"+item.getLimitPerPerson()+"件");
        }
        helper.addOnClickListener(R.id.btn_analyse)
                .addOnClickListener(R.id.btn_delete);

    }
}
