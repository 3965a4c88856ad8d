// Stand-in for the old AndroidUtilCode API (the served 1.30.7 is AndroidX-based): dp to pixels on this device.
package com.blankj.utilcode.util;

public final class ConvertUtils {

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
