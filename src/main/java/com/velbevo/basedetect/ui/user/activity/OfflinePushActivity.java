/*
 * Settings screen whose two checkboxes mirror the boolean preferences "enabled_push" and
 * "video_push". initialize reads each value, defaulting to true when nothing is stored, and ticks
 * the box to match. Only then does it attach a listener that writes every change straight back
 * under the same key.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.ui.user.present.UserPresenter;
import com.velbevo.basedetect.utils.SPUtils;
import com.velbevo.basedetect.utils.StatusBarUtil;

public class OfflinePushActivity extends BaseActivity<UserPresenter> {


    /**
     * All three views are bound by ID through the view binding, so they are null until the layout
     * is bound.
     */
    Toolbar toolbar;
    CheckBox enabled_push_ck;
    CheckBox video_push_ck;

    public static void start(Context context) {
        Intent intent = new Intent(context, OfflinePushActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_push;
    }


    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initialize() {
        toolbar.setBackgroundResource(R.color.white);
        StatusBarUtil.setGradientColor(this, toolbar);
        //直播-直播喜欢收到推送开关
        boolean enabledPush = (boolean) SPUtils.get(getContext(), "enabled_push", true);
        // The box is set before its listener is attached, so restoring the saved state does not
        // write it back to preferences.
        enabled_push_ck.setChecked(enabledPush);
        enabled_push_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes on every toggle with no separate save step, so leaving the screen keeps
                // whatever was last chosen.
                SPUtils.put(getContext(),"enabled_push",isChecked);
            }
        });

        //视频-直播喜欢收到推送开关
        boolean videoPush = (boolean) SPUtils.get(getContext(), "video_push", true);
        // Uses the same read, tick, then listen order as the first box, under its own key.
        video_push_ck.setChecked(videoPush);
        video_push_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put(getContext(),"video_push",isChecked);
            }
        });
    }
}
