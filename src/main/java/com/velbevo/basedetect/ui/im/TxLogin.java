/*
 * Thin static wrappers over the Tencent IM SDK for login, logout and one fixed group-join request.
 * Login and logout pass their outcome to the caller's callback, while applyJoinGroup takes no
 * callback and only logs. The private constructor prevents instances.
 */
package com.velbevo.basedetect.ui.im;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;

public class TxLogin {
    private static final String TAG = "TxLogin";

    private TxLogin() {
    }

    /**
     * 登录腾讯im
     */
    public static void loginIm(String identify, String userSig, TIMCallBack timCallBack) {
        // A null identifier or signature returns early, so login is not attempted and the callback
        // is never invoked.
        if (identify == null || userSig == null) {
            return;
        }

        TIMManager.getInstance().login(identify, userSig, timCallBack);
    }

    /**
     * 退出登录
     */
    public static void logout(TIMCallBack timCallBack) {
        TIMManager.getInstance().logout(timCallBack);
    }

    public static void applyJoinGroup() {
        // The group ID and request text are fixed, and the result is only logged, so callers
        // cannot learn whether the join succeeded.
        TIMGroupManager.getInstance().applyJoinGroup("@TGS#bKG4PYOGW", "加群加群", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i("加群失败" + s);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("加群成功");
            }
        });
    }

}
