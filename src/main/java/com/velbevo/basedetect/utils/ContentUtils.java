/*
 * Holds the Tencent Cloud IM app id as a mutable static field.
 */
package com.velbevo.basedetect.utils;

public class ContentUtils {

    /**
     * 腾讯云 IM
     */
    public static class TxContent {
        public static int SDK_APPID;
    }
}
