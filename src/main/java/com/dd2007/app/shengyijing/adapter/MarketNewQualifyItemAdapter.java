/*
 * Binds an item row in the new-qualify list. It fills the name, original and current price,
 * visitors, sales, order amount and stock, plus an optional spec line, the image, the audit state
 * and the edit and delete controls. The visitor, sales and money texts are hidden first and shown
 * again only for audit state 2. The SKU-edit icon appears, and is registered for clicks, only when
 * the item has more than one SKU; the delete icon is registered on every bind.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;

import java.util.List;

public class MarketNewQualifyItemAdapter extends BaseQuickAdapter<MarketItemBean, BaseViewHolder> {

    public MarketNewQualifyItemAdapter() {
        super(R.layout.listitem_market_newqualify_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketItemBean item) {
        Context context = helper.itemView.getContext();

        // All texts are set even though three of them may be hidden below; visibility, not
        // content, decides what shows.
        helper.setText(R.id.tv_itemName,item.getItemSpuName())
                .setText(R.id.tv_oldPrice,"原价：¥"+item.getPrice())
                .setText(R.id.tv_price,"现价：¥"+item.getActivityPrice())
                .setText(R.id.tv_numberOfVisitors,"访客数："+item.getNumberOfVisitors())
                .setText(R.id.tv_sales,"销量："+item.getSales())
                .setText(R.id.tv_money,"订单金额："+item.getMoney())
                .setText(R.id.tv_itemStock,"库存:"+item.getItemStock());


        List<MarketItemBean.SkuListBean> skuList = item.getSkuList();


        // A null SKU list clears the spec text. ["S","M"] gives
        // "规格:S+M".
        if (skuList != null){
            String spec = "规格:";
            for (int i = 0; i < skuList.size(); i++) {
                spec += skuList.get(i).getSpecValue();
                if (skuList.size() > i + 1){
                    spec += "+";
                }
            }
            helper.setText(R.id.tv_itemSpecification, spec);
        }else {
            helper.setText(R.id.tv_itemSpecification, "");
        }

        ImageView imageView = helper.getView(R.id.iv_image);
        // The application context ties the image request to the application's lifetime.
        Glide.with(App.context).load(item.getImagePath())
                .into(imageView);

        ImageView ivState = helper.getView(R.id.iv_state);
        TextView tvState = helper.getView(R.id.tv_state);

        TextView tvNumberOfVisitors = helper.getView(R.id.tv_numberOfVisitors);
        TextView tvSales = helper.getView(R.id.tv_sales);
        TextView tvMoney = helper.getView(R.id.tv_money);

        // These are reset on every bind so that a recycled row from an approved item doesn't keep
        // them visible.
        tvNumberOfVisitors.setVisibility(View.GONE);
        tvSales.setVisibility(View.GONE);
        tvMoney.setVisibility(View.GONE);

        // States 1, 2 and 3 set the icon and label. Any other value leaves them as the recycled
        // view had them, with the three stats texts still hidden.
        if (item.getShState() == 1){ //待审核
            ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_auditing));
            tvState.setText("审核中");
        }else if (item.getShState() == 2){ //审核通过
            ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_audit_true));
            tvState.setText("审核通过");
            tvNumberOfVisitors.setVisibility(View.VISIBLE );
            tvSales.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
        }else if (item.getShState() == 3){  //审核拒绝
            ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_audit_false));
            tvState.setText("审核拒绝");
        }

        ImageView ivEditsku = helper.getView(R.id.iv_editsku);

        // Two or more SKUs show the edit icon. One SKU, an empty list or a null list hides it. For
        // example, a list of size 2 shows it and size 1 hides it.
        if (item.getSkuList() != null){
            if (item.getSkuList().size() > 1){
                ivEditsku.setVisibility(View.VISIBLE);
                // The click is registered only on this branch, so a hidden icon never gets one
                // from this bind.
                helper.addOnClickListener(R.id.iv_editsku);
            }else {
                ivEditsku.setVisibility(View.GONE);
            }
        }else {
            ivEditsku.setVisibility(View.GONE);
        }

        // Delete is registered for every audit state, unlike in the recommend adapter, where the
        // icon is hidden for states 1 and 3.
        helper.addOnClickListener(R.id.iv_del
               );




    }
}
