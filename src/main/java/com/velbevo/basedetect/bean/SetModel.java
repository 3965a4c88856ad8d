/*
 * Serializable set of settings values: chat, video and voice costs, a videoTime value, and kefu
 * mailbox, phone and QQ contacts, all stored as strings with plain getters and setters.
 */
package com.velbevo.basedetect.bean;

import java.io.Serializable;

public class SetModel implements Serializable {

    /**
     * Costs are text rather than numbers, so any arithmetic needs parsing first, and an empty or
     * malformed string goes through unchecked.
     */
    private String chatCost;
    private String kefuMailbox;
    private String kefuPhone;
    private String kefuQQ;
    private String videoCost;
    /**
     * videoTime is text as well, and this class sets no unit for it.
     */
    private String videoTime;
    private String voiceCost;

    public String getChatCost() {
        return chatCost;
    }

    public void setChatCost(String chatCost) {
        this.chatCost = chatCost;
    }

    public String getKefuMailbox() {
        return kefuMailbox;
    }

    public void setKefuMailbox(String kefuMailbox) {
        this.kefuMailbox = kefuMailbox;
    }

    public String getKefuPhone() {
        return kefuPhone;
    }

    public void setKefuPhone(String kefuPhone) {
        this.kefuPhone = kefuPhone;
    }

    public String getKefuQQ() {
        return kefuQQ;
    }

    public void setKefuQQ(String kefuQQ) {
        this.kefuQQ = kefuQQ;
    }

    public String getVideoCost() {
        return videoCost;
    }

    public void setVideoCost(String videoCost) {
        this.videoCost = videoCost;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVoiceCost() {
        return voiceCost;
    }

    public void setVoiceCost(String voiceCost) {
        this.voiceCost = voiceCost;
    }
}
