// Stand-in for the Tencent IM SDK's conversation: a peer, its messages kept in memory, and an unread count.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Messages are filed and read on the main looper. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    /** The newest message; null when there is none. */
    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Sends through the relay as the logged-in user; on success the message is filed here. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, callBack);
    }

    /**
     * Gives up to count messages older than lastMsg (the newest when lastMsg is null), newest first.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        if (end < 0) {
            end = messages.size();
        }
        final List<TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(messages.get(i));
        }
        ImRelay.onMain(() -> callBack.onSuccess(result));
    }

    /** Marks every message of the conversation read. */
    public void setReadMessage(TIMMessage lastMsg, final TIMCallBack callBack) {
        unread = 0;
        if (callBack != null) {
            ImRelay.onMain(callBack::onSuccess);
        }
    }

    boolean hasMessages() {
        return !messages.isEmpty();
    }

    void file(TIMMessage msg, boolean unreadMessage) {
        msg.setConversation(this);
        messages.add(msg);
        if (unreadMessage) {
            unread++;
        }
    }
}
