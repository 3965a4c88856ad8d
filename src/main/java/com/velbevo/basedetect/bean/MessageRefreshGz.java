package com.velbevo.basedetect.bean;

/**
 * EventBus event: the follow state of an artist changed.
 */
public class MessageRefreshGz {
    private String flag;
    private String message;
    private String time;

    public MessageRefreshGz(String flag, String message, String time) {
        this.flag = flag;
        this.message = message;
        this.time = time;
    }

    public String getMessage() {
        return message;
    }
}
