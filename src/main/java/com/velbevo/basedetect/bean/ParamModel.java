/*
 * Write-mostly request body: callers set just the fields a call needs and leave the rest null, and
 * only amt has a getter. userId and userID, and bid and bId, differ only in case, so each setter
 * fills its own field and they serialize under different names.
 */
package com.velbevo.basedetect.bean;

/**
 * Request body of the server calls; only the fields that are set are sent.
 */
public class ParamModel {
    private String mobile;
    /**
     * password and confirmPassword are separate fields, so any check that they match happens
     * outside this class.
     */
    private String password;
    private String confirmPassword;
    private String token;
    private String userId;
    private String userID;
    private String artistId;
    private String bid;
    private String bId;
    private String num;
    private String type;
    private String amt;
    private String msgType;
    private String fromAccount;
    private String toAccount;
    private String channelName;
    private String toId;
    private String nick;
    private String sex;
    private String age;
    private String city;
    private String constellation;
    /**
     * heightWeight and threeCircles each carry one combined string; nothing here splits or checks
     * it.
     */
    private String heightWeight;
    private String autograph;
    private String label;
    private String threeCircles;
    /**
     * Every value is a string, numbers included, so num, type and amt go out as text.
     */
    private String code;
    private String content;

    /**
     * Setters store the value as given, with no trimming or validation; setting null clears a
     * field.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * setbId, with a lower-case b after set, writes bId, while setBid writes bid.
     */
    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * amt is the only value a caller can read back after setting it.
     */
    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setHeightWeight(String heightWeight) {
        this.heightWeight = heightWeight;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setThreeCircles(String threeCircles) {
        this.threeCircles = threeCircles;
    }
}
