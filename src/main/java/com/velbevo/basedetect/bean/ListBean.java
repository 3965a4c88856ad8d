package com.velbevo.basedetect.bean;

/**
 * An item of an artist's video list: cover image and video url.
 */
public class ListBean {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
