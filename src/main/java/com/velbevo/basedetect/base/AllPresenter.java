/*
 * Wraps backend requests for one screen as RxJava Observables tied to this presenter. Each method
 * takes the service from RetrofitClient.getTestService(), passes its arguments to the matching
 * call unchanged, and composes the result with a GankNetworkTransformer built from this presenter.
 * Those methods never subscribe: the caller gets the composed Observable and decides when, and
 * whether, to subscribe. getData3 is the exception: it composes with the library's
 * NetworkTransformer instead, subscribes itself, and sends any error to showError.
 */
package com.velbevo.basedetect.base;

import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.ConfigModel;
import com.velbevo.basedetect.bean.ExpenseInfo;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Tree;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;
import com.velbevo.basedetect.dao.bean.GiftBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Extends the library BasePresenter. Each transformer here is given this instance, and getData3
 * calls its inherited showError.
 */
public class AllPresenter extends com.softgarden.baselibrary.base.BasePresenter {

    /**
     * Most methods take the api token first and an origin code second. Both go to the service call
     * as given, with no check here for null or empty values.
     */
    public Observable<Wallet> getWallet(String apiToken, String originCode) {
        return RetrofitClient.getTestService()
                .getWallet(apiToken, originCode)
                .compose(new GankNetworkTransformer<>(this));
    }



    /**
     * Request bodies travel as a ParamModel that the caller fills in; this class neither builds
     * nor checks it.
     */
    public Observable<WxRecharge> getRecharge(String apiToken, String originCode, ParamModel model) {
        return RetrofitClient.getTestService()
                .getRecharge(apiToken, originCode, model)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     * The file arrives already wrapped as a multipart part, and only the token goes with it; no
     * origin code is sent.
     */
    public Observable<String> upload(String token, MultipartBody.Part file) {
        return RetrofitClient.getTestService()
                .upload(token, file)
                .compose(new GankNetworkTransformer<>(this));
    }
    public Observable<ArrayList<ChargeInfo>> getWalletlist(String apiToken, String originCode) {
        return RetrofitClient.getTestService()
                .getWalletlist(apiToken, originCode)
                .compose(new GankNetworkTransformer<>(this));
    }
    public Observable<String> pullBlack(String apiToken, String originCode,ParamModel model) {
        return RetrofitClient.getTestService()
                .pullBlack(apiToken, originCode,model)
                .compose(new GankNetworkTransformer<>(this));
    }
    public Observable<ExpenseInfo> getChatRecharge(String apiToken, String originCode,ParamModel model) {
        return RetrofitClient.getTestService()
                .getChatRecharge(apiToken, originCode,model)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     * Unlike cancelConcern, adding a follow sends no origin code, only the token and the model.
     */
    public Observable<String> addConcern(String apiToken,ParamModel model) {
        return RetrofitClient.getTestService()
                .addConcern(apiToken,model)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     * Sending a gift yields a Wallet, where the other actions here yield a String.
     */
    public Observable<Wallet> putGift(String apiToken, String originCode,ParamModel model) {
        return RetrofitClient.getTestService()
                .putGift(apiToken,originCode, model)
                .compose(new GankNetworkTransformer<>(this));
    }

    public Observable<String> cancelConcern(String apiToken, String originCode,ParamModel model) {
        return RetrofitClient.getTestService()
                .cancelConcern(apiToken,originCode, model)
                .compose(new GankNetworkTransformer<>(this));
    }
    // 获取礼物列表
    public Observable<ArrayList<GiftBean>> getList(String apiToken) {
        return RetrofitClient.getTestService()
                .getList(apiToken)
                .compose(new GankNetworkTransformer<ArrayList<GiftBean>>(this));
    }

    // 获取艺术家信息
    public Observable<ArtistInfo> getArtistInfo(String apiToken, ParamModel model) {
        return RetrofitClient.getTestService()
                .getArtistInfo(apiToken, model)
                .compose(new GankNetworkTransformer<ArtistInfo>(this));
    }

    // 获取配置信息
    public Observable<ConfigModel> getConfig(String apiToken) {
        return RetrofitClient.getTestService()
                .getConfig(apiToken)
                .compose(new GankNetworkTransformer<ConfigModel>(this));
    }

    // 获取视频信息
    public Observable<VideoInfo> getVideoInfo(String apiToken,ParamModel model) {
        return RetrofitClient.getTestService()
                .getVideoInfo(apiToken,model)
                .compose(new GankNetworkTransformer<VideoInfo>(this));
    }

    /**
     * This one takes only a ParamModel, with no separate apiToken argument.
     */
    public Observable<NoticeInfo> getCountry(ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getCountry(paramModel)
                .compose(new GankNetworkTransformer<NoticeInfo>(this));
    }

    /**
     * Takes no token or model, so nothing from the caller reaches this request.
     */
    public Observable<ArrayList<Tree>> getTree() {
        return RetrofitClient.getTestService()
                .getTree()
                .compose(new GankNetworkTransformer<ArrayList<Tree>>(this));
    }

    /**
     * Fires the request at once instead of returning it, so the caller gets no Observable to
     * subscribe to. The emitted list goes to the consumer below, and a failure goes to the
     * inherited showError.
     */
    public void getData3() {
        RetrofitClient.getTestService().getData()
                .compose(new NetworkTransformer<List<ImageBean>>(this))
                .subscribe(new Consumer<List<ImageBean>>() {
                    @Override
                    public void accept(List<ImageBean> imageBeans) throws Exception {
                    }
                }, throwable -> {showError(throwable);});
    }
}
