// Stand-in for the Tencent IM chat UI kit's settings object handed to TUIKit.init (holds nothing the kit stand-in reads).
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
