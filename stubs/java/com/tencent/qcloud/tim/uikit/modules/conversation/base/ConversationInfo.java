// Stand-in for TUIKit's ConversationInfo: one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final boolean group;
    private final MessageInfo lastMessage;

    public ConversationInfo(String id, String title, boolean group, MessageInfo lastMessage) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.lastMessage = lastMessage;
    }

    /** The peer's IM id (or the group id). */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }
}
