// Stand-in for TUIKit's ChatLayout: title bar, message list and input of one conversation. There
// is no IM server here: conversations are kept in memory for this process (conversation id ->
// messages), so what is sent shows in the chat and stays there when the chat is opened again.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatLayout extends LinearLayout {
    private static final Map<String, List<MessageInfo>> CONVERSATIONS = new HashMap<>();
    /** The ChatInfo each conversation was last opened with (its title and type). */
    private static final Map<String, ChatInfo> CHAT_INFOS = new HashMap<>();

    private TitleBarLayout titleBar;
    private ScrollView scrollView;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        Context c = getContext();
        titleBar = new TitleBarLayout(c);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView = new ScrollView(c);
        messageLayout = new MessageLayout(c);
        scrollView.addView(messageLayout, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(c);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout.setMessages(conversation(null));
    }

    private static synchronized List<MessageInfo> conversation(String id) {
        String key = id == null ? "" : id;
        List<MessageInfo> list = CONVERSATIONS.get(key);
        if (list == null) {
            list = new ArrayList<>();
            CONVERSATIONS.put(key, list);
        }
        return list;
    }

    /** The conversations that have messages, the one with the newest last message first. */
    public static synchronized List<ConversationInfo> getConversations() {
        List<ConversationInfo> result = new ArrayList<>();
        for (Map.Entry<String, List<MessageInfo>> e : CONVERSATIONS.entrySet()) {
            List<MessageInfo> messages = e.getValue();
            if (e.getKey().isEmpty() || messages.isEmpty()) {
                continue;
            }
            ChatInfo info = CHAT_INFOS.get(e.getKey());
            String title = info == null || info.getChatName() == null ? e.getKey() : info.getChatName();
            boolean group = info != null && info.getType() == TIMConversationType.Group;
            result.add(new ConversationInfo(e.getKey(), title, group, messages.get(messages.size() - 1)));
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return result;
    }

    /** Wires the default behaviour: typed text is sent here, the title bar's back closes the screen. */
    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /** Opens the conversation: shows its title and the messages kept for its id. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info == null) {
            return;
        }
        titleBar.getMiddleTitle().setText(info.getChatName());
        synchronized (ChatLayout.class) {
            CHAT_INFOS.put(info.getId() == null ? "" : info.getId(), info);
        }
        TIMFriendshipManager.getInstance().putNickName(info.getId(), info.getChatName());
        messageLayout.setMessages(conversation(info.getId()));
        scrollToEnd();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Sends a message as the logged-in user: it is added to this conversation and shown. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null) {
            return;
        }
        msg.setSelf(true);
        if (msg.getFromUser() == null) {
            msg.setFromUser(TIMManager.getInstance().getLoginUser());
        }
        if (msg.getMsgTime() == 0) {
            msg.setMsgTime(System.currentTimeMillis() / 1000);
        }
        List<MessageInfo> list = conversation(chatInfo == null ? null : chatInfo.getId());
        if (!retry || !list.contains(msg)) {
            list.add(msg);
        }
        messageLayout.refresh();
        scrollToEnd();
    }

    private void scrollToEnd() {
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }
}
