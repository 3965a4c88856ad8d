// Stand-in for the chat UI kit's (app-customised) event posted by the input bar when a text is to go out with no balance left; message is "msg".
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageBzMsg {
    private final String message;

    public MessageBzMsg(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
