// Stand-in for mirkowu StatusBarUtil (not served): switches the status bar between dark icons (light mode) and light icons (dark mode).
package com.mirkowu.statusbarutil;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    public static void setStatusBarLightModeWithNoSupport(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isLightMode
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setStatusBarLightModeWithNoSupport(activity, false);
    }
}
