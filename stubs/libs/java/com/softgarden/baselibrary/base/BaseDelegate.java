// Stand-in for the softgarden base library (not served): the screen helper behind the base activities (language, day/night mode, orientation, loading dialog, error toast).
package com.softgarden.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.Locale;

public class BaseDelegate {

    private final Activity mActivity;
    private LoadingDialog mLoadingDialog;

    public BaseDelegate(Activity activity) {
        mActivity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (BaseSPManager.isNightMode() && mActivity instanceof AppCompatActivity) {
            ((AppCompatActivity) mActivity).getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    public void onResume() {
        // a language chosen while this screen was in the background is applied when it comes back
        if (BaseSPManager.hasLanguage()
                && !isEqualsLanguage(mActivity.getResources().getConfiguration().locale, BaseSPManager.getLanguage())) {
            reload();
        }
    }

    /** Applies the chosen language (if one was chosen) to the context the screen is built on. */
    public Context attachBaseContext(Context newBase) {
        if (!BaseSPManager.hasLanguage()) {
            return newBase;
        }
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(BaseSPManager.getLanguage());
        return newBase.createConfigurationContext(configuration);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // nothing to redo: the chosen language stays in the base context built by attachBaseContext
    }

    public void setOrientationPortrait(boolean isPortrait) {
        mActivity.setRequestedOrientation(isPortrait
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void changeLanguage(Locale locale, boolean reload) {
        BaseSPManager.setLanguage(locale);
        if (reload) {
            reload();
        }
    }

    public boolean isEqualsLanguage(Locale oldLocale, Locale newLocale) {
        return oldLocale != null && newLocale != null
                && oldLocale.getLanguage().equals(newLocale.getLanguage())
                && oldLocale.getCountry().equals(newLocale.getCountry());
    }

    public void changeDayNightMode(boolean isDay) {
        BaseSPManager.setNightMode(!isDay);
        if (mActivity instanceof AppCompatActivity) {
            ((AppCompatActivity) mActivity).getDelegate().setLocalNightMode(
                    isDay ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        }
        reload();
    }

    public void reload() {
        mActivity.recreate();
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(CharSequence message) {
        if (mActivity.isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showError(Throwable throwable) {
        String message = throwable.getMessage();
        ToastUtil.s(message != null ? message : throwable.toString());
    }
}
