package com.velbevo.basedetect.bean;

import java.io.Serializable;

/**
 * The last login name, kept for the login screen (the password is not kept).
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
