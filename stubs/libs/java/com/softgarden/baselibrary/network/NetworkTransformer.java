// Stand-in for the softgarden base library (not served): unwraps a BaseBean response on the main thread, with the loading dialog, the no-network prompt, error display and lifecycle binding of the given display.
package com.softgarden.baselibrary.network;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetworkTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    private static final int SUCCESS = 200;

    private final IBaseDisplay mView;

    public NetworkTransformer(IBaseDisplay view) {
        if (view == null) {
            throw new IllegalArgumentException("IBaseDisplay must not be null");
        }
        mView = view;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!NetworkUtil.isConnected(mView.getContext())) {
                        NetworkUtil.showNoNetWorkDialog(mView.getContext());
                        mView.onRequestFinish();
                        disposable.dispose();
                    } else {
                        mView.showProgressDialog();
                    }
                })
                .doFinally(() -> {
                    mView.hideProgressDialog();
                    mView.onRequestFinish();
                })
                .map(response -> {
                    if (response.code != SUCCESS) {
                        throw new ApiException(response.code, response.msg != null ? response.msg : "request failed");
                    }
                    if (response.data == null) {
                        throw new RxJava2NullException();
                    }
                    return response.data;
                })
                .doOnError(e -> {
                    if (!(e instanceof RxJava2NullException)) {
                        mView.showError(e);
                    }
                })
                .compose(mView.<T>bindToLifecycle());
    }
}
