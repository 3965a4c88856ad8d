/*
 * Abstract base fragment that puts a toolbar built by the subclass above its content and keeps
 * content clear of the status bar through ImmersionBar. onCreateView inflates getLayoutId() and
 * hands it to setSupportToolbar, which asks the abstract setToolbar hook for a builder and, when a
 * toolbar results, returns a vertical wrapper holding the toolbar then the content. onViewCreated
 * then binds views, looks up the status-bar placeholder and toolbar by id, and applies
 * fitsLayoutOverlap, which runs again on each configuration change.
 */
package com.velbevo.basedetect.base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.velbevo.basedetect.R;

public abstract class ToolbarFragment<P extends IBasePresenter> extends RefreshFragment<P> {

    protected Toolbar toolbar;
    protected View statusBarView;
    private BaseToolbar mBaseToolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View layoutView = inflater.inflate(getLayoutId(), container, false);
        View view = setSupportToolbar(layoutView);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view here is the root returned by onCreateView, so this binds the same tree again
        // and the new unbinder replaces the one stored there.
        unbinder = ButterKnife.bind(this, view);
        // Both lookups yield null when the layout has no such id; toolbar is a layout widget,
        // separate from mBaseToolbar.
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        fitsLayoutOverlap();
    }

    /****************************************** 以下为Toolbar处理 ********************************************/
    private View setSupportToolbar(View view) {
        // The builder arrives with white title and subtitle text; a subclass may change it or
        // return null for no toolbar.
        BaseToolbar.Builder toolbarBuilder = setToolbar(new BaseToolbar.Builder(getContext())
                .setSubTextColor(Color.WHITE)
                .setTitleTextColor(Color.WHITE));
        if (toolbarBuilder != null) {
            mBaseToolbar = toolbarBuilder.build();
        }
        if (mBaseToolbar != null) {
            // A vertical LinearLayout stacks the toolbar above the inflated layout and fills the
            // container, as the layout would. The returned view is this wrapper, not the layout
            // itself.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(mBaseToolbar);
            linearLayout.addView(view);
            return linearLayout;
        } else {
            return view;
        }
    }

    /**
     * Does nothing until a toolbar has been built, and showToolbar and hideToolbar behave the same
     * way.
     */
    public void setToolbar(int backgroundRes) {
        if (mBaseToolbar != null) mBaseToolbar.setBackgroundResource(backgroundRes);
    }

    public BaseToolbar getToolbar() {
        return mBaseToolbar;
    }

    public void showToolbar() {
        if (mBaseToolbar != null) mBaseToolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        if (mBaseToolbar != null) mBaseToolbar.setVisibility(View.GONE);
    }

    /* *************************************以下是对fragment的增，移除进行封装*************************************/

    public void forward(Fragment toFragment, boolean isHide) {
        // getId() is the id of the container this fragment sits in, so the new fragment goes there
        // under an unnamed back-stack entry.
        forward(getId(), toFragment, null, isHide);
    }

    public void forward(int containerId, Fragment toFragment, String addToBackStack, boolean isHide) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // hide plus add keeps this fragment and its view alive under the new one, while replace
        // removes every fragment in the container.
        if (isHide) {
            transaction.hide(this);
            transaction.add(containerId, toFragment);
        } else {
            transaction.replace(containerId, toFragment);
        }
        transaction.addToBackStack(addToBackStack);//添加回退栈
        // Does not throw after state is saved, but the transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void backward() {
        // Pops the newest entry asynchronously, undoing the last forward.
        getFragmentManager().popBackStack();
    }

    /* ***************************************以上是对fragment的增，移除进行封装***********************************/


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitsLayoutOverlap();
    }

    /**
     * 设置顶部有效区域，避免内容和状态栏重叠.
     */
    private void fitsLayoutOverlap() {
        // A placeholder view is sized to the status bar; otherwise the toolbar is offset as a
        // title bar.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    protected abstract BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbarBuilder);
}
