/*
 * Binds a SKU row of an activity SPU. The image goes through GlideLoader.loadWithoutPlaceHolder,
 * and the SKU name, the ¥-prefixed activity price, stock and sales are filled; no click targets
 * are registered.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class MarketGroupBookingRecordSkuAdapter extends BaseQuickAdapter<ActivitySpuBean.SkuListBean, BaseViewHolder> {

    public MarketGroupBookingRecordSkuAdapter() {
        super(R.layout.listitem_market_groupbooking_record_sku, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitySpuBean.SkuListBean item) {
        ImageView imageView = helper.getView(R.id.iv_imagePath);
        // The loader is given the adapter's context and the target view.
        GlideLoader.loadWithoutPlaceHolder(item.getImagePath(), mContext, imageView);
        helper.setText(R.id.tv_skuName, item.getSkuName())
                .setText(R.id.tv_activityPrice, "￥" + item.getActivityPrice())
                .setText(R.id.tv_itemStock, "库存：" + item.getItemStock())
                .setText(R.id.tv_sales, "销量：" + item.getSales());

    }
}
