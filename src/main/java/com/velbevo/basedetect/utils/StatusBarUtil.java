/*
 * Status-bar helpers for an activity, each doing nothing below Android 5.0: setColor paints the
 * bar, setTransparentForWindow lets content draw under a clear bar, and setGradientColor does that
 * and pads a view down by the bar height.
 */
package com.velbevo.basedetect.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏颜色与沉浸
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // statusBarAlpha is inverted: 0 gives an opaque bar, 112 gives alpha 143.
            activity.getWindow().setStatusBarColor(Color.argb(255 - statusBarAlpha, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    /**
     * 状态栏透明，标题栏下移一个状态栏高度
     */
    public static void setGradientColor(Activity activity, View view) {
        setTransparentForWindow(activity);
        if (view != null) {
            // The height is added to the current top padding, so each call pads the view again.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This sets every visibility flag anew instead of ORing, so a light-bar flag set
            // before this call is cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
