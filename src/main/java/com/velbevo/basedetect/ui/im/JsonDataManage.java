/*
 * Keeps the application Context rather than the one passed in, so a passed Activity is not held in
 * a static field.
 */
package com.velbevo.basedetect.ui.im;

import android.content.Context;

public class JsonDataManage {
    private static Context context;

    public static void init(Context context) {
        JsonDataManage.context = context.getApplicationContext();
    }
}
