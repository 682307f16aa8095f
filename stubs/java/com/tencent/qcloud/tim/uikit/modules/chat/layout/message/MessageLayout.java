// Stand-in for TUIKit's MessageLayout: shows a conversation's messages one row each, own messages
// on the right. Text messages are TextViews; custom messages are drawn by the custom draw listener
// (without one, their description is shown). Positions given to listeners count a loading row
// before the first message, as the library's adapter does, so message i has position i + 1.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener customDrawListener;
    private OnItemClickListener itemClickListener;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDrawListener = listener;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Shows this list; it stays shared, so later additions show on refresh. */
    public void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
        refresh();
    }

    /** Rebuilds the rows from the message list. */
    public void refresh() {
        // This stub throws away every row and builds a new one for each message on each refresh,
        // unlike the library's list, which keeps its rows and binds messages to them through its
        // adapter.
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            addView(buildRow(i, messages.get(i)));
        }
    }

    /** Menu for message index (position - 1): copy a text message, delete any message. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        final String text = textOf(messageInfo);
        final boolean isText = messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT;
        if (isText) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("message", text));
                }
            } else {
                messages.remove(messageInfo);
                refresh();
            }
            return true;
        });
        menu.show();
    }

    private View buildRow(final int index, final MessageInfo info) {
        Context c = getContext();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(HORIZONTAL);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        row.setPadding(pad, pad, pad, pad);

        TextView user = new TextView(c);
        user.setText(info.getFromUser() == null ? "" : info.getFromUser());
        user.setPadding(pad, 0, pad, 0);
        user.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUserIconClick(v, index + 1, info);
            }
        });

        View content;
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && customDrawListener != null) {
            Bubble bubble = new Bubble(c);
            customDrawListener.onDraw(bubble, info);
            content = bubble;
        } else {
            TextView tv = new TextView(c);
            tv.setText(textOf(info));
            content = tv;
        }
        content.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onMessageLongClick(v, index + 1, info);
            }
            return true;
        });

        if (info.isSelf()) {
            row.addView(content);
            row.addView(user);
        } else {
            row.addView(user);
            row.addView(content);
        }
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static String textOf(MessageInfo info) {
        if (info.getElement() instanceof TIMTextElem) {
            return ((TIMTextElem) info.getElement()).getText();
        }
        return info.getExtra() == null ? "" : String.valueOf(info.getExtra());
    }

    /** The bubble a custom message draws its content view into. */
    private static class Bubble extends LinearLayout implements ICustomMessageViewGroup {
        Bubble(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        public void addMessageContentView(View view) {
            if (view.getParent() == null) {
                addView(view);
            }
        }
    }
}
