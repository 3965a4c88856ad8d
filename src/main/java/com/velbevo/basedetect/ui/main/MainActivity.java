/*
 * Main screen with four bottom tabs. initialize creates one fragment per tab id, adds all of them
 * hidden in a single transaction, shows the first and calls LoginUtils.doLogin with App.userBean.
 * A tab click matches the clicked view's id against TAB_IDS and calls showTab. showTab hides the
 * current fragment, shows the chosen one and marks only its tab as selected. The order of TAB_IDS
 * must match the cases in newTab's switch.
 */
package com.velbevo.basedetect.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.softgarden.baselibrary.base.BaseActivity;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.common.LoginUtils;
import com.velbevo.basedetect.ui.dynamic.CircleNewFragment;
import com.velbevo.basedetect.ui.home.HomeFragment;
import com.velbevo.basedetect.ui.message.fragment.MsgFragment;
import com.velbevo.basedetect.ui.user.UserFragment;

/**
 * 主页：底部标签切换首页、动态、消息、我的，进入时登录 IM
 */
public class MainActivity extends com.velbevo.basedetect.base.BaseActivity<MainPresenter> {
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_circle, R.id.main_tab_msg, R.id.main_tab_user};
    /**
     * Has the same length as TAB_IDS; fragments[i] belongs to the tab with id TAB_IDS[i].
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Stays -1 until the first showTab, which tells that call there is nothing to hide yet.
     */
    private int current = -1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected void initialize() {
        // Every tab's fragment is added at the start, so that each one's subscribers (the chat charge in
        // MsgFragment) are registered before its tab is first shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setOnClickListener(this);
            fragments[i] = newTab(i);
            transaction.add(R.id.main_container, fragments[i]).hide(fragments[i]);
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved; if
        // that happens, the transaction is not kept in the saved state.
        transaction.commitAllowingStateLoss();
        // Both transactions run through the same fragment manager in commit order, so this show
        // applies to fragments that are already added.
        showTab(0);
        LoginUtils.doLogin(this, App.userBean);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A view id that is not in TAB_IDS changes nothing.
            if (TAB_IDS[i] == view.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * The index must be 0 to 3; any other value returns null.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return CircleNewFragment.newInstance();
            case 2:
                return MsgFragment.newInstance();
            case 3:
                return UserFragment.newInstance();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        transaction.show(fragments[index]);
        transaction.commitAllowingStateLoss();
        // For example, showTab(2) selects main_tab_msg and deselects the other three tabs.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
    }
}
