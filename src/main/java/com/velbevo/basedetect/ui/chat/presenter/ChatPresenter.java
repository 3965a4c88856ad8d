/*
 * Sends messages to the conversation fixed at construction by peer id and conversation type,
 * fetching that conversation from TIMManager on each send. The outcome is only logged, and callers
 * get no result or error back.
 */
package com.velbevo.basedetect.ui.chat.presenter;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.velbevo.basedetect.utils.DemoLog;

/**
 * Sends IM messages to one peer of the chat screen.
 */
public class ChatPresenter {
    private static final String TAG = ChatPresenter.class.getSimpleName();

    private final String peerId;
    private final TIMConversationType type;

    public ChatPresenter(String peerId, TIMConversationType type) {
        this.peerId = peerId;
        this.type = type;
    }

    public void sendMessage(TIMMessage message) {
        // The SDK reports through the callback, so sendMessage returns before the send has
        // finished.
        TIMManager.getInstance().getConversation(type, peerId).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "sendMessage failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                DemoLog.i(TAG, "sendMessage success to " + peerId);
            }
        });
    }
}
