/*
 * Renders the goods lines of a refund: the name, the price with "￥", the spec prefixed with "规格:",
 * the quantity prefixed with "x", and the goods image loaded through Glide. A status given at
 * construction controls an optional label over the image. The no-argument constructor leaves the
 * status at -1, which hides the label.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundListBean;

public class RefundGoodsAdapter extends BaseQuickAdapter<RefundListBean.ItemsBean, BaseViewHolder> {
    /**
     * A value of -1 means no label. The values 0, 1 and 2 select "待处理", "已完成" and "已关闭".
     */
    private int status = -1;
    public RefundGoodsAdapter() {
        super(R.layout.listitem_refund_goods);
    }

    public RefundGoodsAdapter(int status) {
        super(R.layout.listitem_refund_goods);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundListBean.ItemsBean item) {
        helper.setText(R.id.tv_goods_name, item.getItemInfo())
                .setText(R.id.tv_goods_price, "￥" + item.getItemPrice())
                .setText(R.id.tv_goods_specification, "规格:" + item.getItemType())
                .setText(R.id.tv_goods_quantity, "x" + item.getItemNum());

        if (status == -1) {
            helper.getView(R.id.tv_img_text).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_img_text).setVisibility(View.VISIBLE);
            if (status == 0)
                helper.setText(R.id.tv_img_text, "待处理");
            else if (status == 1) {
                helper.setText(R.id.tv_img_text, "已完成");
            } else if (status == 2) {
                helper.setText(R.id.tv_img_text, "已关闭");
            }
        }
        ImageView imGoods = helper.getView(R.id.im_goods);
        Glide.with(App.context).load(item.getItemPath()).into(imGoods);
    }


}
