/*
 * Shows each fast-reply entry as one row, with the entry's name as the row text.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.FastReplyBean;

public class FastReplyAdapter extends BaseQuickAdapter<FastReplyBean, BaseViewHolder> {

    public FastReplyAdapter() {
        super(R.layout.listitem_fast_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastReplyBean item) {
        helper.setText(R.id.tv_text, item.getName());
    }
}
