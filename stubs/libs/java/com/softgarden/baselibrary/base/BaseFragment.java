// Stand-in for the softgarden base library (not served): the MVP base fragment (layout, ButterKnife binding, presenter from the generic argument, loading dialog, error toast).
package com.softgarden.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.network.ApiException;
import com.softgarden.baselibrary.utils.InstanceUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends IBasePresenter> extends RxFragment implements IBaseDisplay {

    protected Context mContext;
    protected Unbinder unbinder;
    private P mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        initialize();
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();

    /** The presenter named by this fragment's generic argument, made with its no-arg constructor. */
    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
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

    @Override
    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    /** Paints the host window's status-bar background with the given drawable or colour resource. */
    public void changeStatusBar(int resId) {
        if (getActivity() != null) {
            BaseActivity.paintStatusBar(getActivity().getWindow(), resId);
        }
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            onApiException((ApiException) throwable);
        } else {
            String message = throwable.getMessage();
            ToastUtil.s(message != null ? message : throwable.toString());
        }
    }

    @Override
    public void onApiException(ApiException e) {
        ToastUtil.s(e.getMessage());
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void changeDayNightMode(boolean isDay) {
        if (getBaseActivity() != null) {
            getBaseActivity().changeDayNightMode(isDay);
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
