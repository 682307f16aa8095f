/*
 * Binds a recommended-item row in the new-qualify layout. The item info is the name and the audit
 * state is a string code. It fills the texts and the joined spec line, loads the image through
 * Glide with the application context, hides the visitor, sales and money texts, and then sets the
 * state icon, text and delete-icon visibility from the code. The SKU-edit icon is hidden on every
 * bind, and the delete icon is registered for child clicks.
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

public class MarketHomecommendItemAdapter extends BaseQuickAdapter<MarketItemBean, BaseViewHolder> {

    public MarketHomecommendItemAdapter() {
        super(R.layout.listitem_market_newqualify_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketItemBean item) {
        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_itemName,item.getItemInfo())
                .setText(R.id.tv_oldPrice,"¥"+item.getPrice())
                .setText(R.id.tv_sales,"销量："+item.getSales())
                .setText(R.id.tv_itemStock,"库存:"+item.getItemStock());


        // Same "+" join as the other spec lines, for example ["S","M"] gives "规格:S+M". The list is
        // not null-checked here, so a null SKU list throws.
        String spec = "规格:";
        List<MarketItemBean.SkuListBean> skuList = item.getSkuList();
        for (int i = 0; i < skuList.size(); i++) {
            spec += skuList.get(i).getSpecValue();
            if (skuList.size() > i + 1){
                spec += "+";
            }
        }
        helper.setText(R.id.tv_itemSpecification, spec);

        ImageView imageView = helper.getView(R.id.iv_image);
        // Passing the application context ties the Glide request to the application's lifetime
        // rather than to the screen's.
        Glide.with(App.context).load(item.getImagePath())
                .into(imageView);

        ImageView ivState = helper.getView(R.id.iv_state);
        TextView tvState = helper.getView(R.id.tv_state);

        TextView tvNumberOfVisitors = helper.getView(R.id.tv_numberOfVisitors);
        TextView tvSales = helper.getView(R.id.tv_sales);
        TextView tvMoney = helper.getView(R.id.tv_money);

        // All three texts are hidden first, so a recycled row from an approved item does not keep
        // them visible. Only code "2" shows visitors and sales again, and the money text stays
        // hidden for every code.
        tvNumberOfVisitors.setVisibility(View.GONE);
        tvSales.setVisibility(View.GONE);
        tvMoney.setVisibility(View.GONE);

        // Codes "1" and "3" hide the delete icon. Code "2" shows it. Any
        // other code changes neither the state icon nor the text.
        if (item.getAuditState().equals("1")){ //待审核
            ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_auditing));
            tvState.setText("审核中");
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }else if (item.getAuditState().equals("2")){ //审核通过
            ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_audit_true));
            tvState.setText("审核通过");
            tvNumberOfVisitors.setVisibility(View.VISIBLE );
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            tvSales.setVisibility(View.VISIBLE);
        }else if (item.getAuditState().equals("3")){  //审核拒绝
            ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_audit_false));
            tvState.setText("审核拒绝");
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }

        ImageView ivEditsku = helper.getView(R.id.iv_editsku);
        // The edit icon is hidden for every item and no click is registered for it.
        ivEditsku.setVisibility(View.GONE);

        // The delete click is registered whatever the state, but it can only be tapped while the
        // icon is visible.
        helper.addOnClickListener(R.id.iv_del
        );




    }
}
