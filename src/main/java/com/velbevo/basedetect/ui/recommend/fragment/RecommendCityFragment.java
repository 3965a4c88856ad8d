/*
 * Shows a two-column grid of recommended users fetched from MainPresenter.getHomeTc, using the
 * token of the MyUserModel saved under "UseBean". initEventAndData reads that user and wires
 * pull-to-refresh; after that, onFirstUserVisible, lazyLoad and each refresh call initWork.
 * initWork hides the banner and requests the data. On success it builds a fresh RecommendAdapter
 * for the grid, or shows the no-data view when nothing comes back. A QMUI loading dialog kept in
 * tipD is shown before the first load and closed when the request succeeds or fails.
 */
package com.velbevo.basedetect.ui.recommend.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.RefreshFragment;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.bean.LiveCategory;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.main.MainPresenter;
import com.velbevo.basedetect.ui.recommend.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendCityFragment extends RefreshFragment<MainPresenter> {

    private int mPageSize = 10;

    private int mCurrentPageIndex = 1;

    boolean isRestorePageNum = false;

    @BindView(R.id.fc_no_data)
    LinearLayout fc_no_data;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    RecommendAdapter recommendAdapter;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    protected boolean isCreated = false;
    protected boolean isFirstShow = true;

    private ArrayList<BaseFragment> fragments;

    private List<LiveCategory> listCategory;

    private List<CharSequence> listTitle;

    private List<ListBean> listData;

    private ArrayList<ProcessDetail> mdata;

    private MyUserModel userBean;

    private int totalPage;

    private HomeInfo homeInfo;

    /**
     * Builds the fragment with an empty argument Bundle; this class reads nothing from it.
     */
    public static RecommendCityFragment newInstance() {
        Bundle bundle = new Bundle();
        RecommendCityFragment fragment = new RecommendCityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initEventAndData() {
        isRestorePageNum = false;
        isCreated = true;
        isFirstShow = true;

        // Read once here and used for its token on every load. initWork dereferences it, so a
        // saved "UseBean" must exist before any load starts.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");

        initRefreshLayout(); // 初始化下拉刷新控件
        initRecyclerView(); // 初始化 recyclerView

        // A refresh starts a new request and closes the header after a fixed 1000 ms, whether or
        // not the request has answered by then.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initWork();
                refreshlayout.finishRefresh(1000);
            }
        });
        // Load-more requests nothing and only closes the footer after 1000 ms; each load in
        // initWork replaces the whole list.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
            }
        });
        // ADJUST_PAN pans the window when the soft keyboard opens instead of resizing it. It is
        // set on the host activity's window, so it applies to the whole activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // initWork's callback closes this dialog on both success and error, so it goes away once
        // the first load ends.
        showLoadingDialog("加载中...");
        initWork();
    }

    @Override
    public void onRefresh() {
    }


    protected QMUITipDialog tipD;

    /**
     * Any dialog already held in tipD is dismissed first, so only one loading dialog is tracked at
     * a time. A new dialog is built on every call.
     */
    protected void showLoadingDialog(String msg) {
        if (tipD != null) tipD.dismiss();
        tipD = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        tipD.show();
    }

    /**
     * Does nothing while tipD is null, that is, before showLoadingDialog has run.
     */
    protected void dismissLoadingDialog() {
        if (tipD != null) {
            tipD.dismiss();
        }
    }

    private void initWork() {
        convenientBanner.setVisibility(View.GONE);

        getPresenter().getHomeTc(userBean.getToken()).subscribe(new RxCallback<HomeInfo>() {
            @Override
            public void onSuccess(HomeInfo response) {


                homeInfo = new HomeInfo();
                homeInfo = response;
                // Each success sets a new two-column GridLayoutManager and a new adapter, so every
                // refresh rebuilds the grid instead of appending to it.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.setLayoutManager(manager);
                // A null response, a null list and an empty list all fall to the else branch.
                // There an empty adapter still replaces the old one, so rows from an earlier load
                // disappear and the no-data view shows.
                if (homeInfo != null && homeInfo.getUserInfo() != null && homeInfo.getUserInfo().size() > 0) {
                    recommendAdapter = new RecommendAdapter();
                    recommendAdapter.addData(homeInfo.getUserInfo());
                    mRecyclerView.setAdapter(recommendAdapter);
                    fc_no_data.setVisibility(View.GONE);
                } else {
                    recommendAdapter = new RecommendAdapter();
                    mRecyclerView.setAdapter(recommendAdapter);
                    fc_no_data.setVisibility(View.VISIBLE);
                }

                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the grid and the no-data view keep whatever the last successful load
                // left; only the dialog is closed.
                super.onError(throwable);
                dismissLoadingDialog();
            }
        });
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
        // Starts a load too, then only logs the system locale and the language stored by
        // BaseSPManager; neither value changes anything in this class.
        initWork();
        //系统语言
        Locale locale = Locale.getDefault();
        L.d("系统语言=" + locale.getLanguage() + "  " + locale.getCountry());
        //设置语言
        Locale appLanguage = BaseSPManager.getLanguage();
        L.d("语言=" + appLanguage.getLanguage() + "  " + appLanguage.getCountry());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the object returned by BLEManager.getInstance() whenever this fragment is
        // destroyed.
        BLEManager.getInstance().close();
    }

}
