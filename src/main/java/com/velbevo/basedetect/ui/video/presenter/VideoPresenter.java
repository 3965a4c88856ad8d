/*
 * Gives the video call screen one method per backend call on the test service. Most methods build
 * the Retrofit request, compose a GankNetworkTransformer tied to this presenter, and hand the
 * Observable back. Subscribing and handling the result are left to the caller. getData3 is the one
 * exception: it subscribes by itself through the plain NetworkTransformer, ignores the returned
 * list, and passes any error to showError.
 */
package com.velbevo.basedetect.ui.video.presenter;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.ConfigModel;
import com.velbevo.basedetect.bean.ExpenseInfo;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Tree;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/** 视频通话界面Presenter */
public class VideoPresenter extends BasePresenter {

    /** 上传文件 */
    public Observable<String> upload(String token, MultipartBody.Part file) {
        // The token and the multipart file part are passed on unchanged; the Observable emits the
        // String the transformer takes from the response.
        return RetrofitClient.getTestService().upload(token, file)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * Sends a gift described by the ParamModel body for the given id and type, and emits the
     * Wallet from the response to the caller.
     */
    public Observable<Wallet> putGift(String id, String type, ParamModel gift) {
        return RetrofitClient.getTestService().putGift(id,type,gift)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**获取人数*/
    public Observable<String>getNum(String id){
        return RetrofitClient.getTestService().getNum(id)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     * 关注用户
     */
    public Observable<String>addConcern(String id, ParamModel param){
        return RetrofitClient.getTestService().addConcern(id,param)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     * 获取充值列表
     */
    public Observable<ArrayList<ChargeInfo>>getWalletlist(String id,String type){
        return RetrofitClient.getTestService().getWalletlist(id,type)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * Submits a recharge request for the given id and type with the ParamModel body, and emits the
     * WxRecharge the server returns.
     */
    public Observable<WxRecharge>getRecharge(String id,String type,ParamModel param){
        return RetrofitClient.getTestService().getRecharge(id,type,param)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     *获取系统参数
     */
    public Observable<ConfigModel>getConfig(String type){
        return RetrofitClient.getTestService().getConfig(type)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     * 取消关注用户
     */
    public  Observable<String>cancelConcern(String id,String followId,ParamModel param){
        // Needs both the user's id and followId, the user being unfollowed, along with the
        // ParamModel body.
        return RetrofitClient.getTestService().cancelConcern(id,followId,param)
                .compose(new GankNetworkTransformer<>(this));
    }
    /**
     * 获取通知
     */
    public Observable<NoticeInfo>getThrough(String id,ParamModel param){
        return RetrofitClient.getTestService().getThrough(id,param)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * 消费明细
     */
    public Observable<ExpenseInfo>getExpense(String id,ParamModel param,String type){
        // Unlike most methods here, the body comes before type in the argument list; the order is
        // the same in the service call.
        return RetrofitClient.getTestService().getExpense(id,param,type)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     *获取挂断通知
     */
    public Observable<NoticeInfo>getHangup(String id,ParamModel param,String type){
        // Takes the same arguments in the same order as getExpense, but emits a NoticeInfo like
        // getThrough.
        return RetrofitClient.getTestService().getHangup(id,param,type)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * 获取Tree数据
     */
    public Observable<ArrayList<Tree>>getTree(){
        // Takes no arguments, so the request carries only what RetrofitClient's test service adds
        // itself.
        return RetrofitClient.getTestService().getTree()
                .compose(new GankNetworkTransformer<>(this));
    }

    /** 请求数据，结果不作处理 */
    public void getData3() {
        // Uses NetworkTransformer rather than GankNetworkTransformer and subscribes at once, so
        // calling this method starts the request with no Observable for the caller.
        RetrofitClient.getTestService().getData().compose(new NetworkTransformer<>(this))
                .subscribe(new Consumer<List<ImageBean>>() {
                    // Success does nothing with the list; only the error path, via showError, has
                    // any visible effect.
                    @Override
                    public void accept(List<ImageBean> result) throws Exception {

                    }
                }, e -> showError(e));
    }



    /** 获取钱包信息 */
    public Observable<Wallet> getWallet(String id,String token) {
        // Takes the user id and token and emits the Wallet for that user.
        return RetrofitClient.getTestService().getWallet(id,token)
                .compose(new GankNetworkTransformer<>(this));
    }
}
