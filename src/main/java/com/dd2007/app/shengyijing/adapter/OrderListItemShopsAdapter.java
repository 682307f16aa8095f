/*
 * Binds the goods rows nested inside an order card: image, description, price, type and quantity.
 * Every row also shows the parent order's state label, given once through the constructor.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class OrderListItemShopsAdapter extends BaseQuickAdapter<OrderShowBean.ItemsBean, BaseViewHolder> {

    /**
     * Holds the order state label chosen by OrderListAdapter, not a numeric type, and it is shown
     * unchanged in every row.
     */
    private final String orderType;

    public OrderListItemShopsAdapter(final String orderType) {
        super(R.layout.item_order_shop_items_show, null);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShowBean.ItemsBean item) {
        Context context = helper.itemView.getContext();
        ImageView pic1 = helper.getView(R.id.image_product_img);

        GlideLoader.loadWithoutPlaceHolder(item.getItemPath(), context, pic1);

        // Price and quantity are prefixed, as "¥" + price and "X" + count, so an item with count 2
        // shows "X2".
        helper.setText(R.id.tv_order_product_mess, item.getItemInfo())
                .setText(R.id.tv_order_product_money, "¥" + item.getItemPrice())
                .setText(R.id.tv_order_product_type, item.getItemType())
                .setText(R.id.tv_order_product_type_num, "X" + item.getItemNum())
                .setText(R.id.tv_homeType, orderType);
    }
}
