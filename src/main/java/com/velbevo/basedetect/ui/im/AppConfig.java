/*
 * Holds a debug flag copied from BuildConfig.DEBUG when the class loads.
 */
package com.velbevo.basedetect.ui.im;

public class AppConfig {
    public static boolean DEBUG = BuildConfig.DEBUG;
}
