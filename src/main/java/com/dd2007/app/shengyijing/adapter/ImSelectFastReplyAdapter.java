/*
 * Shows each fast-reply entry as one title row in the picker used inside chat.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.FastReplyBean;

public class ImSelectFastReplyAdapter extends BaseQuickAdapter<FastReplyBean, BaseViewHolder> {
    public ImSelectFastReplyAdapter() {
        super(R.layout.listitem_im_select_fast_reply,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastReplyBean item) {

        // The title shows the entry's name field.
        helper.setText(R.id.tv_title,item.getName());
    }
}
