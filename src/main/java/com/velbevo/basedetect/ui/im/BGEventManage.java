/*
 * Posts any object to the default EventBus, reaching each subscriber registered there for its
 * type.
 */
package com.velbevo.basedetect.ui.im;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局事件分发
 */
public class BGEventManage {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
