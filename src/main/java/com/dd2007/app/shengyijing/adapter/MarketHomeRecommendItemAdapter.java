/*
 * Binds a recommended item row. It fills the price, item info, stock and sales, joins all SKU spec
 * values into one spec line, loads the image with Glide, and registers the delete icon for child
 * clicks.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;

import java.util.List;

public class MarketHomeRecommendItemAdapter extends BaseQuickAdapter<MarketItemBean, BaseViewHolder> {

    public MarketHomeRecommendItemAdapter() {
        super(R.layout.listitem_market_homerecommend_item, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MarketItemBean item) {
        int itemPosition = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_oldPrice,"价格：¥"+item.getPrice())
                .setText(R.id.tv_itemName,item.getItemInfo())
                .setText(R.id.tv_itemStock,"库存："+item.getItemStock())
                .setText(R.id.tv_itemSales,"销量:"+item.getSales());

        String spec = "规格:";
        List<MarketItemBean.SkuListBean> skuList = item.getSkuList();
        // Specs are joined with "+" only between entries. ["S","M"] gives "规格:S+M", an empty list
        // leaves "规格:", and a null list throws because it is not checked.
        for (int i = 0; i < skuList.size(); i++) {
            spec += skuList.get(i).getSpecValue();
            if (skuList.size() > i + 1){
                spec += "+";
            }
        }
        helper.setText(R.id.tv_itemSpecification, spec);

        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(context).load(item.getImagePath())
                .into(imageView);


        // Delete taps reach the host through the adapter's child-click listener together with the
        // row position.
        helper.addOnClickListener(R.id.iv_del);


    }
}
