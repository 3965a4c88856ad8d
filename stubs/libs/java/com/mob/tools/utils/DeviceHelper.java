// Stand-in for the Mob device helper (not served): the application that MobSDK.init was given.
package com.mob.tools.utils;

import android.app.Application;

import com.mob.MobSDK;

public class DeviceHelper {

    public static Application getApplication() {
        return (Application) MobSDK.getContext();
    }
}
