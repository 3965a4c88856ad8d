/*
 * Request methods for the main screen's tabs. Each one gets the service from
 * RetrofitClient.getTestService and calls the matching endpoint with the caller's token, plus an
 * origin code and parameters where the endpoint takes them. Each then composes a
 * GankNetworkTransformer bound to this presenter. The caller subscribes to the returned Observable
 * to receive the result.
 */
package com.velbevo.basedetect.ui.main;

import com.softgarden.baselibrary.base.BasePresenter;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ExpenseInfo;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Wallet;

import io.reactivex.Observable;

/**
 * 主页各标签页的请求
 */
public class MainPresenter extends BasePresenter {

    //推荐
    public Observable<HomeInfo> getHome(String apiToken) {
        // getHomeTc, getHomeXr and getHomeGz repeat this shape with their own endpoints; all four
        // return HomeInfo.
        return RetrofitClient.getTestService()
                .getHome(apiToken)
                .compose(new GankNetworkTransformer<>(this));
    }

    //同城
    public Observable<HomeInfo> getHomeTc(String apiToken) {
        return RetrofitClient.getTestService()
                .getHomeTc(apiToken)
                .compose(new GankNetworkTransformer<>(this));
    }

    //新人
    public Observable<HomeInfo> getHomeXr(String apiToken) {
        return RetrofitClient.getTestService()
                .getHomeXr(apiToken)
                .compose(new GankNetworkTransformer<>(this));
    }

    //关注
    public Observable<HomeInfo> getHomeGz(String apiToken) {
        return RetrofitClient.getTestService()
                .getHomeGz(apiToken)
                .compose(new GankNetworkTransformer<>(this));
    }

    //私聊扣费
    public Observable<ExpenseInfo> getChatRecharge(String apiToken, String originCode, ParamModel paramModel) {
        // The origin code and ParamModel are passed through unchanged, and the result comes back
        // as ExpenseInfo.
        return RetrofitClient.getTestService()
                .getChatRecharge(apiToken, originCode, paramModel)
                .compose(new GankNetworkTransformer<>(this));
    }

    //钱包
    public Observable<Wallet> getWallet(String apiToken, String originCode) {
        // Same token and origin-code pair as the chat charge, returning the user's Wallet.
        return RetrofitClient.getTestService()
                .getWallet(apiToken, originCode)
                .compose(new GankNetworkTransformer<>(this));
    }
}
