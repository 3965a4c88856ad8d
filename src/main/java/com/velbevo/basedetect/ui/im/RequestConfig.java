/*
 * A single shared instance holding a fixed IM group id and a currency name. Both are set once at
 * construction and are only read through getters.
 */
package com.velbevo.basedetect.ui.im;

/**
 * 应用配置：IM 广播群与货币名称
 */
public class RequestConfig {
    private static final RequestConfig configObj = new RequestConfig();
    private String groupId = "@TGS#bKG4PYOGW";
    private String currency = "钻石";

    public static RequestConfig getConfigObj() {
        return configObj;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCurrency() {
        return currency;
    }
}
