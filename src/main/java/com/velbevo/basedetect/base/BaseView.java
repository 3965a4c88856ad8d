/*
 * Mosby MVP view contract for reporting completion, errors and progress.
 */
package com.velbevo.basedetect.base;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 数据统一操作，获取数据、显示加载界面或错误界面等
 */

public interface BaseView extends MvpView {

    void onCompleted();

    void onError(Throwable throwable);
    void showProgress();
}
