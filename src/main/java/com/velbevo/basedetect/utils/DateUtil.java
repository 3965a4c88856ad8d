/*
 * Formats the current time and millisecond timestamps as text in the device locale.
 */
package com.velbevo.basedetect.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当前时间，按时间排序用
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 毫秒时间戳按格式显示，不是时间戳时原样返回
     */
    public static String getDataStr(String time, String pattern) {
        try {
            // Non-numeric input such as "abc" comes back unchanged; an invalid pattern still
            // throws.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
