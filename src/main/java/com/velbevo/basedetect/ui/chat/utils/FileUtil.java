/*
 * Gives the path of agora-rtc.log, placed in app-specific external storage or, when that is
 * unavailable, in internal files.
 */
package com.velbevo.basedetect.ui.chat.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 声网日志文件路径
     */
    public static String initializeLogFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "agora-rtc.log").getAbsolutePath();
    }
}
