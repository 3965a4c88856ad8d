// Stand-in for the chat UI kit's conversation as its list shows it: the peer's id, its title (the peer's name), the last message's text and the unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final String lastMessage;
    private final long unRead;

    public ConversationInfo(String id, String title, String lastMessage, long unRead) {
        this.id = id;
        this.title = title;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getUnRead() {
        return unRead;
    }
}
