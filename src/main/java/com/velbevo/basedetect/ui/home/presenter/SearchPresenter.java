/*
 * Wraps calls on the test service from RetrofitClient: each method fetches the service, calls one
 * endpoint with its arguments and composes the result through a transformer built with this
 * presenter. Methods that return an Observable leave subscribing to the caller. getData and
 * getData3 subscribe themselves, the first with an RxCallback and the second with a success
 * Consumer plus an error lambda that hands failures to showError. Endpoints whose result is
 * returned go through GankNetworkTransformer, while the two self-subscribing methods use
 * NetworkTransformer from the base library.
 */
package com.velbevo.basedetect.ui.home.presenter;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.softgarden.baselibrary.network.RxCallback;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Tree;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class SearchPresenter extends BasePresenter {

    public void getData() {

        // Subscribes inside the method, so the request starts when getData is called, and the
        // result goes to the RxCallback rather than back to the caller, since the method returns
        // void.
        RetrofitClient.getTestService()
                .getData()
                .compose(new NetworkTransformer<List<ImageBean>>(this))
                .subscribe(new RxCallback<List<ImageBean>>() {
                    @Override
                    public void onSuccess(List<ImageBean> response) {

                    }
                });
    }

    /**
     * The token and the image part are passed straight through. The caller builds the multipart
     * part, including its form name and media type.
     */
    public Observable<String> upload(String token, MultipartBody.Part imgData) {
        return RetrofitClient.getTestService().upload(token, imgData)
                .compose(new GankNetworkTransformer<String>(this));
    }

    public Observable<HomeInfo> getHome(String apiToken) {

        return RetrofitClient.getTestService()
                .getHome(apiToken)
                .compose(new GankNetworkTransformer<HomeInfo>(this));
    }

    /**
     * Same shape and result type as getHome, but it calls the getHomeTc endpoint of the service.
     */
    public Observable<HomeInfo> getHomeTc(String apiToken) {

        return RetrofitClient.getTestService()
                .getHomeTc(apiToken)
                .compose(new GankNetworkTransformer<HomeInfo>(this));
    }

    /**
     * The count arrives as a String, so any parsing is left to the subscriber.
     */
    public Observable<String> getNum(String token) {

        return RetrofitClient.getTestService()
                .getNum(token)
                .compose(new GankNetworkTransformer<String>(this));
    }

    /**
     * The ParamModel carries the search filters. The token goes beside it as a separate argument to
     * the service call.
     */
    public Observable<ArrayList<HomeInfo.UserInfoBean>> getSearch(String apiToken, ParamModel paramModel) {

        return RetrofitClient.getTestService()
                .getSearch(apiToken, paramModel)
                .compose(new GankNetworkTransformer<ArrayList<HomeInfo.UserInfoBean>>(this));
    }

    /**
     * Unlike getSearch, no token is passed here; only the ParamModel goes to the service.
     */
    public Observable<String> getCoordinate(ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getCoordinate(paramModel)
                .compose(new GankNetworkTransformer<String>(this));
    }

    /**
     * Takes the same ParamModel type as getCoordinate but yields a NoticeInfo instead of a String.
     */
    public Observable<NoticeInfo> getCountry(ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getCountry(paramModel)
                .compose(new GankNetworkTransformer<NoticeInfo>(this));
    }

    public Observable<ArrayList<Tree>> getTree() {
        return RetrofitClient.getTestService()
                .getTree()
                .compose(new GankNetworkTransformer<ArrayList<Tree>>(this));
    }


    public void getData3() {

        // Same request and transformer as getData, but subscribed with a Consumer pair. The second
        // argument routes any error to showError from BasePresenter, so a failure is handled here
        // instead of reaching RxJava's global error handler.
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
