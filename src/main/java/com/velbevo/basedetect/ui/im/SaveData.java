/*
 * Stores the logged-in user's id, token and login flag in the private "save_data" preferences.
 * init must run before getInstance or loginSuccess are used. A later init keeps the same instance
 * but switches it to the preferences reached through the new context.
 */
package com.velbevo.basedetect.ui.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevo.basedetect.bean.MyUserModel;

/**
 * 登录用户的 IM 会话数据
 */
public class SaveData {
    private static SaveData instance;
    private SharedPreferences sp;

    public static void init(Context context) {
        if (instance == null) {
            instance = new SaveData();
        }
        instance.sp = context.getSharedPreferences("save_data", Context.MODE_PRIVATE);
    }

    public static SaveData getInstance() {
        return instance;
    }

    public static void loginSuccess(MyUserModel user) {
        // apply writes to disk in the background, but the getters see the new values at once.
        instance.sp.edit().putString("id", user.getUserId()).putString("token", user.getToken()).putBoolean("isLogin", true).apply();
    }

    /**
     * The getters return "" or false when nothing has been saved, or after clearData.
     */
    public String getId() {
        return sp.getString("id", "");
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public boolean isIsLogin() {
        return sp.getBoolean("isLogin", false);
    }

    /**
     * Removes every key in "save_data", not just the three written by loginSuccess.
     */
    public void clearData() {
        sp.edit().clear().apply();
    }
}
