/*
 * Binds each AutoReplyBean to a row of listitem_im_auto_replys, with replyContent in
 * tv_replyContent and replyAnswer in tv_replyAnswer; no child clicks are registered.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AutoReplyBean;

/**
 * 聊天里机器人消息的自动回复列表：每行一个问题和它的回答。
 */
public class ImAutoReplysAdapter extends BaseQuickAdapter<AutoReplyBean, BaseViewHolder> {

    public ImAutoReplysAdapter() {
        super(R.layout.listitem_im_auto_replys, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoReplyBean item) {
        helper.setText(R.id.tv_replyContent, item.getReplyContent())
                .setText(R.id.tv_replyAnswer, item.getReplyAnswer());
    }
}
