/*
 * Keeps a registered flag and logs its changes; isFrontCamera is read only for the registration
 * log line.
 */
package com.velbevo.basedetect.utils;

import android.util.Log;

/**
 * 美颜渲染：主播通话时把本地视频帧交给 TiSDKManager 处理
 */
public class TiSDKRender {

    /**
     * 当前是否为前置摄像头，切换摄像头时由通话界面同步
     */
    public static boolean isFrontCamera = true;

    private static boolean registered;

    public static void registerVideoFrameObserver() {
        registered = true;
        Log.i("TiSDKRender", "video frame observer registered, front camera: " + isFrontCamera);
    }

    public static void unregisterVideoFrameObserver() {
        // The guard makes a second unregister, or one without a register, log nothing.
        if (registered) {
            registered = false;
            Log.i("TiSDKRender", "video frame observer unregistered");
        }
    }
}
