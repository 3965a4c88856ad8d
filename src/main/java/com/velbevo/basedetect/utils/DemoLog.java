/*
 * Thin wrappers that pass the tag and message straight to Android's Log.i and Log.e.
 */
package com.velbevo.basedetect.utils;

import android.util.Log;

public class DemoLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
