/*
 * Shows the artists the logged-in user follows and lets the user unfollow one. loadData asks
 * AttentionPresenter for the list with the user's token and the fixed "android" client tag, then
 * installs a fresh AttentionAdapter and toggles the empty view. Unfollow requests arrive as a
 * MessageMyEvent over EventBus rather than through a method call. onShowMessageEvent sends
 * cancelConcern for the artist id in the event and, once the server confirms, calls loadData again
 * so the removed artist drops out of the list.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshActivity;
import com.velbevo.basedetect.bean.AttentionInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.ParamMyModel;
import com.velbevo.basedetect.ui.user.adapter.AttentionAdapter;
import com.velbevo.basedetect.ui.user.present.AttentionPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注：关注的艺人列表，点“已关注”取消关注。
 * It listens for the rows' "attention" event only while it is shown.
 */
public class AttentionActivity extends RefreshActivity<AttentionPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AttentionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // The layout's own Toolbar is configured in initialize, so no builder is returned here.
        return null;
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setTransparentForWindow(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的关注");
        initRefreshLayout();
        initRecyclerView();
        // Each pull runs loadData and closes the refresh indicator after 1000 ms whether or not
        // the request has finished, so the spinner never waits on the network.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
            refreshLayout.finishRefresh(1000);
        });
        // No direct loadData call is made here; autoRefresh starts a refresh that runs the
        // listener above, which issues the first request.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, so the check guards the case
        // where onStart runs while this activity is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop means events posted while the activity is stopped are
        // not delivered here, and the bus stops holding a reference to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void loadData() {
        // A fresh ParamMyModel with nothing set is sent as the body, and the token is read from
        // App.userBean on every call.
        getPresenter().getAttention(App.userBean.getToken(), "android", new ParamMyModel())
                .subscribe(new RxCallback<ArrayList<AttentionInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<AttentionInfo> list) {
                        // A new adapter per response replaces all previous rows instead of
                        // appending, so a reload after unfollowing shows exactly the list the
                        // server returned.
                        AttentionAdapter adapter = new AttentionAdapter();
                        adapter.addData(list);
                        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(adapter);
                        // An empty list shows the at_no_data view; any non-empty list hides it.
                        findViewById(R.id.at_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * A row's 已关注 was tapped: the flag carries the artist's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {
        // Only the "attention" message is handled; every other MessageMyEvent is ignored.
        if (!"attention".equals(event.getMessage())) {
            return;
        }
        ParamModel model = new ParamModel();
        model.setArtistId(event.getFlag());
        getPresenter().cancelConcern(App.userBean.getToken(), "android", model)
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.s(data);
                        // The list is reloaded only after the server confirms, so a failed cancel
                        // leaves the row in place.
                        loadData();
                    }
                });
    }
}
