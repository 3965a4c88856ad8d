/*
 * Loads a list of Video items and shows it in a two-column grid. initWork calls DynamicPresenter's
 * getLqList with the app-wide token. On success it installs a new layout manager and a new
 * CircleDtAdapter, and it switches the empty-state view. The fetch runs from lazyLoad during
 * setup, from onUserVisible, and on each pull-to-refresh. A tap opens MyCircleActivity with the
 * position in the intent and the full list in WeakDataHolder under "videoUrlList". Destroying the
 * fragment also closes the BLEManager singleton.
 */
package com.velbevo.basedetect.ui.dynamic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshFragment;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.bean.LiveCategory;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.bean.Video;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.dynamic.activity.MyCircleActivity;
import com.velbevo.basedetect.ui.dynamic.adapter.CircleDtAdapter;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;
import com.velbevo.basedetect.utils.WeakDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleDtFragment extends RefreshFragment<DynamicPresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * A new adapter is built on every successful load instead of reusing this one.
     */
    private CircleDtAdapter circleDtAdapter;

    private MyUserModel userBean;

    protected boolean isCreated = false;
    protected boolean isFirstShow = true;

    private ArrayList<ProcessDetail> mdata;
    private List<CharSequence> listTitle;
    private List<LiveCategory> listCategory;
    private ArrayList<BaseFragment> fragments;
    private Video homeInfo;
    private List<ListBean> listData;
    /**
     * The click handler saves this field, so it hands over the list from the most recent load.
     */
    private List<Video> mList;

    @BindView(R.id.dt_no_data)
    LinearLayout dt_no_data;

    public CircleDtFragment() {
    }

    /**
     * Even an empty Bundle means getArguments returns non-null.
     */
    public static CircleDtFragment newInstance() {
        Bundle bundle = new Bundle();
        CircleDtFragment recommendFragment = new CircleDtFragment();
        recommendFragment.setArguments(bundle);
        return recommendFragment;

    }

    @Override
    protected void initEventAndData() {
        isCreated = true;
        isFirstShow = true;
        // Restores the object SPUtil stored in serialized form under "UseBean", and the cast
        // assumes it is a MyUserModel.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        initRefreshLayout();
        initRecyclerView();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initWork();
                // The indicator closes after a fixed 1000 ms, whenever the request actually
                // answers.
                refreshLayout.finishRefresh(1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing and only closes its indicator after 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Pans the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The first fetch starts here.
        lazyLoad();
    }

    private void initWork() {
        // App.userBean must already hold a token, and the request is subscribed to right away.
        getPresenter().getLqList(App.userBean.getToken(), "android")
                .subscribe(new RxCallback<ArrayList<Video>>() {

                    @Override
                    public void onSuccess(ArrayList<Video> videos) {
                        // The field now points at the returned list, and the click handler relies
                        // on that.
                        mList = new ArrayList<>();
                        mList = videos;
                        // Two spans make the two-column grid, and the layout manager is replaced
                        // on every success.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                        mRecyclerView.setLayoutManager(mLayoutManager);

                        // videos must be non-null, since its size is read.
                        if (mList.size() > 0) {
                            circleDtAdapter = new CircleDtAdapter();
                            circleDtAdapter.addData(mList);
                            mRecyclerView.setAdapter(circleDtAdapter);
                            dt_no_data.setVisibility(View.GONE);
                            circleDtAdapter.setOnItemClickListener(new CircleDtAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Video data, int position) {

                                    Intent intent = new Intent(getActivity(), MyCircleActivity.class);
                                    // The video list is handed over through the holder rather than the intent
                                    WeakDataHolder.getInstance().saveData("videoUrlList", mList);
                                    intent.putExtra(
                                            "position", position);
                                    getActivity().startActivity(intent);
                                }
                            });

                        } else {
                            // An empty adapter is still set, so rows from an earlier load
                            // disappear while the no-data view shows.
                            circleDtAdapter = new CircleDtAdapter();
                            mRecyclerView.setAdapter(circleDtAdapter);
                            dt_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Fetches again whenever the base class reports the page visible.
        initWork();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        initWork();
        // Logs the default locale's language and country, then the language saved by
        // BaseSPManager.
        L.d("系统语言=" + java.util.Locale.getDefault().getLanguage() + "  " + Locale.getDefault().getCountry());
        L.d("语言=" + BaseSPManager.getLanguage().getLanguage() + "  " + BaseSPManager.getLanguage().getCountry());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closing the shared BLEManager here affects every other user of that singleton.
        BLEManager.getInstance().close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_dt;
    }
}
