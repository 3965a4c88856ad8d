/*
 * Serializable bag of user and call fields: identity and profile, call tokens and channel,
 * per-type costs, counters and a blacklist. Most fields have getters and setters, several are
 * read-only, and sex is write-only. toString lists only ids, names, status, sum and channel values
 * and leaves out every token.
 */
package com.velbevo.basedetect.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user as the login calls return it (kept under "UseBean" and in App.userBean); also the
 * peer of a call or chat, and the sender of a custom IM message. type "1" is an artist, "0" a user.
 */
public class MyUserModel implements Serializable {
    /**
     * No setter exists, so only the login reply or a deserialized copy can supply it.
     */
    private String token;
    private String userId;
    private String type;
    private String status;
    private String nickName;
    private String img;
    /**
     * user_nickname and avatar sit beside nickName and img as separate fields; setting one pair
     * leaves the other unchanged.
     */
    private String user_nickname;
    private String avatar;
    /**
     * Has a setter but no getter, so it is stored and serialized but never read back through this
     * class.
     */
    private int sex;
    /**
     * toToken and fromToken have setters, unlike token and the two other token fields, which are
     * read-only.
     */
    private String toToken;
    private String fromToken;
    private String agoraToken;
    private String tencentToken;
    private String agoraChannelNo;
    private String uid;
    private String channelId;
    /**
     * getBlackList returns this list itself, so edits by a caller change the stored model; it is
     * null when never filled.
     */
    private ArrayList<String> blackList;
    /**
     * Costs are strings, so any arithmetic needs parsing and a guard for null or non-numeric text.
     */
    private String chatCost;
    private String voiceCost;
    private String videoCost;
    /**
     * sum, zbSum and yhSum are ints, so an absent value reads as 0 rather than null.
     */
    private int sum;
    private int zbSum;
    private int yhSum;
    /**
     * allTime and thType are strings with setters; nothing here checks their format.
     */
    private String allTime;
    private String thType;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToToken() {
        return toToken;
    }

    public void setToToken(String toToken) {
        this.toToken = toToken;
    }

    public String getFromToken() {
        return fromToken;
    }

    public void setFromToken(String fromToken) {
        this.fromToken = fromToken;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public String getTencentToken() {
        return tencentToken;
    }

    public String getAgoraChannelNo() {
        return agoraChannelNo;
    }

    public String getUid() {
        return uid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public ArrayList<String> getBlackList() {
        return blackList;
    }

    public String getChatCost() {
        return chatCost;
    }

    public String getVoiceCost() {
        return voiceCost;
    }

    public String getVideoCost() {
        return videoCost;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getZbSum() {
        return zbSum;
    }

    public void setZbSum(int zbSum) {
        this.zbSum = zbSum;
    }

    public int getYhSum() {
        return yhSum;
    }

    public void setYhSum(int yhSum) {
        this.yhSum = yhSum;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public String getThType() {
        return thType;
    }

    public void setThType(String thType) {
        this.thType = thType;
    }

    /**
     * Omits every token, channelId, the costs and the blacklist; a null field prints as the text
     * null.
     */
    @Override
    public String toString() {
        return "MyUserModel{userId=" + userId + ", type=" + type + ", nickName=" + nickName
                + ", user_nickname=" + user_nickname + ", status=" + status + ", sum=" + sum
                + ", uid=" + uid + ", agoraChannelNo=" + agoraChannelNo + "}";
    }
}
