/*
 * Renders the goods of a refund on the logistics screen, using the same row layout as
 * RefundGoodsAdapter. It fills the name, price, spec, quantity and image the same way. It never
 * touches the status label view in that layout, so the label keeps whatever visibility the layout
 * defines.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundLogisticsBean;

public class RefundLogisticsViewAdapter extends BaseQuickAdapter<RefundLogisticsBean.DataBean.ItemBean, BaseViewHolder> {

    public RefundLogisticsViewAdapter() {
        super(R.layout.listitem_refund_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundLogisticsBean.DataBean.ItemBean item) {
        helper.setText(R.id.tv_goods_name, item.getItemInfo())
                .setText(R.id.tv_goods_price, "￥" + item.getItemPrice())
                .setText(R.id.tv_goods_specification, "规格:" + item.getItemType())
                .setText(R.id.tv_goods_quantity, "x" + item.getItemNum());


        ImageView imGoods = helper.getView(R.id.im_goods);
        Glide.with(App.context).load(item.getItemPath()).into(imGoods);
    }


}
