package com.velbevo.basedetect.bean;

import java.io.Serializable;

/**
 * The last login name and key, kept for the login screen.
 */
public class MyUser implements Serializable {
    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
