/*
 * Serializable value holder for one artist record, with one private field per value and a plain
 * getter and setter for each, with no logic between them. Every value is a String except label, an
 * untyped Object, and rotationChart, a list of strings. Numbers such as age, fans or charmValue
 * therefore stay text, and any parsing or formatting is left to callers. Because the class is
 * Serializable, a whole instance can be written into a Bundle or Intent extra.
 */
package com.velbevo.basedetect.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field makes previously serialized copies unreadable.
 */
public class ArtistInfo implements Serializable {

    private String nick;
    private String artistId;
    private String status;
    /**
     * Like most fields here, age is text, so an empty or non-numeric string passes through
     * unchanged.
     */
    private String age;
    private String city;
    private String freightBasis;
    private String voiceFreightBasis;
    private String charmLevel;
    private String fans;
    private String gift;
    private String charmValue;
    private String listeningRate;
    private String autograph;
    private String height;
    private String threeCircles;
    private String constellation;
    /**
     * label accepts any object, but whatever is stored must itself be serializable, or writing the
     * whole ArtistInfo fails with NotSerializableException.
     */
    private Object label;
    private String conStatus;
    private String dynamicImg;
    private String dynamicUrl;
    private String img;
    private String userId;
    private String title;
    private String thumbsup;
    /**
     * The list implementation held here must also be serializable for the object to serialize, and
     * null is kept as given.
     */
    private List<String> rotationChart;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFreightBasis() {
        return freightBasis;
    }

    public void setFreightBasis(String freightBasis) {
        this.freightBasis = freightBasis;
    }

    public String getVoiceFreightBasis() {
        return voiceFreightBasis;
    }

    public void setVoiceFreightBasis(String voiceFreightBasis) {
        this.voiceFreightBasis = voiceFreightBasis;
    }

    public String getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(String charmLevel) {
        this.charmLevel = charmLevel;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(String charmValue) {
        this.charmValue = charmValue;
    }

    public String getListeningRate() {
        return listeningRate;
    }

    public void setListeningRate(String listeningRate) {
        this.listeningRate = listeningRate;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getThreeCircles() {
        return threeCircles;
    }

    public void setThreeCircles(String threeCircles) {
        this.threeCircles = threeCircles;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public Object getLabel() {
        return label;
    }

    /**
     * There is no type check, so callers of getLabel must cast to whatever type was set.
     */
    public void setLabel(Object label) {
        this.label = label;
    }

    public String getConStatus() {
        return conStatus;
    }

    public void setConStatus(String conStatus) {
        this.conStatus = conStatus;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public void setDynamicImg(String dynamicImg) {
        this.dynamicImg = dynamicImg;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbsup() {
        return thumbsup;
    }

    public void setThumbsup(String thumbsup) {
        this.thumbsup = thumbsup;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getRotationChart() {
        return rotationChart;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list alter
     * this object too.
     */
    public void setRotationChart(List<String> rotationChart) {
        this.rotationChart = rotationChart;
    }
}
