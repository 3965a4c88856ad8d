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

/**
 * Each method only builds a request on the test service wrapped in GankNetworkTransformer bound to
 * this presenter; callers must subscribe to send it.
 */
public class DynamicPresenter extends BasePresenter {


    public Observable<ArrayList<Video>> getLqList(String url, String pageSize) {
        return RetrofitClient.getTestService()
                .getLqList(url, pageSize)
                .compose(new GankNetworkTransformer<ArrayList<Video>>(this));
    }


    public Observable<ArtistInfo> getArtistInfo(String id, ParamModel param) {
        return RetrofitClient.getTestService().getArtistInfo(id, param)
                .compose(new GankNetworkTransformer<ArtistInfo>(this));
    }

    public Observable<ArrayList<ListBean>> getDtList(String artistid, String type, ParamModel param) {
        return RetrofitClient.getTestService()
                .getDtList(artistid, type, param)
                .compose(new GankNetworkTransformer<ArrayList<ListBean>>(this));
    }

    public Observable<VideoInfo> getVideoInfo(String artist, ParamModel param) {
        return RetrofitClient.getTestService()
                .getVideoInfo(artist, param)
                .compose(new GankNetworkTransformer<VideoInfo>(this));
    }


    /**
     * The file travels as a multipart part; params is passed to the service unchanged.
     */
    public Observable<String> upload(String params, MultipartBody.Part file) {
        return RetrofitClient.getTestService()
                .upload(params, file)
                .compose(new GankNetworkTransformer<String>(this));

    }

    /**
     * Unlike upload, the video is sent as a raw RequestBody rather than a multipart part.
     */
    public Observable<String> uploadVideo(String params, RequestBody body) {
        return RetrofitClient.getTestService()
                .uploadVideo(params, body)
                .compose(new GankNetworkTransformer<String>(this));

    }

    public Observable<Wallet> putGift(String id, String count, ParamModel param) {
        return RetrofitClient.getTestService()
                .putGift(id, count, param)
                .compose(new GankNetworkTransformer<Wallet>(this));

    }

    public Observable<String> addConcern(String id, ParamModel param) {
        return RetrofitClient.getTestService()
                .addConcern(id, param)
                .compose(new GankNetworkTransformer<String>(this));

    }

    public Observable<String> addDzConcern(String id, String type, ParamModel param) {
        return RetrofitClient.getTestService()
                .addDzConcern(id, type, param)
                .compose(new GankNetworkTransformer<String>(this));

    }

    public Observable<String> getNum(String id) {
        return RetrofitClient.getTestService()
                .getNum(id)
                .compose(new GankNetworkTransformer<String>(this));

    }


    /**
     * The only call here that takes a token argument besides the ParamModel.
     */
    public Observable<NoticeInfo> getHangup(String id, ParamModel param, String token) {
        return RetrofitClient.getTestService()
                .getHangup(id, param, token)
                .compose(new GankNetworkTransformer<NoticeInfo>(this));

    }


    public Observable<ArrayList<Tree>> getTree() {
        return RetrofitClient.getTestService()
                .getTree().compose(new GankNetworkTransformer<ArrayList<Tree>>(this));
    }

    /**
     * Uses the base library's NetworkTransformer instead of GankNetworkTransformer, and subscribes
     * here itself; any error goes to showError.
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
