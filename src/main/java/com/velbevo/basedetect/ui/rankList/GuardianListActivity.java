/*
 * A portrait-locked screen whose toolbar gets a gradient background and whose navigation button
 * finishes the activity. Its toolbar, button and info text fields are filled by
 * GuardianListActivity_ViewBinding, which also routes the button's clicks to onClick, where a
 * ShowOpenGuardianPop is built. The activity registers with the default EventBus in initialize and
 * unregisters in onDestroy, receiving MessageMyEvent on the main thread in between.
 */
package com.velbevo.basedetect.ui.rankList;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.ui.host.ProcessPresenter;
import com.velbevo.basedetect.ui.rankList.adapter.FragAdapter;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.widget.ShowOpenGuardianPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  守护排行榜
 */
public class GuardianListActivity extends BaseActivity<ProcessPresenter> {

    Button btn_open_guardian;
    TextView guardian_info_text;
    Toolbar toolbar;

    private ArrayList<BaseFragment> fragments;
    private List<String> titleList;
    private FragAdapter mFragAdapter;
    /**
     * Starts this activity with a plain explicit Intent that carries no extras.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, GuardianListActivity.class));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guardian;
    }

    @Override
    protected void initialize() {
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        // Paired with the unregister in onDestroy; EventBus refuses to register a class with no
        // @Subscribe method, which onShowMessageEvent supplies.
        EventBus.getDefault().register(this);
        setOrientationPortrait(true);

        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to the destroyed activity and
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the debounced listener set in GuardianListActivity_ViewBinding; ids other
     * than the guardian button fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_guardian:
                //开通守护
                ShowOpenGuardianPop showGuardianPop = new ShowOpenGuardianPop(getContext(), btn_open_guardian);
                break;
        }
    }


    /**
     * The body is empty, so MessageMyEvent posts, such as those from the rank adapters, have no
     * effect on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {

    }

    /**
     * Both buttons run the same listener body, since isPositive is never checked.
     */
    private void showPromptDialog() {
        new PromptDialog(this)
                .setTitle("标题")
                .setContent("内容")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean isPositive) {
                        ToastUtil.s("dianji");
                    }
                })
                .show();
    }

}
