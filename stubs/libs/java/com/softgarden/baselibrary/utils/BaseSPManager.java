// Stand-in for the softgarden base library (not served): the library's own settings (chosen language, night mode) in SharedPreferences.
package com.softgarden.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.softgarden.baselibrary.BaseApplication;

import java.util.Locale;

public class BaseSPManager {
    private static final String LANGUAGE = "language";
    private static final String NIGHT_MODE = "night_mode";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("base_sp", Context.MODE_PRIVATE);
    }

    /** The language chosen in the app, or the system one when none was chosen. */
    public static Locale getLanguage() {
        String tag = prefs().getString(LANGUAGE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    public static boolean hasLanguage() {
        return prefs().contains(LANGUAGE);
    }

    public static void setLanguage(Locale locale) {
        prefs().edit().putString(LANGUAGE, locale.toLanguageTag()).apply();
    }

    public static boolean isNightMode() {
        return prefs().getBoolean(NIGHT_MODE, false);
    }

    public static void setNightMode(boolean nightMode) {
        prefs().edit().putBoolean(NIGHT_MODE, nightMode).apply();
    }
}
