/*
 * Shows one coupon-goods row. The item name and image come from JSON text stored in the row's
 * bean, and the price and stock come from the bean itself.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CouponGoodsBean;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class CouponGoodsAdapter extends BaseQuickAdapter<CouponGoodsBean,BaseViewHolder> {
    public CouponGoodsAdapter(){
        // Passing null starts the adapter with no rows, so the caller supplies the goods later.
        super(R.layout.listitem_coupon_goods,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsBean item) {
        Context context = helper.itemView.getContext();
        // items_info is a JSON string, and it is parsed again on every bind. The item name and
        // image path are read only from this parsed object.
        MarketItemBean.ItemsInfoBean itemsInfoBean = GsonUtils.getInstance().fromJson(item.getItems_info(), MarketItemBean.ItemsInfoBean.class);
        helper.setText(R.id.tv_itemName,itemsInfoBean.getItemName())
                .setText(R.id.tv_price,"¥"+item.getPrice())
                .setText(R.id.tv_itemStock,"库存："+item.getItemStock());
        ImageView iv_imagePath = (ImageView) helper.getView(R.id.iv_imagePath);
        GlideLoader.loadWithoutPlaceHolder(itemsInfoBean.getImagePath(), context, iv_imagePath);
    }
}
