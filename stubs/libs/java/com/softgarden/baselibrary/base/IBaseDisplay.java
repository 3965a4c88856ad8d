// Stand-in for the softgarden base library (not served): what a screen (or a presenter on its behalf) shows while a request runs.
package com.softgarden.baselibrary.base;

import android.content.Context;

import com.softgarden.baselibrary.network.ApiException;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseDisplay {

    Context getContext();

    BaseActivity getBaseActivity();

    void showProgressDialog();

    void showProgressDialog(CharSequence message);

    void hideProgressDialog();

    void showError(Throwable throwable);

    void onApiException(ApiException e);

    void onRequestFinish();

    void changeDayNightMode(boolean isDay);

    <T> LifecycleTransformer<T> bindToLifecycle();
}
