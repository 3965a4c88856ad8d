/*
 * Holds one feed item as read-only strings: author fields such as nick, userId and headImg, post
 * fields such as title, img, url and time, and thumbsup and isFollow.
 */
package com.velbevo.basedetect.bean;

/**
 * A moment (short video) of the moments feed.
 */
public class Video {
    private String nick;
    private String userId;
    private String age;
    private String charmLevel;
    private String title;
    private String thumbsup;
    /**
     * isFollow is text, not a boolean, so callers compare it against a string and must allow for
     * null.
     */
    private String isFollow;
    private String img;
    private String headImg;
    private String url;
    private String time;

    public String getNick() {
        return nick;
    }

    public String getUserId() {
        return userId;
    }

    public String getAge() {
        return age;
    }

    public String getCharmLevel() {
        return charmLevel;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbsup() {
        return thumbsup;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getImg() {
        return img;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }
}
