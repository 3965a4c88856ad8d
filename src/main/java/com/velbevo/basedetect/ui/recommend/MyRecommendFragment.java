/*
 * Loads a home-info response through the presenter with the stored user token, and shows its user
 * list in a two-column grid, or a no-data view when the list is empty. The banner view stays
 * hidden on every load. A load starts when the fragment is first shown to the user (behind a
 * loading dialog), on pull-to-refresh, and from lazyLoad. The views are filled in by the companion
 * binding class. On destroy, the shared BLE manager is closed.
 */
package com.velbevo.basedetect.ui.recommend;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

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

public class MyRecommendFragment extends RefreshFragment<MainPresenter> {

    /**
     * Holds at most one loading dialog; showLoadingDialog dismisses the old one before replacing
     * it, and dismissLoadingDialog keeps the reference.
     */
    protected QMUITipDialog tipD;


    /**
     * This and the next two views are package-private so the binding class can assign them; they
     * are null again after unbind.
     */
    RecyclerView mRecyclerView;


    ConvenientBanner convenientBanner;

    LinearLayout fc_no_data;

    private ArrayList<ProcessDetail> mdata;
    private int totalPage;
    private List<LiveCategory> listCategory;
    private List<CharSequence> listTitle;
    private List<ListBean> listData;

    private ArrayList<BaseFragment> fragments;

    private HomeInfo homeInfo;


    private RecommendAdapter recommendAdapter;

    private MyUserModel userBean;


    private int mPageSize = 10;//每页显示条数
    private int mCurrentPageIndex = 1;//当前页,默认从1开始
    boolean isRestorePageNum = false;
    protected boolean isCreated = false;
    protected boolean isFirstShow = true;

    /**
     * The fragment gets an empty argument bundle, so no state is passed in.
     */
    public static MyRecommendFragment newInstance() {

        Bundle bundle = new Bundle();
        MyRecommendFragment fragment = new MyRecommendFragment();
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
        // initWork reads the token from this object with no null check, so a user model must be
        // stored under this key before any load runs.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");

        initRefreshLayout();

        initRecyclerView();//recyclerview

        // The refresh indicator closes after 1000 ms, whether or not the request has returned.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initWork();
                refreshlayout.finishRefresh(1000);
            }
        });

        // Load-more only closes its indicator after 1000 ms and requests no further data.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
            }
        });

        // 键盘弹出时平移窗口
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }


    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The dialog is dismissed in both the success and error callbacks of initWork.
        showLoadingDialog("加载中...");
        initWork();
    }


    @Override
    public void onRefresh() {
    }

    protected void showLoadingDialog(String tipWord) {
        if (tipD != null)
            tipD.dismiss();
        // Built with getContext(), so this must be called while the fragment is attached.
        tipD = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tipWord).create();
        tipD.show();
    }

    protected void dismissLoadingDialog() {
        if (tipD != null)
            tipD.dismiss();
    }

    private void initWork() {
        // Hidden on every load, so the banner is never shown by this fragment.
        convenientBanner.setVisibility(View.GONE);
        getPresenter().getHomeGz(userBean.getToken()).subscribe(new RxCallback<HomeInfo>() {

            @Override
            public void onSuccess(HomeInfo homeInfo) {
                MyRecommendFragment.this.homeInfo = new HomeInfo();
                // The field ends up holding the response itself, which the checks below allow to
                // be null.
                MyRecommendFragment.this.homeInfo = homeInfo;

                // A new two-column layout manager and adapter are set on each successful response,
                // which replaces any earlier rows instead of appending to them.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.setLayoutManager(manager);

                // Example: a user list of 3 entries fills a new adapter with 3 items and hides the
                // no-data view; a null or empty list installs an empty adapter, clearing the old
                // rows, and shows the no-data view.
                if (MyRecommendFragment.this.homeInfo != null && MyRecommendFragment.this.homeInfo.getUserInfo() != null && MyRecommendFragment.this.homeInfo.getUserInfo().size() > 0) {

                    recommendAdapter = new RecommendAdapter();
                    recommendAdapter.addData(MyRecommendFragment.this.homeInfo.getUserInfo());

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
            public void onError(Throwable e) {
                // The base callback handles the error first; the dialog is then closed so it does
                // not stay on screen.
                super.onError(e);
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
        // Starts another load, and then logs the system locale and the locale saved in
        // preferences.
        initWork();

        //系统语言
        Locale locale=Locale.getDefault();
        String language=locale.getLanguage();
        String country=locale.getCountry();
        L.d("系统语言="+language+"  "+country);



        Locale localeLan = BaseSPManager.getLanguage();
        String languageLan = localeLan.getLanguage();
        String countryLan = localeLan.getCountry();
        L.d("语言="+languageLan+"  "+countryLan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the app-wide BLE manager singleton whenever this fragment is destroyed.
        BLEManager.getInstance().close();
    }

}
