/*
 * Wraps the process endpoints of the test service from RetrofitClient. Each Observable method
 * calls one endpoint and composes the result through a GankNetworkTransformer built with this
 * presenter, leaving the subscription to the caller. getProcess, getProcessDetail and
 * getProcessData take a type and id pair, with getProcessData adding a username, and
 * getProcessType takes no arguments. getData3 instead subscribes at once through
 * NetworkTransformer, with a Consumer for the list and an error lambda that passes failures to
 * showError.
 */
package com.velbevo.basedetect.ui.host;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.ProcessData;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.bean.ProcessType;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ProcessPresenter extends BasePresenter {

    public Observable<ArrayList<ProcessData>> getProcess(String type, String id) {

        return RetrofitClient.getTestService()
                .getProcess(type, id)
                .compose(new GankNetworkTransformer<ArrayList<ProcessData>>(this));
    }

    public Observable<ArrayList<ProcessType>> getProcessType() {

        return RetrofitClient.getTestService()
                .getProcessType()
                .compose(new GankNetworkTransformer<ArrayList<ProcessType>>(this));
    }

    public Observable<ArrayList<ProcessDetail>> getProcessDetail(String type, String id) {

        return RetrofitClient.getTestService()
                .getProcessDetail(type,id)
                .compose(new GankNetworkTransformer<ArrayList<ProcessDetail>>(this));
    }

    /**
     * Returns a plain String, unlike getProcess and getProcessDetail, which take the same type and
     * id but yield lists.
     */
    public Observable<String> getProcessData(String type, String id, String username) {

        return RetrofitClient.getTestService()
                .getProcessData(type,id,username)
                .compose(new GankNetworkTransformer<String>(this));
    }


    public void getData3() {

        // Subscribes inside the method, so the request runs on every call and nothing is returned;
        // errors go to showError.
        RetrofitClient.getTestService()
                .getData()
                .compose(new NetworkTransformer<List<ImageBean>>(this))
                .subscribe(new Consumer<List<ImageBean>>() {
                    @Override
                    public void accept(List<ImageBean> imageBeans) throws Exception {


                    }
                }, throwable -> showError(throwable));
    }
}
