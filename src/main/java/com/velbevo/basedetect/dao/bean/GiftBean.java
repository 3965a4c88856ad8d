package com.velbevo.basedetect.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A gift of the gift catalogue (also the element of the server's gift list); check is the
 * selection in the gift dialog and is not stored.
 */
@Entity
public class GiftBean {
    @Id
    private Long id;
    private String explain;
    private int amount;
    private String img;
    private String url;
    private String type;
    @Transient
    private boolean check;

    @Generated
    public GiftBean(Long id, String explain, int amount, String img, String url, String type) {
        this.id = id;
        this.explain = explain;
        this.amount = amount;
        this.img = img;
        this.url = url;
        this.type = type;
    }

    @Generated
    public GiftBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExplain() {
        return this.explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return this.check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
