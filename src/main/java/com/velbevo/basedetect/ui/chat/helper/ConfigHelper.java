/*
 * Returns the IM kit's shared configuration object from TUIKitConfigs without changing any
 * setting.
 */
package com.velbevo.basedetect.ui.chat.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * TUIKit 的初始化配置
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
