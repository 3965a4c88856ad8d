// Stand-in for the softgarden base library (not served): a presenter that stands for its attached screen, so it can be handed to the network transformers.
package com.softgarden.baselibrary.base;

import android.content.Context;

import com.softgarden.baselibrary.network.ApiException;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class BasePresenter implements IBasePresenter, IBaseDisplay {

    protected IBaseDisplay mView;

    @Override
    public void attachView(IBaseDisplay view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public Context getContext() {
        return mView == null ? null : mView.getContext();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return mView == null ? null : mView.getBaseActivity();
    }

    @Override
    public void showProgressDialog() {
        if (mView != null) mView.showProgressDialog();
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        if (mView != null) mView.showProgressDialog(message);
    }

    @Override
    public void hideProgressDialog() {
        if (mView != null) mView.hideProgressDialog();
    }

    @Override
    public void showError(Throwable throwable) {
        if (mView != null) mView.showError(throwable);
    }

    @Override
    public void onApiException(ApiException e) {
        if (mView != null) mView.onApiException(e);
    }

    @Override
    public void onRequestFinish() {
        if (mView != null) mView.onRequestFinish();
    }

    @Override
    public void changeDayNightMode(boolean isDay) {
        if (mView != null) mView.changeDayNightMode(isDay);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return mView.bindToLifecycle();
    }
}
