package com.velbevo.basedetect.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A blocked artist id, kept locally so that the artist page knows whom the user has blocked.
 */
@Entity
public class BlackBean {
    @Id
    private Long id;
    private String blackId;

    @Generated
    public BlackBean(Long id, String blackId) {
        this.id = id;
        this.blackId = blackId;
    }

    @Generated
    public BlackBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBlackId() {
        return this.blackId;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }
}
