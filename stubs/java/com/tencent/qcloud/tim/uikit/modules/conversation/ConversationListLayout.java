// Stand-in for TUIKit's ConversationListLayout: the list of conversations kept in memory by
// ChatLayout, one row (title and last message) each; a tap on a row goes to the item click listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo info);
    }

    private OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Rebuilds the rows from the conversations that have messages. */
    public void refresh() {
        removeAllViews();
        List<ConversationInfo> conversations = ChatLayout.getConversations();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < conversations.size(); i++) {
            final int position = i;
            final ConversationInfo info = conversations.get(i);
            Object last = info.getLastMessage().getExtra();
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(info.getTitle() + "\n" + (last == null ? "" : last.toString()));
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, info);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    /** Shown again, e.g. its tab selected or its screen back in front: messages may have been sent since. */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            refresh();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            refresh();
        }
    }
}
