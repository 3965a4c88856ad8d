// Stand-in for the chat UI kit's listener that draws the custom-element messages of the message list.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo);
}
