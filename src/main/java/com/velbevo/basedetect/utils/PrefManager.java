/*
 * Opens the app-private preferences file rtc_prefs; Android hands back one shared instance per
 * file name.
 */
package com.velbevo.basedetect.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("rtc_prefs", Context.MODE_PRIVATE);
    }
}
