/*
 * Binds the newer flash-sale record card: session name, whole-number item count, time, net amount,
 * order and payment counts, the per-person purchase limit, and a status image picked from the
 * state name.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

public class MarketVieBuyRecordNewAdapter extends BaseQuickAdapter<MarketActivityBean, BaseViewHolder> {
    public MarketVieBuyRecordNewAdapter() {
        super(R.layout.listitem_market_viebuy_record_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketActivityBean item) {
        String spuNum = item.getSpuNum();
        // split takes a regex, so the dot is escaped; an unescaped "." would match every character
        // and leave no element to read. For "3.00", split[0] is "3", so the row shows "共3件"; a
        // value with no dot is used whole.
        String[] split = spuNum.split("\\.");

        helper.setText(R.id.tv_activity_session, item.getHdName())
                .setText(R.id.tv_activity_item_sum, "共" + split[0] + "件")
                .setText(R.id.tv_activity_tiem, item.getTime())
                .setText(R.id.tv_net_money, "￥" + item.getSfMoney())
                .setText(R.id.tv_order_number, item.getOrderNum() + "")
                .setText(R.id.tv_payment_number, item.getPayNum() + "")
        ;
        // A limit of 0 is shown as no limit ("不限购"); any other value N is shown as "每人限购N件".
        if (item.getLimitPerPerson() == 0) {
            helper.setText(R.id.tv_each_quota, "不限购");
        } else {
            helper.setText(R.id.tv_each_quota, "每人限购" + item.getLimitPerPerson() + "件");
        }

        ImageView img_item_type = helper.getView(R.id.img_item_type);

        // The image is chosen by matching the state name text exactly; a name matching none of the
        // three leaves the previous image in place.
        if (item.getStateName().equals("未开始")) {
            img_item_type.setImageResource(R.mipmap.ic_viebuy_state);
        } else if (item.getStateName().equals("进行中")) {
            img_item_type.setImageResource(R.mipmap.ic_viebuy_state_jxz);
        } else if (item.getStateName().equals("已结束")) {
            img_item_type.setImageResource(R.mipmap.ic_viebuy_state_yjs);
        }


    }
}
