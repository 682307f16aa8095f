// Stand-in for TUIKit's MessageInfoUtil: builds outgoing messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * Both builders wrap one element in a new TIMMessage, marked as sent now, in whole seconds, by the
 * logged-in user.
 */
public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return build(elem, text, MessageInfo.MSG_TYPE_TEXT);
    }

    /** A custom message whose payload is data (as bytes) and whose shown text is description. */
    public static MessageInfo buildCustomMessage(String data, String description) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        elem.setDesc(description);
        return build(elem, description, MessageInfo.MSG_TYPE_CUSTOM);
    }

    private static MessageInfo build(TIMElem elem, String extra, int type) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setElement(elem);
        info.setExtra(extra);
        info.setMsgType(type);
        info.setSelf(true);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }
}
