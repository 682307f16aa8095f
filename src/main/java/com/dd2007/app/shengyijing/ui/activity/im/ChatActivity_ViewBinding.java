/*
 * Binds the chat_layout view to ChatActivity.mChatLayout and clears it on unbind; the one-argument
 * constructor searches the activity's decor view, and a missing view makes findRequiredViewAsType
 * fail.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatLayout = null;
    }
}
