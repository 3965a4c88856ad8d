/*
 * Wraps the backend requests this presenter's views need. Each public method except getData3
 * forwards the user id and password, plus any request model, to the service from
 * RetrofitClient.getTestService(). It composes the result with a GankNetworkTransformer built from
 * this presenter and returns the Observable without subscribing. The caller therefore decides when
 * to subscribe and how to handle the emitted value or error. getData3 differs: it subscribes
 * itself, uses the base library's NetworkTransformer instead and routes failures to the inherited
 * showError.
 */
package com.velbevo.basedetect.ui.user.present;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.AttentionInfo;
import com.velbevo.basedetect.bean.BlackInfo;
import com.velbevo.basedetect.bean.GiftPayBean;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.ParamMyModel;
import com.velbevo.basedetect.bean.ProcessData;
import com.velbevo.basedetect.bean.ProcessDetail;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AttentionPresenter extends BasePresenter {
    /**
     * The transformer's type argument must match what the service method emits, here a list of
     * ProcessData, or the compose call will not compile; every method below keeps the same
     * pairing.
     */
    public Observable<ArrayList<ProcessData>> getProcess(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getProcess(userId, passWord)
                .compose(new GankNetworkTransformer<ArrayList<ProcessData>>(this));
    }

    /**
     * ParamMyModel is passed through untouched as the third argument, so the service signature
     * decides how it is sent.
     */
    public Observable<ArrayList<AttentionInfo>> getAttention(String userId,
                                                             String passWord,
                                                             ParamMyModel myModel) {
        return RetrofitClient.getTestService()
                .getAttention(userId,passWord,myModel)
                .compose(new GankNetworkTransformer<ArrayList<AttentionInfo>>(this));
    }
    /**
     * A String result instead of a bean; cancelBlack below follows the same shape with the same
     * ParamModel argument.
     */
    public Observable<String> cancelConcern(String userId,
                                                             String passWord,
                                                             ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .cancelConcern(userId,passWord,paramModel)
                .compose(new GankNetworkTransformer<String>(this));
    }
    /**
     * Only the credentials go to the service here; there is no request model.
     */
    public Observable<ArrayList<BlackInfo>> getBlackList(String userId,
                                          String passWord) {
        return RetrofitClient.getTestService()
                .getBlackList(userId,passWord)
                .compose(new GankNetworkTransformer<ArrayList<BlackInfo>>(this));
    }
    public Observable<ArrayList<GiftPayBean>> getPayList(String userId,
                                                               String passWord,
                                                         ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getPayList(userId,passWord,paramModel)
                .compose(new GankNetworkTransformer<ArrayList<GiftPayBean>>(this));
    }
    public Observable<String> cancelBlack(String userId,
                                          String passWord,
                                          ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .cancelBlack(userId,passWord,paramModel)
                .compose(new GankNetworkTransformer<String>(this));
    }
    /**
     * Takes the credentials only, unlike getProcessData below, which also needs a device number.
     */
    public Observable<ArrayList<ProcessDetail>> getProcessDetail(String userId,
                                          String passWord) {
        return RetrofitClient.getTestService()
                .getProcessDetail(userId,passWord)
                .compose(new GankNetworkTransformer<ArrayList<ProcessDetail>>(this));
    }
    /**
     * deviceNo is a plain String passed as is, with no check for null or empty before the request
     * is built.
     */
    public Observable<String> getProcessData(String userId,
                                                         String passWord,
                                                         String deviceNo) {
        return RetrofitClient.getTestService()
                .getProcessData(userId,passWord,deviceNo)
                .compose(new GankNetworkTransformer<String>(this));
    }
    /**
     * Subscribes at once instead of returning the stream, and the Disposable that subscribe
     * returns is dropped, so no caller can cancel this request.
     */
    public void getData3(){

        RetrofitClient.getTestService()
                .getData()
                .compose(new NetworkTransformer<List<ImageBean>>(this))
                .subscribe(new Consumer<List<ImageBean>>() {
                    @Override
                    public void accept(List<ImageBean> imageBeen) throws Exception {

                    }
                },throwable -> showError(throwable));
    }
}
