/*
 * Holds the user's own profile as strings; headImg is the only field with a setter, so it alone
 * can be replaced in place, while the rest change only when a new object arrives.
 */
package com.velbevo.basedetect.bean;

/**
 * The signed-in user's own profile.
 */
public class PersonInfo {
    private String headImg;
    private String nickName;
    private String sex;
    private String age;
    private String autograph;
    /**
     * ParamModel has a single heightWeight field instead, so these two values do not map one to
     * one onto a request.
     */
    private String height;
    private String weight;
    private String threeCircles;
    private String city;
    private String constellation;
    private String type;
    private String bid;
    private String charmLevel;
    /**
     * Numeric-looking values such as fans and charmValue are strings; parse them with a guard for
     * null or non-numeric text.
     */
    private String fans;
    private String dynamicNum;
    private String gift;
    private String charmValue;
    private String state;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getThreeCircles() {
        return threeCircles;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getType() {
        return type;
    }

    public String getBid() {
        return bid;
    }

    public String getCharmLevel() {
        return charmLevel;
    }

    public String getFans() {
        return fans;
    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public String getGift() {
        return gift;
    }

    public String getCharmValue() {
        return charmValue;
    }

    public String getState() {
        return state;
    }
}
