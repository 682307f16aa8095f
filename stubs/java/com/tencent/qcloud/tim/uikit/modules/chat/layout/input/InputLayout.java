// Stand-in for TUIKit's InputLayout: a text field with a send button, and a "+" button that opens
// the panel of added actions.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * The send button wraps the text as typed, untrimmed, with MessageInfoUtil.buildTextMessage, hands
 * it to the MessageHandler and then clears the field. Blank text, or no handler set, leaves the
 * field as it is. "+" shows or hides the action row, which starts hidden. Each item that addAction
 * puts in that row gets an equal weighted share of its width, and a tap hides the row before the
 * item's listener runs.
 */
public class InputLayout extends LinearLayout {
    /** Receives the messages typed and sent by the user. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private EditText textInput;
    private LinearLayout moreGroup;
    private MessageHandler messageHandler;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        Context c = getContext();
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        textInput = new EditText(c);
        row.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(c);
        more.setText("+");
        more.setOnClickListener(v -> moreGroup.setVisibility(moreGroup.getVisibility() == VISIBLE ? GONE : VISIBLE));
        row.addView(more);
        Button send = new Button(c);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = textInput.getText().toString();
            if (text.trim().isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            textInput.setText("");
        });
        row.addView(send);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreGroup = new LinearLayout(c);
        moreGroup.setOrientation(HORIZONTAL);
        moreGroup.setVisibility(GONE);
        addView(moreGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /** This stand-in has no file action; the flag is only kept. */
    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    /** This stand-in has no video action; the flag is only kept. */
    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    /** Adds an action to the "more" panel; tapping it closes the panel and runs its listener. */
    public void addAction(final InputMoreActionUnit action) {
        TextView item = new TextView(getContext());
        item.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        if (action.getTitleId() != 0) {
            item.setText(action.getTitleId());
        }
        if (action.getIconResId() != 0) {
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        }
        item.setOnClickListener(v -> {
            moreGroup.setVisibility(GONE);
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick(v);
            }
        });
        moreGroup.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
