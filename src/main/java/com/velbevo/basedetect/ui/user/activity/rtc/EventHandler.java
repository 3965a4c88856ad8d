/*
 * Receiver that AgoraEventHandler forwards each channel-join success to.
 */
package com.velbevo.basedetect.ui.user.activity.rtc;

/**
 * 声网引擎回调的接收方
 */
public interface EventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);
}
