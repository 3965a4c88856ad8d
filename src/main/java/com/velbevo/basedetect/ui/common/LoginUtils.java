/*
 * Handles signing in and out of Tencent's IM SDK. doLogin signs in with the user id and token from
 * a MyUserModel. Only on success does it enable offline push, persist the user through SaveData,
 * post a MessageView event on the default EventBus and ask TxLogin to join a group. A failure only
 * logs and toasts the SDK description. doLoginOut starts the IM logout, then, without waiting for
 * its callback, clears activities, stored data and the "UseBean" preference before opening
 * LoginActivity.
 */
package com.velbevo.basedetect.ui.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.softgarden.baselibrary.utils.SPUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.MessageView;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.ui.im.SaveData;
import com.velbevo.basedetect.ui.im.TxLogin;
import com.velbevo.basedetect.ui.manage.AppManager;
import com.velbevo.basedetect.ui.start.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {
    private static Intent intent;

    public static void doLogin(Context context,MyUserModel body) {
        TxLogin.loginIm(body.getUserId(),
                body.getTencentToken(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.i(desc+"腾讯云登录有误!"+ code);
                        ToastUtils.showLong(desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("腾讯云登录成功!");
                        TIMOfflinePushSettings timOfflinePushSettings = new TIMOfflinePushSettings();
                        timOfflinePushSettings.setEnabled(true);
                        // raw sound resource used for the C2C message reminder
                        timOfflinePushSettings.setC2cMsgRemindSound(Uri.parse("android.resource://" + App.getInstances().getPackageName()
                                + "/2131623936"));
                        // Push settings go to the SDK before the user is saved and the event is
                        // posted, so both steps happen after push is configured.
                        TIMManager.getInstance().setOfflinePushSettings(timOfflinePushSettings);
                        // The user is persisted only here; a failed IM login leaves SaveData
                        // unchanged and the caller gets nothing but the toast.
                        SaveData.loginSuccess(body);
                        // Subscribers registered on the default EventBus receive this event once
                        // login has fully completed.
                        EventBus.getDefault().post(new MessageView("", "msg", ""));
                        TxLogin.applyJoinGroup();
                    }
                });
    }

    public static void doLoginOut(Context context) {
        // The logout outcome is only logged; the local cleanup below runs immediately whether the
        // IM logout later succeeds or fails.
        TxLogin.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("退出登录腾讯云失败,error:" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("退出登录腾讯云成功");
            }
        });//退出登录
        AppManager.getAppManager().finishAllActivity();//杀掉所有的activity
        SaveData.getInstance().clearData();//清除数据。
        SPUtil.remove("UseBean");
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task, so nothing from
        // the signed-in session remains on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
