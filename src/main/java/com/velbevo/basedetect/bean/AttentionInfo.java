/*
 * Holds one followed artist's profile as strings behind getters only, so nothing in this class
 * sets them.
 */
package com.velbevo.basedetect.bean;

/**
 * A followed artist, as listed by the follow and ranking lists.
 */
public class AttentionInfo {
    private String nick;
    private String age;
    /**
     * Numeric-looking values such as age and charmLevel stay strings, so callers parse them and
     * must handle null or non-numeric text.
     */
    private String charmLevel;
    private String autograph;
    private String status;
    private String headImg;
    private String artistId;

    public String getNick() {
        return nick;
    }

    public String getAge() {
        return age;
    }

    public String getCharmLevel() {
        return charmLevel;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getStatus() {
        return status;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getArtistId() {
        return artistId;
    }
}
