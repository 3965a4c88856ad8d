package com.velbevo.basedetect.bean;

/**
 * Reply of the version check: the latest version, where to get it and what it changes.
 */
public class UpdateMessage {
    private String version;
    private String url;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
