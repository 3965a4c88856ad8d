/*
 * Shows a two-column grid of users fetched from MainPresenter.getHomeXr, using the token of the
 * MyUserModel saved under "UseBean". initEventAndData reads that user and wires pull-to-refresh;
 * onFirstUserVisible, lazyLoad and every refresh then call initWork. initWork hides the banner and
 * issues the request. On success it sets a fresh RecommendAdapter on the grid, or shows the
 * no-data view when the reply holds no users. A QMUI loading dialog kept in tipD is shown before
 * the first load and closed on success or error.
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

public class RecommendNewFragment extends RefreshFragment<MainPresenter> {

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
     * Builds the fragment with an empty argument Bundle; nothing in this class reads it.
     */
    public static RecommendNewFragment newInstance() {
        Bundle bundle = new Bundle();
        RecommendNewFragment fragment = new RecommendNewFragment();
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

        // Loaded once here and used for its token on each request. initWork dereferences it, so
        // the saved "UseBean" must exist before the first load.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");

        initRefreshLayout(); // 初始化下拉刷新控件
        initRecyclerView(); // 初始化 recyclerView

        // A pull starts a new request, and the header closes after a fixed 1000 ms whether or not
        // the reply has arrived.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initWork();
                refreshlayout.finishRefresh(1000);
            }
        });
        // Load-more issues no request and just closes the footer after 1000 ms; each initWork call
        // reloads the full list.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
            }
        });
        // ADJUST_PAN shifts the window up for the soft keyboard instead of resizing it. It is
        // applied to the host activity's window, so it affects the whole activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // initWork's callback closes this dialog on success and on error alike.
        showLoadingDialog("加载中...");
        initWork();
    }

    @Override
    public void onRefresh() {
    }


    protected QMUITipDialog tipD;

    /**
     * The previous dialog in tipD is dismissed before a new one is built and shown, so only one
     * loading dialog is tracked.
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
     * Does nothing while tipD is null, that is, before any dialog has been shown.
     */
    protected void dismissLoadingDialog() {
        if (tipD != null) {
            tipD.dismiss();
        }
    }

    private void initWork() {
        convenientBanner.setVisibility(View.GONE);

        getPresenter().getHomeXr(userBean.getToken()).subscribe(new RxCallback<HomeInfo>() {
            @Override
            public void onSuccess(HomeInfo response) {


                homeInfo = new HomeInfo();
                homeInfo = response;
                // Each success installs a new two-column manager and a new adapter, so a refresh
                // rebuilds the grid instead of appending to it.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.setLayoutManager(manager);
                // A null response, a null list and an empty list all take the else branch. There
                // an empty adapter replaces the old one, so earlier rows vanish and the no-data
                // view appears.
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
                // On failure the grid keeps the last successful result; only the dialog is
                // dismissed.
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
        // Triggers a load as well, then only logs the system locale and the language stored by
        // BaseSPManager; neither value is applied here.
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
