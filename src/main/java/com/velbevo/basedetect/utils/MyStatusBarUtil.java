/*
 * Two status-bar helpers for an activity: one delegates to StatusBarUtil.setTransparentForWindow,
 * the other asks for dark status-bar icons on Android 6.0 and later.
 */
package com.velbevo.basedetect.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 透明状态栏与亮色状态栏文字
 */
public class MyStatusBarUtil {

    public static void transparencyBar(Activity activity) {
        StatusBarUtil.setTransparentForWindow(activity);
    }

    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag is ORed into the current flags so layout flags stay; call this after
            // transparencyBar, which overwrites every flag.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
