// Stand-in for the chat UI kit's message as the message list shows it: the IM message and its first element.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage message;

    public MessageInfo(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getTIMMessage() {
        return message;
    }

    /** The message's first element; null for a message without elements. */
    public TIMElem getElement() {
        return message.getElementCount() == 0 ? null : message.getElement(0);
    }
}
