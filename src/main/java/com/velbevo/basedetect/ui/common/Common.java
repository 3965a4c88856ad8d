/*
 * Static helpers for two user-facing paths: a message dialog whose only action sends the user to
 * the wallet screen, and a launcher that opens a one-to-one chat screen for a given peer after
 * refusing a chat with the signed-in user's own id. The chat path reads the current id from
 * SaveData, so it expects a stored session.
 */
package com.velbevo.basedetect.ui.common;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;
import com.velbevo.basedetect.ui.im.SaveData;
import com.velbevo.basedetect.ui.user.activity.WalletActivity;

public class Common {
    public static void showRechargeDialog(Context context, String msg) {
        // Only one action is added, so there is no second button; the dialog is dismissed before
        // WalletActivity starts so it does not stay open behind the new screen.
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("温馨提示")
                .setMessage(msg)
                .addAction(0, "马上充值", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        WalletActivity.start(context);
                    }
                })
                .show();
    }

    public static void jumpUserPage(Context context, String userid) {
    }

    public static void startPrivatePage(Context context, String toId, String name) {
        String id = SaveData.getInstance().getId();
        SaveData.getInstance().getToken();
        // If getId() returned null this comparison would throw, so callers must have a logged-in
        // session before opening a private chat.
        if (id.equals(toId)) {
            ToastUtils.showLong("不能给自己发送私信消息!");
            return;
        }
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在获取信息...").create();
        tipDialog.show();

        // C2C marks a one-to-one conversation; ChatActivity receives this object through the
        // "chatInfo" extra.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(toId);
        chatInfo.setChatName(name);
        // The application context is not an Activity, which is why FLAG_ACTIVITY_NEW_TASK is added
        // before starting from it.
        Intent intent = new Intent(App.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
        // The tip is dismissed as soon as startActivity returns, so it is visible only for the
        // moment the intent is being sent.
        if (tipDialog != null) tipDialog.dismiss();
    }

    public static void callVideo(VideoInfo vricBean, final Context context, String id, int type) {
    }
}
