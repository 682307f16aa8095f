/*
 * Binds AssetRecordBean rows with the trade type, time and a signed amount. Only inOrOut "1"
 * counts as spending, so null or any other value shows as income. For example, "1" with money 20
 * shows "-20" in black, and any other value shows "+20" in the main colour.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AssetRecordBean;

/**
 * 收支明细：交易类型、时间和带正负号的金额（inOrOut "0" 收入，"1" 支出）。
 */
public class UserAssetRecordAdapter extends BaseQuickAdapter<AssetRecordBean, BaseViewHolder> {

    public UserAssetRecordAdapter() {
        super(R.layout.listitem_user_asset_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetRecordBean item) {
        boolean out = "1".equals(item.getInOrOut());
        helper.setText(R.id.tv_tradTypeName, item.getTradTypeName())
                .setText(R.id.tv_createTime, item.getCreateTime())
                .setText(R.id.tv_money, (out ? "-" : "+") + item.getMoney())
                .setTextColor(R.id.tv_money, helper.itemView.getContext().getResources().getColor(
                        out ? R.color.text_black_333 : R.color.main_color));
    }
}
