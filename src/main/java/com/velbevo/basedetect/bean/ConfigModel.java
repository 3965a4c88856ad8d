/*
 * Keeps the configuration as one Serializable object in preferences through SPUtil under a fixed
 * key; saveInitData overwrites the previous copy and getInitData casts the stored object back.
 */
package com.velbevo.basedetect.bean;

import com.softgarden.baselibrary.utils.SPUtil;
import java.io.Serializable;

/**
 * The user's RTC/IM configuration: saved at login (saveInitData) and read back with getInitData.
 */
public class ConfigModel implements Serializable {
    /**
     * Changing this key leaves configurations saved under the old one behind, and getInitData
     * would no longer read them.
     */
    private static final String KEY_INIT_DATA = "ConfigModel";

    private String agroaToken;
    private String tencentIdentifier;
    private String tencentUsersig;
    private String channelName;
    private String userId;
    private String video_call_msg_alert;

    public void setAgroaToken(String agroaToken) {
        this.agroaToken = agroaToken;
    }

    public void setTencentIdentifier(String tencentIdentifier) {
        this.tencentIdentifier = tencentIdentifier;
    }

    public void setTencentUsersig(String tencentUsersig) {
        this.tencentUsersig = tencentUsersig;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideo_call_msg_alert() {
        return video_call_msg_alert;
    }

    public static void saveInitData(ConfigModel configModel) {
        SPUtil.putSerializableObject(KEY_INIT_DATA, configModel);
    }

    public static ConfigModel getInitData() {
        // The cast relies on this key holding only ConfigModel objects; anything else stored here
        // throws ClassCastException.
        return (ConfigModel) SPUtil.getSerializableObject(KEY_INIT_DATA);
    }
}
