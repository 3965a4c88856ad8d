/*
 * Returns the external storage root path only in the mounted state; any other state, read-only
 * included, gives "".
 */
package com.velbevo.basedetect.utils;

import android.os.Environment;

public class OperationSDCard {

    /**
     * SD卡根目录，没有SD卡时返回空串
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return "";
    }
}
