// Stand-in for the softgarden base library (not served): the MVP base activity (layout, ButterKnife binding, presenter from the generic argument, loading dialog, error toast).
package com.softgarden.baselibrary.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.softgarden.baselibrary.network.ApiException;
import com.softgarden.baselibrary.utils.InstanceUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IBasePresenter> extends RxAppCompatActivity implements IBaseDisplay {

    public final String TAG = getClass().getSimpleName();

    private BaseDelegate mBaseDelegate;
    private P mPresenter;
    private Unbinder unbinder;

    private BaseDelegate getBaseDelegate() {
        if (mBaseDelegate == null) {
            mBaseDelegate = new BaseDelegate(this);
        }
        return mBaseDelegate;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(getBaseDelegate().attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseDelegate().onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initImmersionBar();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initialize();
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();

    /** Hook run once the layout is bound, before the presenter is made. */
    protected void initView() {
    }

    /** Hook for the status-bar setup, run once the layout is bound. */
    protected void initImmersionBar() {
    }

    /** The presenter named by this screen's generic argument, made with its no-arg constructor. */
    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && IBasePresenter.class.isAssignableFrom((Class<?>) argument)) {
                        return (P) InstanceUtil.getInstance((Class<?>) argument);
                    }
                }
            }
        }
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public BaseActivity<P> getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        getBaseDelegate().onResume();
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getBaseDelegate().onConfigurationChanged(newConfig);
    }

    public void setOrientationPortrait(boolean isPortrait) {
        getBaseDelegate().setOrientationPortrait(isPortrait);
    }

    /** Paints the window's status-bar background with the given drawable or colour resource. */
    public void changeStatusBar(int resId) {
        paintStatusBar(getWindow(), resId);
    }

    static void paintStatusBar(Window window, int resId) {
        int id = window.getContext().getResources().getIdentifier("statusBarBackground", "id", "android");
        if (id == 0) return;
        View statusBar = window.getDecorView().findViewById(id);
        if (statusBar != null) {
            statusBar.setBackgroundResource(resId);
        } else {
            // the decor adds its status-bar view on its first layout
            window.getDecorView().post(() -> {
                View bar = window.getDecorView().findViewById(id);
                if (bar != null) bar.setBackgroundResource(resId);
            });
        }
    }

    @Override
    public void changeDayNightMode(boolean isDay) {
        getBaseDelegate().changeDayNightMode(isDay);
    }

    @Override
    public void showProgressDialog() {
        getBaseDelegate().showProgressDialog();
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        getBaseDelegate().showProgressDialog(message);
    }

    @Override
    public void hideProgressDialog() {
        getBaseDelegate().hideProgressDialog();
    }

    @Override
    public void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            onApiException((ApiException) throwable);
        } else {
            getBaseDelegate().showError(throwable);
        }
    }

    @Override
    public void onApiException(ApiException e) {
        getBaseDelegate().showError(e);
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
