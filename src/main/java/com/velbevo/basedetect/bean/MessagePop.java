package com.velbevo.basedetect.bean;

/**
 * EventBus event of the pay popup; message is the amount to recharge.
 */
public class MessagePop {
    private String flag;
    private String message;
    private String time;

    public MessagePop(String flag, String message, String time) {
        this.flag = flag;
        this.message = message;
        this.time = time;
    }

    public String getMessage() {
        return message;
    }
}
