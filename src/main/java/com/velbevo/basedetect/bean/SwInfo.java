package com.velbevo.basedetect.bean;

import java.io.Serializable;

/**
 * Reply of the RTC token request, handed to the beauty preview: the token and channel of the preview.
 */
public class SwInfo implements Serializable {
    private String agroaToken;
    private String channelName;
    private String uid;

    public String getAgroaToken() {
        return agroaToken;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getUid() {
        return uid;
    }
}
