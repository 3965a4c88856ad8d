/*
 * Shows the signed-in user's list as a two-column grid with pull-to-refresh. initialize styles the
 * toolbar, registers with EventBus, sets up the refresh layout and recycler view, attaches the
 * listeners, and then loads once through initWork. Each pull-to-refresh calls initWork again.
 * initWork asks DynamicPresenter for the list using the user ID and token held in App.userBean,
 * and its callback switches between the grid and the no-data view. The EventBus registration made
 * in initialize is released in onDestroy.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshActivity;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.ui.dynamic.adapter.DynamicAdapter;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVidioActivity extends RefreshActivity<DynamicPresenter> {
    Toolbar toolbar;
    RecyclerView mRecyclerView;
    /**
     * Layout shown instead of the grid when the list request returns nothing.
     */
    LinearLayout fc_no_data;

    /**
     * Both this adapter and listData are replaced on every successful load, never appended to.
     */
    private DynamicAdapter dynamicAdapter;
    private List<ListBean> listData;

    /**
     * Opens this screen from any Context with a plain explicit Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyVidioActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vidio;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        toolbar.setBackgroundResource(R.color.white);
        StatusBarUtil.setGradientColor(this, toolbar);
        //注册
        EventBus.getDefault().register(this);
        setOrientationPortrait(true);
        initRefreshLayout();
        initRecyclerView();
        // Refresh reloads the whole list and closes the header after a 1000 ms delay, whether or
        // not the request has answered by then.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initWork();
                refreshLayout.finishRefresh(1000);
            }
        });
        // Load-more requests nothing; it only closes the footer after 1000 ms.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load runs only after both listeners are attached.
        initWork();
    }



    /**
     * EventBus needs at least one subscriber method before it accepts the register call in
     * initialize. The body is empty, so events of this type change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onShowMessageEvent(MessageMyEvent event) {

    }

    /**
     * App.userBean must be non-null here, because both its user ID and its token are read on every
     * call.
     */
    private void initWork(){
        ParamModel model=new ParamModel();
        model.setUserId(App.userBean.getUserId());
        getPresenter().getDtList(App.userBean.getToken(),"android",model).subscribe(new RxCallback<ArrayList<ListBean>>() {
            @Override
            public void onSuccess(ArrayList<ListBean> listBeans) {
                listData = new ArrayList<>();
                listData = listBeans;
                // A new two-column layout manager is set on every success, so each refresh
                // replaces the previous manager instead of adding another.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.setLayoutManager(layoutManager);
                // On a null or empty response the no-data view shows and any earlier adapter goes.
                if(listData!=null&&listData.size()>0){
                    fc_no_data.setVisibility(View.GONE);
                    dynamicAdapter = new DynamicAdapter(getActivity(), listData);
                    mRecyclerView.setAdapter(dynamicAdapter);

                }else{
                    fc_no_data.setVisibility(View.VISIBLE);
                    mRecyclerView.setAdapter(null);
                }
            }
        });


    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initialize; without it EventBus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
