// Stand-in for the Tencent IM chat UI kit's IM event listener (added with TUIKit.addIMEventListener).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public abstract class IMEventListener {
    /** Newly received messages, on the main looper. */
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
