package com.velbevo.basedetect.bean;

/**
 * EventBus event: the messages view should refresh.
 */
public class MessageView {
    private String flag;
    private String message;
    private String time;

    public MessageView(String flag, String message, String time) {
        this.flag = flag;
        this.message = message;
        this.time = time;
    }
}
