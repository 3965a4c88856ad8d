// Stand-in for the chat UI kit's message row as handed to a custom message draw listener: it takes the views that show the message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
