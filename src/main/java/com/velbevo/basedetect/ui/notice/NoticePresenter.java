/*
 * Builds request streams for the notice screen from the service returned by
 * RetrofitClient.getTestService. getNotice, getCountry and getTree return Observables composed
 * with a GankNetworkTransformer bound to this presenter, and leave subscribing to the caller.
 */
package com.velbevo.basedetect.ui.notice;

import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.velbevo.basedetect.api.GankNetworkTransformer;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Tree;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NoticePresenter extends BasePresenter {
    // 获取今日更新
    public Observable<NoticeInfo> getNotice(ParamModel params) {
        return RetrofitClient.getTestService()
                .getNotice(params)
                .compose(new GankNetworkTransformer<>(this));
    }

    /**
     * Takes the same parameter type and returns the same result type as getNotice, but calls a
     * different service method.
     */
    public Observable<NoticeInfo> getCountry(ParamModel params) {
        return RetrofitClient.getTestService()
                .getCountry(params)
                .compose(new GankNetworkTransformer<>(this));
    }

    // 获取文件夹树状结构
    public Observable<ArrayList<Tree>> getTree() {
        return RetrofitClient.getTestService()
                .getTree()
                .compose(new GankNetworkTransformer<>(this));
    }


    /**
     * Unlike the other methods it subscribes itself, through the library NetworkTransformer. The
     * image list is discarded and any failure is passed to showError.
     */
    public void getData3() {
        RetrofitClient.getTestService()
                .getData()
                .compose(new NetworkTransformer<List<ImageBean>>(this))
                .subscribe(imageBeans -> {

                }, throwable -> showError(throwable));
    }
}
