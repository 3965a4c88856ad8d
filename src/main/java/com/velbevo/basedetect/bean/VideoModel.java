/*
 * Holds one video item's title, viewed and follow_num counts and status, each kept as a String and
 * exposed only through getters.
 */
package com.velbevo.basedetect.bean;

/**
 * A small video item.
 */
public class VideoModel {
    private String title;
    private String viewed;
    private String follow_num;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getViewed() {
        return viewed;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getStatus() {
        return status;
    }
}
