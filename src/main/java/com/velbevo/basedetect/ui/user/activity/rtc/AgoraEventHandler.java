/*
 * Fans the engine's join-success callback out to each registered EventHandler, in the order they
 * were added.
 */
package com.velbevo.basedetect.ui.user.activity.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 把声网引擎的回调分发给注册的 EventHandler
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {
    /**
     * A handler added twice is called twice; removeHandler drops one copy per call.
     */
    private final List<EventHandler> handlers = new ArrayList<>();

    public void addHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (EventHandler handler : handlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }
}
