package com.velbevo.basedetect.bean;

/**
 * EventBus event of the user screens: message "amt" after a balance change, "edit" after a profile edit.
 */
public class MessageMyEvent {
    private String flag;
    private String message;
    private String time;

    public MessageMyEvent(String flag, String message, String time) {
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
}
