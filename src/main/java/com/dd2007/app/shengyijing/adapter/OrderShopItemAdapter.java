/*
 * Renders the product lines of one order. Each row shows the item's image, description, spec,
 * quantity prefixed with "X", price prefixed with "¥", and a delivery-method label. The order type
 * passed at construction decides, for every row, whether the price-change button is shown and
 * clickable. One adapter instance therefore serves a single order type.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class OrderShopItemAdapter extends BaseQuickAdapter<OrderShowBean.ItemsBean, BaseViewHolder> {

    /**
     * Every bind calls equals on this value, so it must be non-null. Only the exact string "待付款"
     * turns on the price-change button.
     */
    private final String orderType;

    public OrderShopItemAdapter(String orderType) {
        super(R.layout.item_info_shop_items_show, null);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShowBean.ItemsBean item) {
        Context mContext = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.image_info_product);
        TextView tvInfoProductMess = helper.getView(R.id.tv_info_product_mess);
        TextView tvInfoProductType = helper.getView(R.id.tv_info_product_type);
        TextView tvInfoProductTypeNum = helper.getView(R.id.tv_info_product_type_num);
        TextView tvInfoFinalMoney = helper.getView(R.id.tv_info_final_money);
        GlideLoader.loadWithoutPlaceHolder(item.getItemPath(), mContext, imageView);
        tvInfoProductMess.setText(item.getItemInfo());
        tvInfoProductType.setText(item.getItemType());
        tvInfoProductTypeNum.setText("X" + item.getItemNum());
        tvInfoFinalMoney.setText("¥" + item.getItemPrice());
        TextView tvAlterMoney = (TextView) helper.getView(R.id.tv_alter_money);
        if(orderType.equals	("待付款")){
            tvAlterMoney.setVisibility(View.VISIBLE);
            // Registering the child click sends taps on the price-change button, with the row
            // position, to the owner's item-child-click listener.
            helper.addOnClickListener(R.id.tv_alter_money);
        }
        else {
            tvAlterMoney.setVisibility(View.GONE);
        }
        // Distribution codes "1", "2" and "3" each map to a fixed label. Any other code leaves the
        // label text as the view already holds it.
        switch (item.getDistributionType()){
            case "1":
                helper.setText(R.id.tv_info_product_expressage_type, "快递");
                break;
            case "2":
                helper.setText(R.id.tv_info_product_expressage_type, "到店");
                break;
            case "3":
                helper.setText(R.id.tv_info_product_expressage_type, "上门");
                break;
        }


    }

}
