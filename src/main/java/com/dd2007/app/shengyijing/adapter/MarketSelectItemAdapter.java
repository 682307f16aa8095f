/*
 * Binds market goods rows in one of three modes and fills the fields every row shares. The
 * constructor flag picks delete mode, which shows a delete icon on every row. Otherwise each
 * bean's state picks a selectable row, whose checkbox mirrors and writes back the bean's click
 * flag, or an unavailable row, which shows a marker and the activity name. Taps on the checkbox
 * and on the delete icon are passed on to the adapter's child-click listener.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;

import java.util.List;

public class MarketSelectItemAdapter extends BaseQuickAdapter<MarketItemBean, BaseViewHolder> {
    /**
     * Fixed at construction; when true, every row hides the checkbox and shows the delete icon,
     * whatever the bean's state.
     */
    private boolean isDelOrSelect = false;

    public MarketSelectItemAdapter() {
        super(R.layout.listitem_market_item_list, null);
    }

    public MarketSelectItemAdapter(boolean isDelOrSelect) {
        super(R.layout.listitem_market_item_list, null);
        this.isDelOrSelect = isDelOrSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketItemBean item) {
        Context context = helper.itemView.getContext();
        CheckBox checkBox = helper.getView(R.id.checkBox);
        LinearLayout ll_item_home = helper.getView(R.id.ll_item_home);
        ImageView iv_del = helper.getView(R.id.iv_del);
        ImageView iv_false = helper.getView(R.id.iv_false);
        TextView tv_activityName = helper.getView(R.id.tv_activityName);
        // Hidden first because row views are recycled; only the unavailable branch shows the
        // activity name again.
        tv_activityName.setVisibility(View.GONE);
        if (isDelOrSelect) {
            checkBox.setVisibility(View.GONE);
            iv_del.setVisibility(View.VISIBLE);
        } else {
            if (item.isState()) {
                checkBox.setVisibility(View.VISIBLE);
                iv_del.setVisibility(View.GONE);
                // The listener is detached before restoring the checked state, so a recycled
                // checkbox does not fire the previous row's listener and write into the wrong
                // bean.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isClick());
                iv_false.setVisibility(View.GONE);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.setClick(b);
                    }
                });

                // A tap anywhere on the row only flips the checkbox, and the checkbox listener
                // then stores the new value in the bean, so the bean's click flag stays the one
                // record of the selection.
                ll_item_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean aClick = item.isClick();
                        checkBox.setChecked(!aClick);
                    }
                });
            } else {
                checkBox.setVisibility(View.GONE);
                iv_del.setVisibility(View.GONE);
                // Both listeners are cleared so that taps on an unavailable row do nothing and
                // earlier closures cannot change this bean.
                checkBox.setOnCheckedChangeListener(null);
                ll_item_home.setOnClickListener(null);

                iv_false.setVisibility(View.VISIBLE);
                tv_activityName.setVisibility(View.VISIBLE);
                tv_activityName.setText(item.getActivityName());
            }

        }


        helper.setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_itemName, item.getItemInfo())
                .setText(R.id.tv_itemStock, "库存:" + item.getItemStock())
                .setText(R.id.tv_itemSales, "销量:" + item.getSales());
        String spec = "规格:";
        List<MarketItemBean.SkuListBean> skuList = item.getSkuList();
        // The spec values are joined with "+", added only when another value follows: "Red" and
        // "L" give "规格:Red+L", and an empty list leaves just "规格:".
        for (int i = 0; i < skuList.size(); i++) {
            spec += skuList.get(i).getSpecValue();
            if (skuList.size() > i + 1) {
                spec += "+";
            }
        }
        helper.setText(R.id.tv_itemSpecification, spec);
        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(context).load(item.getImagePath()).into(iv_image);

        // Both ids are routed to the child-click listener, so the owner of the adapter handles the
        // selection and delete actions.
        helper.addOnClickListener(R.id.checkBox);
        helper.addOnClickListener(R.id.iv_del);
    }

}
