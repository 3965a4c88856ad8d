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

/**
 * Methods returning an Observable leave subscribing to the caller. Only getData and getData3
 * subscribe themselves, and they use NetworkTransformer instead of GankNetworkTransformer.
 */
public class SearchPresenter extends BasePresenter {

    public void getData() {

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
     * The uuid and the image part are passed straight through. The caller builds the multipart
     * part, including its form name and media type.
     */
    public Observable<String> upload(String uuid, MultipartBody.Part imgData) {
        return RetrofitClient.getTestService().upload(uuid, imgData)
                .compose(new GankNetworkTransformer<String>(this));
    }

    public Observable<HomeInfo> getHome(String id) {

        return RetrofitClient.getTestService()
                .getHome(id)
                .compose(new GankNetworkTransformer<HomeInfo>(this));
    }

    public Observable<HomeInfo> getHomeTc(String id) {

        return RetrofitClient.getTestService()
                .getHomeTc(id)
                .compose(new GankNetworkTransformer<HomeInfo>(this));
    }

    public Observable<String> getNum(String id) {

        return RetrofitClient.getTestService()
                .getNum(id)
                .compose(new GankNetworkTransformer<String>(this));
    }

    /**
     * The ParamModel carries the search filters. The uuid goes beside it as a separate argument to
     * the service call.
     */
    public Observable<ArrayList<HomeInfo.UserInfoBean>> getSearch(String uuid, ParamModel paramModel) {

        return RetrofitClient.getTestService()
                .getSearch(uuid, paramModel)
                .compose(new GankNetworkTransformer<ArrayList<HomeInfo.UserInfoBean>>(this));
    }

    public Observable<String> getCoordinate(ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getCoordinate(paramModel)
                .compose(new GankNetworkTransformer<String>(this));
    }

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


    /**
     * Here the error consumer is required. Without it, RxJava routes a failed request to
     * RxJavaPlugins.onError, which by default crashes the app instead of calling showError.
     */
    public void getData3() {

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
