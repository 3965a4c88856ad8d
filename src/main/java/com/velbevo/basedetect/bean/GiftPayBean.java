/*
 * Holds one gift record as read-only strings, including giftNum and amount, which callers must
 * parse themselves and guard against null or non-numeric text.
 */
package com.velbevo.basedetect.bean;

/**
 * A gift received or sent, in the gift records.
 */
public class GiftPayBean {
    private String giftName;
    private String giftNum;
    private String nickName;
    private String time;
    private String amount;
    private String url;

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getUrl() {
        return url;
    }
}
