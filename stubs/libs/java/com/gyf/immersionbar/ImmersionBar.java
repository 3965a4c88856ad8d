// Stand-in for gyf ImmersionBar 3.x (not served): a transparent status bar the content draws under, with title bars padded and status-bar views sized to stay clear of it.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    // title bars already padded, so a second call does not pad them twice
    private static final Map<View, Boolean> sPadded = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private final Activity mActivity;
    private View mTitleBar;
    private boolean mKeyboardEnable;
    private int mNavigationBarColorRes;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    /** The navigation bar never shows or hides here, so the listener is never called. */
    public ImmersionBar setOnNavigationBarListener(OnNavigationBarListener listener) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        mNavigationBarColorRes = colorRes;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (mNavigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorRes));
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (mTitleBar != null) {
            padTitleBar(mActivity, mTitleBar);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    /** Makes each view exactly as tall as the status bar. */
    public static void setStatusBarView(Fragment fragment, View... views) {
        if (fragment.getActivity() == null) return;
        int height = getStatusBarHeight(fragment.getActivity());
        for (View view : views) {
            if (view == null) continue;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
            view.setLayoutParams(params);
        }
    }

    /** Moves each title bar's content below the status bar. */
    public static void setTitleBar(Fragment fragment, View... views) {
        if (fragment.getActivity() == null) return;
        for (View view : views) {
            if (view != null) padTitleBar(fragment.getActivity(), view);
        }
    }

    private static void padTitleBar(Activity activity, View view) {
        if (sPadded.containsKey(view)) return;
        sPadded.put(view, Boolean.TRUE);
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A title bar whose height is wrap_content or match_parent keeps that height here and only
        // gains top padding, whereas ImmersionBar measures such a bar after layout and adds the
        // status bar height to it.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
