/*
 * Exposes this screen's network calls as RxJava Observables. Each typed method gets the service
 * from RetrofitClient.getTestService(), passes its arguments through unchanged and in the same
 * order, and composes a GankNetworkTransformer built with this presenter. None of those methods
 * subscribes, so a caller receives nothing until it subscribes to the returned stream. getData3
 * alone differs: it uses NetworkTransformer instead and subscribes by itself, sending failures to
 * showError.
 */
package com.velbevo.basedetect.ui.dynamic.presenter;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Tree;
import com.velbevo.basedetect.bean.Video;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.Wallet;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DynamicPresenter extends BasePresenter {


    /**
     * The generic type given to the transformer must match the element type of the service call,
     * here ArrayList<Video>, or the compose call will not compile.
     */
    public Observable<ArrayList<Video>> getLqList(String apiToken, String originCode) {
        return RetrofitClient.getTestService()
                .getLqList(apiToken, originCode)
                .compose(new GankNetworkTransformer<ArrayList<Video>>(this));
    }


    public Observable<ArtistInfo> getArtistInfo(String apiToken, ParamModel param) {
        return RetrofitClient.getTestService().getArtistInfo(apiToken, param)
                .compose(new GankNetworkTransformer<ArtistInfo>(this));
    }

    /**
     * Takes the token, then the origin code, then the ParamModel; getHangup below takes the last
     * two in the opposite order, so check the service signature before reusing either pattern.
     */
    public Observable<ArrayList<ListBean>> getDtList(String apiToken, String originCode, ParamModel param) {
        return RetrofitClient.getTestService()
                .getDtList(apiToken, originCode, param)
                .compose(new GankNetworkTransformer<ArrayList<ListBean>>(this));
    }

    public Observable<VideoInfo> getVideoInfo(String apiToken, ParamModel param) {
        return RetrofitClient.getTestService()
                .getVideoInfo(apiToken, param)
                .compose(new GankNetworkTransformer<VideoInfo>(this));
    }


    /**
     * The file travels as a multipart part; token is passed to the service unchanged.
     */
    public Observable<String> upload(String token, MultipartBody.Part file) {
        return RetrofitClient.getTestService()
                .upload(token, file)
                .compose(new GankNetworkTransformer<String>(this));

    }

    /**
     * Sends a raw RequestBody rather than a MultipartBody.Part, so the caller builds the whole
     * body, including its media type.
     */
    public Observable<String> uploadVideo(String apiToken, RequestBody body) {
        return RetrofitClient.getTestService()
                .uploadVideo(apiToken, body)
                .compose(new GankNetworkTransformer<String>(this));

    }

    /**
     * Unlike most calls here, this one emits a Wallet rather than a String, typed through the
     * transformer's generic argument.
     */
    public Observable<Wallet> putGift(String apiToken, String originCode, ParamModel param) {
        return RetrofitClient.getTestService()
                .putGift(apiToken, originCode, param)
                .compose(new GankNetworkTransformer<Wallet>(this));

    }

    public Observable<String> addConcern(String apiToken, ParamModel param) {
        return RetrofitClient.getTestService()
                .addConcern(apiToken, param)
                .compose(new GankNetworkTransformer<String>(this));

    }

    public Observable<String> addDzConcern(String apiToken, String originCode, ParamModel param) {
        return RetrofitClient.getTestService()
                .addDzConcern(apiToken, originCode, param)
                .compose(new GankNetworkTransformer<String>(this));

    }

    /**
     * Needs only the token; no ParamModel or origin code is sent.
     */
    public Observable<String> getNum(String token) {
        return RetrofitClient.getTestService()
                .getNum(token)
                .compose(new GankNetworkTransformer<String>(this));

    }


    /**
     * The only call here that takes the origin code after the ParamModel.
     */
    public Observable<NoticeInfo> getHangup(String apiToken, ParamModel param, String originCode) {
        return RetrofitClient.getTestService()
                .getHangup(apiToken, param, originCode)
                .compose(new GankNetworkTransformer<NoticeInfo>(this));

    }


    /**
     * Takes no arguments at all, so this method passes no token to the service.
     */
    public Observable<ArrayList<Tree>> getTree() {
        return RetrofitClient.getTestService()
                .getTree().compose(new GankNetworkTransformer<ArrayList<Tree>>(this));
    }

    /**
     * Subscribes immediately instead of returning a stream, so callers cannot observe the result;
     * any error goes to showError, inherited from BasePresenter.
     */
    public void getData3() {
        RetrofitClient.getTestService().getData()
                .compose(new NetworkTransformer<List<ImageBean>>(this))
                .subscribe(new Consumer<List<ImageBean>>() {
                    @Override
                    public void accept(List<ImageBean> bean) throws Exception {

                    }
                }, throwable -> showError(throwable));
    }
}
