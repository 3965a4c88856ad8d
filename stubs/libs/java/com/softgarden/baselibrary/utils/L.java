// Stand-in for the softgarden base library (not served): the library's debug log.
package com.softgarden.baselibrary.utils;

import android.util.Log;

public class L {
    private static final String TAG = "L";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
