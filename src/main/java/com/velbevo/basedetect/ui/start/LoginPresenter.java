/*
 * Wraps the login-related service calls for the start screens. Most public methods get the test
 * service from RetrofitClient, call one endpoint with the caller's arguments unchanged, and apply
 * a GankNetworkTransformer built with this presenter. They return the Observable, and the caller
 * subscribes to it. getData3 differs: it subscribes on its own and applies NetworkTransformer
 * instead.
 */
package com.velbevo.basedetect.ui.start;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.User;
import com.velbevo.basedetect.dao.bean.GiftBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends BasePresenter {

    /**
     * Unlike the other methods, this one subscribes itself, uses NetworkTransformer rather than
     * GankNetworkTransformer, and hands any error to the presenter's showError.
     */
    public void getData3() {
        RetrofitClient.getTestService().getData()
                .compose(new NetworkTransformer<>(this))
                .subscribe(new Consumer<List<ImageBean>>() {
                               @Override
                               public void accept(List<ImageBean> photoBeans) throws Exception {

                               }
                           },
                        throwable -> showError(throwable)
                );
    }


    /**
     * 用户登录
     */
    public Observable<MyUserModel> getLogin(String originCode, ParamModel paramModel) {
        // The originCode and paramModel are passed straight to the service, so the caller
        // chooses the origin code.
        return RetrofitClient.getTestService().getLogin(originCode, paramModel)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * 自动登录
     */
    public Observable<MyUserModel> getAutoLogin(ParamModel paramModel) {
        // Same pattern as getLogin, but with no origin code, so the ParamModel is the only request
        // input.
        return RetrofitClient.getTestService().getAutoLogin(paramModel)
                .compose(new GankNetworkTransformer<>(this));
    }


    /**
     * 获取用户信息
     */
    public Observable<User> getUser(String token) {
        // The token is forwarded unchanged, with no null or empty check here.
        return RetrofitClient.getTestService().getUser(token)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * 三方登录
     */
    public Observable<MyUserModel> getThirdLogin(ParamModel paramModel) {
        // Takes only the ParamModel, like getAutoLogin. The caller decides which third-party
        // details it carries.
        return RetrofitClient.getTestService().getThirdLogin(paramModel)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * Returns the gift list in the ArrayList type declared by the service method. apiToken is
     * passed on as given.
     */
    public Observable<ArrayList<GiftBean>> getMyList(String apiToken) {
        return RetrofitClient.getTestService().getMyList(apiToken).compose(new GankNetworkTransformer<>(this));
    }

    /**
     * 用户使用登录码登录
     */
    public Observable<MyUserModel> getCodeLogin(String originCode, ParamModel paramModel) {
        // Like getLogin, the caller supplies the originCode for the code-based login.
        return RetrofitClient.getTestService().getCodeLogin(originCode,paramModel)
                .compose(new GankNetworkTransformer<>(this));
    }
}
