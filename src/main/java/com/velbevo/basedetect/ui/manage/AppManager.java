/*
 * Keeps a stack of activities registered through addActivity, so that the most recent one, or all
 * of them, can be finished. The single instance is created lazily under the class lock.
 */
package com.velbevo.basedetect.ui.manage;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // A null activity is ignored, so the stack never holds null.
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * 结束当前（最后压入的）Activity
     */
    public void finishActivity() {
        // An empty stack does nothing; pop removes the activity from the stack before finish is
        // called on it.
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * Finishes activities in the order they were added, oldest first, then clears the stack,
     * leaving it empty.
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
