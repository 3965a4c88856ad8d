/*
 * Shows the splash layout for one second. It then opens the guide on first run, or the login
 * screen once GuideActivity has stored KEY_GUIDE_SHOWN, and finishes itself.
 */
package com.velbevo.basedetect.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.utils.SPUtils;

/**
 * 启动页：首次启动进入引导页，否则进入登录页（有保存的登录信息时登录页自动登录）
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Shared with GuideActivity, which writes it; both must use the same key.
     */
    public static final String KEY_GUIDE_SHOWN = "guide_shown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The Handler posts to the main looper, and the Runnable runs after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads false when the key was never written, so a fresh install goes to
                // GuideActivity.
                boolean guideShown = (boolean) SPUtils.get(SplashActivity.this, KEY_GUIDE_SHOWN, false);
                startActivity(new Intent(SplashActivity.this, guideShown ? LoginActivity.class : GuideActivity.class));
                finish();
            }
        }, 1000);
    }
}
