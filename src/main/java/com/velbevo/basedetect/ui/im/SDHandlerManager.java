/*
 * Lazily creates one background HandlerThread and hands out a Handler on its looper. Work posted
 * through it runs one task at a time, off the main thread.
 */
package com.velbevo.basedetect.ui.im;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 后台线程的 Handler
 */
public class SDHandlerManager {
    private static Handler backgroundHandler;

    /**
     * It is synchronized so that two threads making the first call at the same time cannot start
     * two threads; later calls return the same Handler.
     */
    public static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("SDHandlerManager");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }
}
