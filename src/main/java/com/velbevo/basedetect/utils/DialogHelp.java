/*
 * Builds two common alert dialogs and returns the builders, so callers can adjust them and must
 * call show themselves.
 */
package com.velbevo.basedetect.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 常用对话框
 */
public class DialogHelp {

    /**
     * 确认对话框：确定执行 onClickListener，取消关闭
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        // The confirm button runs the given listener; cancel passes null, so it only dismisses.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", null);
    }

    /**
     * 提示对话框：只有一个确定按钮
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null);
    }
}
