/*
 * Repeats a callback on the main thread. Each run posts itself again after the current time value,
 * until stopRunnable removes it.
 */
package com.velbevo.basedetect.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 定时任务：每隔 setTime 毫秒在主线程执行一次，直到 stopRunnable
 */
public class BGTimedTaskManage {

    public interface BGTimeTaskRunnable {
        void onRunTask();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time;
    private BGTimeTaskRunnable timeTaskRunnable;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (timeTaskRunnable != null) {
                timeTaskRunnable.onRunTask();
            }
            // Posts again after the callback, so the period counts from the end of each run, and a
            // change to time applies from the next post.
            handler.postDelayed(this, time);
        }
    };

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeTaskRunnable(BGTimeTaskRunnable timeTaskRunnable) {
        this.timeTaskRunnable = timeTaskRunnable;
    }

    /**
     * @param isImmediately true 立即执行第一次，false 等待一个周期后执行
     */
    public void startRunnable(boolean isImmediately) {
        // Removing first keeps only one chain alive when start is called more than once.
        handler.removeCallbacks(task);
        if (isImmediately) {
            handler.post(task);
        } else {
            handler.postDelayed(task, time);
        }
    }

    public void stopRunnable() {
        handler.removeCallbacks(task);
    }
}
