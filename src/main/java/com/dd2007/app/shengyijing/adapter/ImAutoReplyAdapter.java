/*
 * Binds one auto-reply rule: its question on a switch, its answer text, and a switch state that
 * also shows or hides the answer panel.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AutoReplyBean;

public class ImAutoReplyAdapter extends BaseQuickAdapter<AutoReplyBean, BaseViewHolder> {

    public ImAutoReplyAdapter() {
        super(R.layout.listitem_im_auto_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoReplyBean item) {
        helper.setText(R.id.tv_auto_reply_answer, item.getReplyAnswer())
                .setText(R.id.switch_auto_reply_issue, item.getReplyContent());
        Switch aSwitch = helper.getView(R.id.switch_auto_reply_issue);
        // Only states 0 and 1 are handled here. State 0 turns the switch off and hides the answer,
        // and state 1 turns it on and shows the answer.
        if (item.getReplyState() == 0) {
            aSwitch.setChecked(false);
            helper.getView(R.id.ll_auto_reply_answer).setVisibility(View.GONE);
        } else if (item.getReplyState() == 1) {
            aSwitch.setChecked(true);
            helper.getView(R.id.ll_auto_reply_answer).setVisibility(View.VISIBLE);
        }
        // Both the edit icon and the switch send taps to the child click listener, so the host
        // changes the stored state, not this bind.
        helper.addOnClickListener(R.id.img_auto_reply_answer).addOnClickListener(R.id.switch_auto_reply_issue);
    }
}
