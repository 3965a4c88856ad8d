// Stand-in for the chat UI kit's (app-customised) event posted by the input bar after each text it sent; message is "msg".
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageMsg {
    private final String message;

    public MessageMsg(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
