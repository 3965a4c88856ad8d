// Stand-in for the softgarden base library (not served): the base Application that the library's utilities read their context from.
package com.softgarden.baselibrary;

import android.app.Application;

public class BaseApplication extends Application {
    /** Folder for the app's files, set by the app once it knows the storage path. */
    public static String SDPATH;

    private static BaseApplication sInstance;

    public BaseApplication() {
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }
}
