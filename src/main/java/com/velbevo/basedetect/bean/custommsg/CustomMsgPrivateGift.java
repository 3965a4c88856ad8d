/*
 * Extends the common custom message with the fields of a gift: giver and receiver ids, gift name,
 * count, price, icon and image, a text for each side, and the sender's display name, count and
 * money. TIMMsgModel parses a type-23 payload into this class. When the JSON leaves user_id null,
 * it fills user_id from the sender's user id.
 */
package com.velbevo.basedetect.bean.custommsg;

/**
 * Custom message 23: a gift (name, number, price and images) sent to to_user_id by user_id.
 */
public class CustomMsgPrivateGift extends CustomMsg {
    /**
     * user_id is the giver. fillSender in TIMMsgModel sets it only when the parsed JSON left it
     * null, so a value sent in the payload is kept.
     */
    private String user_id;
    private String to_user_id;
    private String name;
    private String number;
    /**
     * price is an int while money is a String. The two are separate fields, and nothing here
     * derives one from the other.
     */
    private int price;
    private String prop_icon;
    private String giftImage;
    private String from_msg;
    private String to_msg;
    private String senderName;
    /**
     * giftNumber and number are separate String fields, and neither is filled from the other in
     * this code.
     */
    private String giftNumber;
    private String money;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProp_icon() {
        return prop_icon;
    }

    public void setProp_icon(String prop_icon) {
        this.prop_icon = prop_icon;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getFrom_msg() {
        return from_msg;
    }

    public void setFrom_msg(String from_msg) {
        this.from_msg = from_msg;
    }

    public String getTo_msg() {
        return to_msg;
    }

    public void setTo_msg(String to_msg) {
        this.to_msg = to_msg;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
