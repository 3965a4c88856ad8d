/*
 * Serializable holder for both sides of a call: each user id and token, plus one shared channel
 * number, all plain strings with getters and setters.
 */
package com.velbevo.basedetect.bean;

import java.io.Serializable;

public class IOSagora implements Serializable {

    /**
     * The accessors keep these exact spellings, agroaToken beside agoraChannelNo, so a rename must
     * change the field and its methods together.
     */
    private String agroaToken;//聊天室token
    private String toAgroaToken;//被叫方聊天室token
    private String agoraChannelNo;//频道号
    private String userId;//主叫方用户ID
    private String toUserId;//被叫方用户ID

    public String getAgoraChannelNo() {
        return agoraChannelNo;
    }

    public void setAgoraChannelNo(String agoraChannelNo) {
        this.agoraChannelNo = agoraChannelNo;
    }

    public String getAgroaToken() {
        return agroaToken;
    }

    public void setAgroaToken(String agroaToken) {
        this.agroaToken = agroaToken;
    }

    public String getToAgroaToken() {
        return toAgroaToken;
    }

    public void setToAgroaToken(String toAgroaToken) {
        this.toAgroaToken = toAgroaToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
