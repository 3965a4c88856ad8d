/*
 * Holds the settings actions: opening push settings, checking for an update and logging out.
 * checkVersion fetches the newest version from the server and compares it with the installed
 * versionName through isNewer. It then either toasts that the app is current or offers a dialog
 * whose confirm opens the download address with an ACTION_VIEW intent. Logging out goes through a
 * confirmation dialog before LoginUtils.doLoginOut runs.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.UpdateMessage;
import com.velbevo.basedetect.ui.common.LoginUtils;
import com.velbevo.basedetect.ui.user.present.UserPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

/**
 * 设置：推送设置、检查更新、退出登录
 */
public class SettingActivity extends BaseActivity<UserPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.setting_version_name)).setText("当前版本 " + versionName());
        findViewById(R.id.setting_push).setOnClickListener(v -> OfflinePushActivity.start(this));
        findViewById(R.id.setting_version).setOnClickListener(v -> checkVersion());
        findViewById(R.id.setting_logout).setOnClickListener(v -> new PromptDialog(this)
                .setTitle("确定退出登录？")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setOnButtonClickListener((dialog, confirm) -> {
                    if (confirm) {
                        // Only a confirmed press logs out; what logging out clears is left to
                        // LoginUtils.
                        LoginUtils.doLoginOut(this);
                    }
                }).show());
    }

    private void checkVersion() {
        getPresenter().getVersion(App.userBean.getToken(), "android", new ParamModel())
                .subscribe(new RxCallback<UpdateMessage>() {
                    @Override
                    public void onSuccess(UpdateMessage update) {
                        // An equal version counts as not newer, so when the server reports the
                        // installed version the user sees 已是最新版本 rather than the dialog.
                        if (!isNewer(update.getVersion(), versionName())) {
                            ToastUtil.s("已是最新版本");
                            return;
                        }
                        new PromptDialog(SettingActivity.this)
                                .setTitle("发现新版本 " + update.getVersion())
                                .setContent(update.getContent())
                                .setPositiveButton("立即更新")
                                .setNegativeButton("以后再说")
                                .setOnButtonClickListener((dialog, confirm) -> {
                                    if (confirm) {
                                        // The URL is handed to whatever app handles ACTION_VIEW
                                        // for it, typically a browser; nothing is downloaded
                                        // inside this screen.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Reads the versionName of this app's own package from PackageManager.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers, e.g. 1.10.0 is newer than 1.9.2.
     */
    static boolean isNewer(String latest, String current) {
        // split takes a regex, so the dot is escaped; an unescaped dot would match every
        // character.
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // Loops to the longer length and treats missing parts as 0, so 2.0 and 2.0.0 compare equal
        // and the method returns false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Each part has to be a plain integer; Integer.parseInt throws on anything else, such
            // as the part 0-beta.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                // The first differing part decides: 3.1.9 against 3.2.0 stops at 1 vs 2 and
                // returns false.
                return x > y;
            }
        }
        // All parts equal means the server version is not newer.
        return false;
    }
}
