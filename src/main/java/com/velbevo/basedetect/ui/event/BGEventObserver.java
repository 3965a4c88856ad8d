/*
 * Callback contract: implementers receive each BaseEvent through onEventMainThread.
 */
package com.velbevo.basedetect.ui.event;

public interface BGEventObserver {
    /**
     * 事件处理方法
     */
    void onEventMainThread(BaseEvent event);
}
