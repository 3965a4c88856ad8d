package com.velbevo.basedetect.bean.custommsg;

import com.velbevo.basedetect.bean.MyUserModel;
import java.io.Serializable;

/**
 * The JSON payload of a custom IM message (the data of its TIMCustomElem, written with fastjson).
 * type: 12 call, 13 call reply, 14 call end, 23 gift; sender is the user who sent it.
 */
public class CustomMsg implements Serializable {
    private int type;
    private MyUserModel sender;
    private String ios_type;
    private String effect;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MyUserModel getSender() {
        return sender;
    }

    public void setSender(MyUserModel sender) {
        this.sender = sender;
    }

    public String getIos_type() {
        return ios_type;
    }

    public void setIos_type(String ios_type) {
        this.ios_type = ios_type;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }
}
