package com.velbevo.basedetect.utils;

/**
 * 字符串校验
 */
public class StringUtils {

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /**
     * 密码必须由数字和字母组成
     */
    public static boolean checkPassword(String pwd) {
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");
    }
}
