/*
 * getIndexData builds a fixed-host data request from RetrofitClient's test service and wraps it
 * with NetworkTransformer bound to this presenter; the caller must subscribe for it to run.
 */
package com.velbevo.basedetect.ui.testMvp;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ImageBean;

import io.reactivex.Observable;

import java.util.List;

public class TestMvpPresenter extends BasePresenter {

    public Observable<List<ImageBean>> getIndexData() {
        return RetrofitClient.getTestService()
                .getData("http://203.0.113.1:12002")
                .compose(new NetworkTransformer<>(this));
    }
    public void switchBluetooth(){

    }
}
