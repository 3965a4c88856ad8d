/*
 * Loads the user's attention list and shows it with a fresh adapter on every load: from lazyLoad
 * on the first showing and from onUserVisible on later ones. Rows signal an unfollow through
 * EventBus. onShowMessageEvent acts only on "attention" events, and only while this fragment is
 * the visible one. It calls cancelConcern with the artist id taken from the event's flag, toasts
 * the server's reply and reloads. Subclasses change only the adapter, through newAdapter.
 */
package com.velbevo.basedetect.ui.rankList.fragment;

import android.support.v7.widget.RecyclerView;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshFragment;
import com.velbevo.basedetect.bean.AttentionInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.ParamMyModel;
import com.velbevo.basedetect.ui.rankList.adapter.DayRankAdapter;
import com.velbevo.basedetect.ui.user.present.AttentionPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 日榜：关注列表的行，点行上的“已关注”取消关注后重新加载
 */
public class DayRankFragment extends RefreshFragment<AttentionPresenter> {

    public static DayRankFragment newInstance() {
        return new DayRankFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    /**
     * Called on each successful load; overriding it is how AllRankFragment swaps in its own
     * adapter.
     */
    protected BaseRVAdapter<AttentionInfo> newAdapter() {
        return new DayRankAdapter();
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    @Override
    public void onUserVisible() {
        loadData();
    }

    private void loadData() {
        // The "android" origin and an empty ParamMyModel are sent on every load.
        getPresenter().getAttention(App.userBean.getToken(), "android", new ParamMyModel())
                .subscribe(new RxCallback<ArrayList<AttentionInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<AttentionInfo> data) {
                        // A new adapter on each load replaces the old rows instead of appending to
                        // them.
                        BaseRVAdapter<AttentionInfo> adapter = newAdapter();
                        adapter.addData(data);
                        ((RecyclerView) getView().findViewById(R.id.mRecyclerView)).setAdapter(adapter);
                    }
                });
    }

    // 行上的关注按钮：只由当前显示的榜单处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {
        // Both ranking fragments can be registered at the same time, so this visibility check
        // keeps one click from sending two cancel requests.
        if ("attention".equals(event.getMessage()) && getUserVisibleHint()) {
            ParamModel model = new ParamModel();
            // The event's flag carries the artist id of the row that was clicked.
            model.setArtistId(event.getFlag());
            getPresenter().cancelConcern(App.userBean.getToken(), "android", model).subscribe(new RxCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtil.s(data);
                    // Reloads only after the server confirms, so the row disappears once the
                    // unfollow has succeeded.
                    loadData();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initEventAndData; EventBus throws if a subscriber
        // registers again while it is still registered.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
