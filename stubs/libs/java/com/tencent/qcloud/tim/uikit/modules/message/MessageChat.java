// Stand-in for the chat UI kit's (app-customised) event of a chat message to be charged: flag is the peer, message the cost, time the token.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageChat {
    private final String flag;
    private final String message;
    private final String time;

    public MessageChat(String flag, String message, String time) {
        this.flag = flag;
        this.message = message;
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
