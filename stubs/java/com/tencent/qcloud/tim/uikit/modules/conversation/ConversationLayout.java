// Stand-in for TUIKit's ConversationLayout: the conversation list screen part, a scrolling
// ConversationListLayout of the conversations kept in memory for this process.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ConversationLayout extends LinearLayout {
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        super(context);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        ScrollView scrollView = new ScrollView(getContext());
        conversationList = new ConversationListLayout(getContext());
        scrollView.addView(conversationList, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the conversations into the list. */
    public void initDefault() {
        conversationList.refresh();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
