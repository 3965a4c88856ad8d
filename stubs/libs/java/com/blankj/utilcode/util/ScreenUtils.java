// Stand-in for the old AndroidUtilCode API (the served 1.30.7 is AndroidX-based): the screen width in pixels.
package com.blankj.utilcode.util;

public final class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
