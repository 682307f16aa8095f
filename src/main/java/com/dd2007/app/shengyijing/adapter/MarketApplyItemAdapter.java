/*
 * Binds a product row of a market activity application: total money, stock, original and activity
 * prices, name and image, with the original price struck through. Taps on the row content and on
 * right_menu_1 reach the owner as separate child clicks.
 */
package com.dd2007.app.shengyijing.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;

public class MarketApplyItemAdapter extends BaseQuickAdapter<ActivitySpuBean, BaseViewHolder> {

    public MarketApplyItemAdapter(){
        super(R.layout.listitem_market_apply_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitySpuBean item) {
        helper.setText(R.id.tv_item_total_money, "商品总金额：" + item.getMoney());
        helper.setText(R.id.tv_item_repertory, "库存：" + item.getItemStock());
        helper.setText(R.id.tv_item_original_price, "原价：" + item.getPrice());
        helper.setText(R.id.tv_item_price, "￥" + item.getActivityPrice());
        helper.setText(R.id.tv_item_name, item.getItemSpuName());

        TextView tvOriginalPrice = helper.getView(R.id.tv_item_original_price);
        // Applied on every bind because the flag lives on the paint of the recycled TextView;
        // setFlags replaces the paint's whole flag set with this one flag.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView imgItem = helper.getView(R.id.img_item_imgaer);
        Glide.with(imgItem).load(item.getImagePath()).into(imgItem);

        helper.addOnClickListener(R.id.content)
                .addOnClickListener(R.id.right_menu_1);
    }
}
