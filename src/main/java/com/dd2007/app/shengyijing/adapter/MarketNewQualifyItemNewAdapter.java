/*
 * Binds an activity SPU row in the new-qualify layout. It fills the name, original price, activity
 * price, sales, order amount, stock and status name, loads the image through Glide with the
 * application context, and registers right_menu_1 for child clicks.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;

public class MarketNewQualifyItemNewAdapter extends BaseQuickAdapter<ActivitySpuBean, BaseViewHolder> {

    public MarketNewQualifyItemNewAdapter() {
        super(R.layout.listitem_market_newqualify_item_new, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivitySpuBean item) {

        helper.setText(R.id.tv_itemName, item.getItemSpuName())
                .setText(R.id.tv_oldPrice, "原价：¥" + item.getPrice())
                .setText(R.id.tv_price, "¥" + item.getActivityPrice())
                .setText(R.id.tv_sales, "销量：" + item.getSales())
                .setText(R.id.tv_money, "订单金额：" + item.getMoney())
                .setText(R.id.tv_itemStock, "库存:" + item.getItemStock())
                .setText(R.id.tv_item_status,item.getStateName());

        ImageView imageView = helper.getView(R.id.iv_image);
        // The application context keeps this image load tied to the application's lifetime, not
        // the hosting screen's.
        Glide.with(App.context).load(item.getImagePath())
                .into(imageView);

        // The host's child-click listener gets taps on right_menu_1 with the row position, so it
        // can act on that SPU.
        helper.addOnClickListener(R.id.right_menu_1);
    }
}
