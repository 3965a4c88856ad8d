package com.velbevo.basedetect.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A past search of one user (userId) with its time, for the search screen.
 */
@Entity
public class History {
    @Id
    private Long id;
    private String key;
    private String userId;
    private String time;

    @Generated
    public History(Long id, String key, String userId, String time) {
        this.id = id;
        this.key = key;
        this.userId = userId;
        this.time = time;
    }

    @Generated
    public History() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
