/*
 * Lists the user's recharge details in a refreshable list, with a no-data view shown when there
 * are none. initialize lets the window draw behind the status bar, locks portrait, sets the title
 * and the back action, sets up the refresh layout and recycler view, and then calls loadData. Each
 * pull-to-refresh calls loadData again. loadData asks RechargePresenter for the details using the
 * token in App.userBean, and its callback switches between the list and the no-data view.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshActivity;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.RechargeDetail;
import com.velbevo.basedetect.ui.user.adapter.DetailAdapter;
import com.velbevo.basedetect.ui.user.present.RechargePresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeDetailActivity extends RefreshActivity<RechargePresenter> {
    Toolbar toolbar;
    RecyclerView mRecyclerView;
    TextView toolbar_title;
    LinearLayout at_no_data;
    private DetailAdapter adapter;
    private ArrayList<RechargeDetail> details;

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The settings are applied on top of whatever the base class set, because super runs first
        // and init() comes last.
        ImmersionBar.with(this)
                .titleBar(toolbar) //指定导航栏view,解决状态栏和导航栏沉浸后和toolbar重叠问题
                .setOnNavigationBarListener(show -> {
                    //导航栏显示或隐藏时回调
                    initView();
                })
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged");
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_attention layout; the screen's own title is set in code in
        // initialize.
        return R.layout.activity_attention;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setTransparentForWindow(this);
        setOrientationPortrait(true);
        toolbar_title.setText("明细清单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRefreshLayout();
        initRecyclerView();
        // Refresh closes the header after 1000 ms whether or not loadData has answered by then.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                refreshLayout.finishRefresh(1000);
            }
        });
        // Load-more fetches nothing; it only closes the footer after 1000 ms.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
        loadData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onShowMessageEvent(MessageMyEvent event) {

    }


    /**
     * Runs when the screen opens and on each refresh.
     */
    @Override
    public void loadData() {
        // App.userBean must be set, because its token is read on every call.
        getPresenter().getReDetail(App.userBean.getToken(),"android").subscribe(new RxCallback<ArrayList<RechargeDetail>>() {
            @Override
            public void onSuccess(ArrayList<RechargeDetail> result) {
                details = new ArrayList<>();
                // A null result is kept as the empty list, so it falls through to the no-data
                // branch below.
                if (result != null) {
                    details = result;
                }
                // A non-empty result gets a new adapter each time and hides the no-data view.
                if(details!=null&&details.size()>0){
                    at_no_data.setVisibility(View.GONE);
                    adapter = new DetailAdapter();
                    adapter.addData(details);
                    mRecyclerView.setAdapter(adapter);
                }else{
                    // Only the no-data view is shown; any adapter set by an earlier load stays on
                    // the list.
                    at_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
