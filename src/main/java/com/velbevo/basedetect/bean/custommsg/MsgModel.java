package com.velbevo.basedetect.bean.custommsg;

/**
 * A received or sent IM message as the app's events carry it; customMsg is its custom payload
 * (null for a message without one).
 */
public class MsgModel {
    private CustomMsg customMsg;

    public CustomMsg getCustomMsg() {
        return customMsg;
    }

    public void setCustomMsg(CustomMsg customMsg) {
        this.customMsg = customMsg;
    }
}
