/*
 * Carries the fields of a WeChat pay request for one recharge order: app and partner ids, prepay
 * id, package value, nonce, timestamp and signature, all as Strings exposed only through getters.
 */
package com.velbevo.basedetect.bean;

/**
 * A recharge order: the WeChat pay request data handed to the pay service.
 */
public class WxRecharge {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        // timeStamp is a String rather than a number, so it is passed on exactly as held, with no
        // parsing.
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
