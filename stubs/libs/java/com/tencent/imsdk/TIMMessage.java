// Stand-in for the Tencent IM SDK's message: its elements, sender and conversation, as sent to or received from the relay.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private String msgId;
    private long seq;
    private long timestamp;
    private String sender;
    private String senderNickname;
    private boolean self;
    private TIMConversation conversation;

    /** Adds an element; 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    /** The sender's identifier; null until the message is sent or when received without one. */
    public String getSender() {
        return sender;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    /** The conversation the message was sent in or filed into; null for a message not yet sent. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isSelf() {
        return self;
    }

    /** The relay's id of the message, once sent or received. */
    public String getMsgId() {
        return msgId;
    }

    /** The relay's timestamp of the message, once sent or received. */
    public long timestamp() {
        return timestamp;
    }

    List<TIMElem> elems() {
        return elems;
    }

    long seq() {
        return seq;
    }

    void setRelayInfo(String msgId, long seq, long timestamp) {
        this.msgId = msgId;
        this.seq = seq;
        this.timestamp = timestamp;
    }

    void setSender(String sender, String nickname, boolean self) {
        this.sender = sender;
        this.senderNickname = nickname;
        this.self = self;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }
}
