// Stand-in for the softgarden base library (not served): an Observer that hands each result to onSuccess (errors are already shown by the network transformers).
package com.softgarden.baselibrary.network;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onError(Throwable e) {
        Log.w("RxCallback", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
