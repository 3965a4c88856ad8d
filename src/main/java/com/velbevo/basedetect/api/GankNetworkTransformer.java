/*
 * Turns a Retrofit stream of wrapped GankBaseBean responses into a stream of just their payload,
 * tied to a screen that implements IBaseDisplay. apply subscribes on the RxJava IO scheduler and
 * delivers results on the Android main thread. When the stream is subscribed it checks
 * connectivity and either cancels or shows a progress dialog. filterData then rejects responses
 * whose code is not "200", and checkInnerData unwraps data. Errors reach view.showError, and the
 * stream is bound to the view's lifecycle.
 */
package com.velbevo.basedetect.api;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.network.ApiException;
import com.softgarden.baselibrary.network.RxJava2NullException;
import com.softgarden.baselibrary.utils.NetworkUtil;
import com.velbevo.basedetect.bean.GankBaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class GankNetworkTransformer<T> implements ObservableTransformer<GankBaseBean<T>, T> {
    private IBaseDisplay mView;
    private boolean showLoading;

    public GankNetworkTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public GankNetworkTransformer(IBaseDisplay view, boolean showLoading) {
        if (view == null) {
            throw new RuntimeException("IBaseDisplay is not NULL");
        }
        this.mView = view;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<GankBaseBean<T>> upstream) {
        // Order matters here: doOnError sits after both map steps so it also sees the ApiException
        // and RxJava2NullException they throw.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    //判断当前网络状态
                    if (!NetworkUtil.isConnected(mView.getContext())) {
                        NetworkUtil.showNoNetWorkDialog(mView.getContext());
                        mView.onRequestFinish();
                        // Disposing inside doOnSubscribe cancels the chain before the request is
                        // sent, so no response or error is delivered for an offline attempt.
                        disposable.dispose();//显式调用 取消订阅
                    } else if (showLoading) {
                        mView.showProgressDialog();
                    }
                })
                .doFinally(() -> {
                    // doFinally runs on completion, on error and on dispose, so the dialog opened
                    // in doOnSubscribe is always closed.
                    if (showLoading) {mView.hideProgressDialog();}
                    mView.onRequestFinish();
                })
                .map(filterData())
                .map(checkInnerData())
                .doOnError(e -> {
                    //数据为空不提示错误
                    if (!(e instanceof RxJava2NullException)) {
                        mView.showError(e);
                    }
                })
                .compose(mView.bindToLifecycle());
    }

    /**
     * 过滤 code 不为 200 的响应，抛出带 msg 的异常
     */
    public Function<? super GankBaseBean<T>, GankBaseBean<T>> filterData() {
        return response -> {
            // A missing code is treated like any non-"200" code, and the error code is always 0.
            // For example, code "404" with msg "x" throws ApiException(0, "x"), while a null msg
            // falls back to the fixed failure text.
            if (response.code == null) {
                if (response.msg != null) {
                    throw new ApiException(0, response.msg);
                } else {
                    throw new ApiException(0, "请求失败");
                }
            } else if (!response.code.equals("200")) {
                if (response.msg != null) {
                    throw new ApiException(0, response.msg);
                } else {
                    throw new ApiException(0, "请求失败");
                }
            }
            return response;
        };
    }

    public Function<? super GankBaseBean<T>, T> checkInnerData() {
        return response -> {
            if (response.data == null) {
                // A null payload becomes RxJava2NullException, which the doOnError step
                // deliberately does not show to the user.
                throw new RxJava2NullException();
            }
            return response.data;
        };
    }
}
