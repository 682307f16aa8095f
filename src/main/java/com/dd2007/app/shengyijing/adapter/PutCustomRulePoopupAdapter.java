/*
 * Shows selectable label chips in a popup. Each rule's name is written into its chip, and the
 * rule's state flag picks either a selected or an unselected background and text colour. The
 * second constructor also converts the given dp sizes to pixels.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.PutCustomRuleBean;

public class PutCustomRulePoopupAdapter extends BaseQuickAdapter<PutCustomRuleBean, BaseViewHolder> {
    private int w;
    private int h;

    public PutCustomRulePoopupAdapter() {
        super(R.layout.item_label, null);
    }

    public PutCustomRulePoopupAdapter(Context context, int w, int h) {
        super(R.layout.item_label, null);
        this.w = dip2px(context, w);
        this.h = dip2px(context, h);
    }

    /**
     * Converts dp to pixels by multiplying by the display density, then adding 0.5 before
     * truncating, which rounds to the nearest pixel. For example, 25 dp at density 1.5 gives 37.5
     * + 0.5 = 38.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutCustomRuleBean item) {
        Context mContext = helper.itemView.getContext();
        TextView tvHobby = helper.getView(R.id.tv_hobby);
        tvHobby.setText(item.getName());
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's look.
        if (item.getState()) {
            helper.setBackgroundRes(R.id.rl_item_bg, R.drawable.pop_put_custom_rule_selector_true);
            tvHobby.setTextColor(mContext.getResources().getColor(R.color.album_White));
        } else {
            helper.setBackgroundRes(R.id.rl_item_bg, R.drawable.pop_put_custom_rule_selector_false);
            tvHobby.setTextColor(mContext.getResources().getColor(R.color.cardview_dark_background));
        }

    }
}
