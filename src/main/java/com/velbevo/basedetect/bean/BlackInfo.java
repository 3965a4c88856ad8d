/*
 * Carries one blacklist row as strings behind getters only; no setter exists, so each field stays
 * null unless filled from outside the class.
 */
package com.velbevo.basedetect.bean;

/**
 * A blocked artist in the blacklist.
 */
public class BlackInfo {
    private String nick;
    private String charmLevel;
    private String time;
    private String headImg;
    private String userId;

    public String getNick() {
        return nick;
    }

    public String getCharmLevel() {
        return charmLevel;
    }

    public String getTime() {
        return time;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserId() {
        return userId;
    }
}
