/*
 * Three independent string predicates.
 */
package com.velbevo.basedetect.utils;

/**
 * 字符串校验
 */
public class StringUtils {

    public static boolean isBlank(CharSequence s) {
        // trim drops every char up to the space, so tabs and newlines also count as blank.
        return s == null || s.toString().trim().length() == 0;
    }

    /**
     * 密码必须由数字和字母组成
     */
    public static boolean checkPassword(String pwd) {
        // Needs at least one digit and one ASCII letter and nothing else: "abc123" passes,
        // "abcdef" and "abc_12" fail.
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");
    }

    /**
     * 是否含有表情符号（补充平面字符或杂项符号、装饰符号）
     */
    public static boolean isEmoji(String s) {
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            if (c >= 0x10000 || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
            // Steps by code point so a surrogate pair is tested as one value.
            i += Character.charCount(c);
        }
        return false;
    }
}
