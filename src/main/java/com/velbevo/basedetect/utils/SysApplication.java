/*
 * Lazily created process-wide singleton holding a list of activities that callers add and remove
 * themselves.
 */
package com.velbevo.basedetect.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的登录相关页面
 */
public class SysApplication {
    private static SysApplication instance;
    private final List<Activity> activities = new LinkedList<>();

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first equal entry; add accepts duplicates, so each add needs its own
        // remove.
        activities.remove(activity);
    }
}
