/*
 * Wraps the requests this presenter's views make for wallet data and recharges. Each method except
 * getData3 forwards the user id and password to the service from RetrofitClient.getTestService(),
 * with a ParamModel only for getRecharge. It composes the result with a GankNetworkTransformer
 * built from this presenter and returns it for the caller to subscribe to. getData3 instead
 * subscribes itself through the base library's NetworkTransformer and sends errors to showError.
 */
package com.velbevo.basedetect.ui.user.present;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.RechargeDetail;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RechargePresenter extends BasePresenter {
    /**
     * getWallet and getRecharge repeat the methods of the same name in UserPresenter, so a change
     * to either service signature must be made in both classes.
     */
    public Observable<Wallet> getWallet(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getWallet(userId, passWord)
                .compose(new GankNetworkTransformer<Wallet>(this));
    }
    public Observable<ArrayList<ChargeInfo>> getWalletlist(String userId, String passWord) {
        return RetrofitClient.getTestService()
                .getWalletlist(userId, passWord)
                .compose(new GankNetworkTransformer<ArrayList<ChargeInfo>>(this));
    }

    /**
     * The ParamModel is handed to the service unchanged; the emitted WxRecharge is whatever that
     * call returns.
     */
    public Observable<WxRecharge> getRecharge(String userId, String passWord, ParamModel paramModel) {
        return RetrofitClient.getTestService()
                .getRecharge(userId, passWord,paramModel)
                .compose(new GankNetworkTransformer<WxRecharge>(this));
    }

    public Observable<ArrayList<RechargeDetail>> getReDetail(String userId,
                                                               String passWord) {
        return RetrofitClient.getTestService()
                .getReDetail(userId,passWord)
                .compose(new GankNetworkTransformer<ArrayList<RechargeDetail>>(this));
    }
    /**
     * The Disposable returned by subscribe is not kept, so the request cannot be cancelled from
     * here.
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
