// Stand-in for the old AndroidUtilCode API (the served 1.30.7 is AndroidX-based): log lines to logcat, with an optional tag.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    /** The old API's log settings builder; this stand-in has no settings, it always logs. */
    public static class Builder {
    }

    public static void i(Object contents) {
        Log.i(TAG, String.valueOf(contents));
    }

    public static void i(String tag, Object... contents) {
        Log.i(tag, join(contents));
    }

    public static void e(Object contents) {
        Log.e(TAG, String.valueOf(contents));
    }

    private static String join(Object... contents) {
        StringBuilder text = new StringBuilder();
        for (Object content : contents) {
            if (text.length() > 0) text.append(' ');
            text.append(content);
        }
        return text.toString();
    }
}
