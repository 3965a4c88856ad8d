/*
 * Wraps the account calls of the test service: registration, password login, code login and user
 * lookup each build a request from RetrofitClient.getTestService() and return it through a
 * GankNetworkTransformer given this presenter, leaving the subscribing to the caller. getData3
 * instead subscribes by itself, using NetworkTransformer and passing failures to showError.
 */
package com.velbevo.basedetect.ui.start.present;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.User;
import com.velbevo.basedetect.bean.UserBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RegistPresenter extends BasePresenter {
    //注册
    public Observable<UserBean> getRegist(ParamModel paramModel) {
        // The returned chain is not subscribed here, so the request only runs once the caller
        // subscribes to it.
        return RetrofitClient.getTestService()
                .getRegist(paramModel)
                .compose(new GankNetworkTransformer<>(this));

    }

    //密码登录
    public Observable<String> getPassword(ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getPassword(paramModel)
                .compose(new GankNetworkTransformer<>(this));

    }
    //验证码登陆

    public Observable<MyUserModel> getCodeLogin(String originCode,ParamModel paramModel) {
        // originCode is handed to the service as its own argument, next to paramModel, not inside
        // it.
        return RetrofitClient.getTestService()
                .getCodeLogin(originCode,paramModel)
                .compose(new GankNetworkTransformer<>(this));

    }


    //查看用户信息
    public Observable<User> getUser(String token) {
        return RetrofitClient.getTestService()
                .getUser(token)
                .compose(new GankNetworkTransformer<>(this));

    }

    public void getData3() {
        // Unlike the methods above, this one uses NetworkTransformer and subscribes here, so the
        // caller gets no Observable and errors end in showError.
        RetrofitClient.getTestService()
                .getData()
                .compose(new NetworkTransformer<>(this))
                .subscribe(new Consumer<List<ImageBean>>() {
                    @Override
                    public void accept(List<ImageBean> beans) throws Exception {

                    }
                }, e -> showError(e));
    }


}
