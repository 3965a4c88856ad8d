/*
 * Wraps the requests this presenter's views make for wallet, settings, version, profile and
 * feedback data. Each method except getData3 passes the user id and password, plus a ParamModel or
 * RequestBody where the call needs one, to the service from RetrofitClient.getTestService(). It
 * composes the result with a GankNetworkTransformer built from this presenter and returns the
 * Observable without subscribing, so the view chooses when the request runs. getData3 subscribes
 * on its own through the base library's NetworkTransformer and routes errors to showError.
 */
package com.velbevo.basedetect.ui.user.present;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.Disturb;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.PersonInfo;
import com.velbevo.basedetect.bean.SetModel;
import com.velbevo.basedetect.bean.SwInfo;
import com.velbevo.basedetect.bean.UpdateMessage;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter {
    /**
     * getWallet and getRecharge match the same-named methods in RechargePresenter, so a change to
     * either service signature must be made in both classes.
     */
    public Observable<Wallet> getWallet(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getWallet(userId, passWord)
                .compose(new GankNetworkTransformer<Wallet>(this));
    }
    public Observable<Disturb> getDisturb(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getDisturb(userId, passWord)
                .compose(new GankNetworkTransformer<Disturb>(this));
    }
    public Observable<WxRecharge> getRecharge(String userId, String passWord,ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getRecharge(userId, passWord,paramModel)
                .compose(new GankNetworkTransformer<WxRecharge>(this));
    }
    /**
     * The ParamModel is passed to the service as is; the emitted UpdateMessage is whatever that
     * call returns.
     */
    public Observable<UpdateMessage> getVersion(String userId, String passWord,ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getVersion(userId, passWord,paramModel)
                .compose(new GankNetworkTransformer<UpdateMessage>(this));
    }
    public Observable<PersonInfo> getMyInfo(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getMyInfo(userId,passWord)
                .compose(new GankNetworkTransformer<PersonInfo>(this));
    }
    public Observable<SwInfo> getSwInfo(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getSwInfo(userId,passWord)
                .compose(new GankNetworkTransformer<SwInfo>(this));
    }
    /**
     * userEdit and userAdvice return a String rather than a bean, so the caller reads only that
     * value from the stream.
     */
    public Observable<String> userEdit(String userId, String passWord,ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .userEdit(userId,passWord,paramModel)
                .compose(new GankNetworkTransformer<String>(this));
    }
    public Observable<SetModel> getKfSet(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getKfSet(userId, passWord)
                .compose(new GankNetworkTransformer<SetModel>(this));
    }
    public Observable<String> userAdvice(String userId, String passWord,ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .userAdvice(userId,passWord,paramModel)
                .compose(new GankNetworkTransformer<String>(this));
    }
    /**
     * Unlike userEdit, the caller builds the okhttp3 RequestBody, including its content type, and
     * it is forwarded without change.
     */
    public Observable<String> userEditTx(String userId, String passWord,RequestBody requestBody) {
        return RetrofitClient.getTestService()
                .userEditTx(userId,passWord,requestBody)
                .compose(new GankNetworkTransformer<String>(this));
    }
    /**
     * Subscribes immediately and discards the returned Disposable, so nothing here can cancel the
     * request; failures go to showError.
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
