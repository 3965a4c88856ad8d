package com.velbevo.basedetect.bean;

import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;

/**
 * EventBus event: a gift chosen in the gift dialog; message is the gift type, time the dialog type.
 */
public class MessageGiftEvent {
    private CustomMsgPrivateGift gift;
    private String message;
    private String time;

    public MessageGiftEvent(CustomMsgPrivateGift gift, String message, String time) {
        this.gift = gift;
        this.message = message;
        this.time = time;
    }

    public CustomMsgPrivateGift getGift() {
        return gift;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
