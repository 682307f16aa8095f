/*
 * Binds a recommendation-activity record row. It fills the group name, audit state, end date and
 * SPU count, builds a "region-entry type" label, and colours the audit-state text by its value.
 */
package com.dd2007.app.shengyijing.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

public class MarketHomeRecommendAdapter extends BaseQuickAdapter<MarketActivityBean, BaseViewHolder> {

    public MarketHomeRecommendAdapter() {
        super(R.layout.listitem_market_homerecommend_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketActivityBean item) {
        helper.itemView.getContext();
        helper.setText(R.id.tv_groupName, item.getGroupName())
                .setText(R.id.tv_auditState, item.getAuditState())
                .setText(R.id.tv_endDate, item.getEndDate())
                .setText(R.id.tv_spuNum, "报名商品：" + item.getSpuNum());

        // An empty or null house name falls back to "全国". For example, entry type "A" with no
        // house gives "全国-A".
        if (TextUtils.isEmpty(item.getHouseName())){
            helper.setText(R.id.tv_shop_entrytype,"全国-"+item.getEntrytype());
        }else {
            helper.setText(R.id.tv_shop_entrytype,item.getHouseName()+"-"+item.getEntrytype());
        }



        TextView tv_auditState = helper.getView(R.id.tv_auditState);
        // Only these three exact strings change the colour. Any other value keeps the recycled
        // view's earlier colour, and a null state throws NullPointerException at equals.
        if (item.getAuditState().equals("待审核")){
            tv_auditState.setTextColor(Color.parseColor("#000000"));
        }else if (item.getAuditState().equals("审核拒绝")){
            tv_auditState.setTextColor(Color.parseColor("#FF0000"));
        }else if (item.getAuditState().equals("审核通过")){
            tv_auditState.setTextColor(Color.parseColor("#2DFF00"));
        }

    }
}
