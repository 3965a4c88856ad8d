/*
 * Mutable holder of the four strings one gift animation shows: sender avatar and nickname, a
 * message and the gift icon, each with a getter and setter.
 */
package com.velbevo.basedetect.bean;

/**
 * One gift shown by the gift animation of the call screen.
 */
public class GiftAnimationModel {
    private String userAvatar;
    private String userNickname;
    /**
     * No field is validated, so null or empty strings pass through to whatever displays them.
     */
    private String msg;
    private String giftIcon;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
}
