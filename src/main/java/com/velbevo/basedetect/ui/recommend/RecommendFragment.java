/*
 * A home-page fragment loads a home-info response with the stored user token and draws two things
 * from it. It builds an image banner from the rotation-chart entries, where each page is loaded
 * with Glide and a click opens a web view with that entry's URL. It also fills a two-column grid
 * of users, or shows a no-data view. The first load is posted 800 ms after setup behind a loading
 * dialog, and pull-to-refresh reloads. Banner auto-turning stops on pause and restarts on resume.
 * On destroy, the pending load is cancelled, the dialog is closed and the BLE manager is closed.
 */
package com.velbevo.basedetect.ui.recommend;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.velbevo.basedetect.bean.Banner;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.bean.LiveCategory;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.main.MainPresenter;
import com.velbevo.basedetect.ui.recommend.adapter.RecommendAdapter;
import com.velbevo.basedetect.ui.webView.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendFragment extends RefreshFragment<MainPresenter> {

    /**
     * Holds at most one loading dialog; showing a new one dismisses the previous one first.
     */
    protected QMUITipDialog tipD;


    /**
     * This and the next two views are package-private so the binding class can assign them; they
     * are null after unbind.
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
    private List<Banner> listBanner;


    RecommendAdapter recommendAdapter;

    private MyUserModel userBean;
    /**
     * Created during setup to post the first, delayed load; onDestroy clears whatever it still has
     * queued.
     */
    private Handler handler;

    private int mPageSize = 10;//每页显示条数
    private int mCurrentPageIndex = 1;//当前页,默认从1开始
    boolean isRestorePageNum = false;
    protected boolean isCreated = false;
    protected boolean isFirstShow = true;

    /**
     * Image URLs for the banner, rebuilt on every response in the same order as the rotation-chart
     * list, so a page position indexes both lists.
     */
    private ArrayList<String> arrayList;
    /**
     * Set again from each response: false when it has one image or none.
     */
    private boolean mCanLoop = true;

    public static RecommendFragment newInstance() {

        Bundle bundle = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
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
        // stored under this key first.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");

        initRefreshLayout();

        initRecyclerView();//recyclerview

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initWork();
                // The refresh indicator closes after 1000 ms, independent of when the response
                // arrives.
                refreshlayout.finishRefresh(1000);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only closes its indicator after 1000 ms and fetches nothing.
                refreshlayout.finishLoadMore(1000);
            }
        });

        // 键盘弹出时平移窗口
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        handler = new Handler();
        // The dialog shows at once while the request waits 800 ms; both initWork callbacks dismiss
        // it.
        showLoadingDialog("加载中...");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWork();
            }
        }, 800);

    }

    @Override
    public void onRefresh() {
    }

    protected void showLoadingDialog(String tipWord) {
        if (tipD != null)
            tipD.dismiss();
        tipD = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tipWord).create();
        tipD.show();
    }

    protected void dismissLoadingDialog() {
        if (tipD != null)
            tipD.dismiss();
    }

    private void initWork() {
        getPresenter().getHome(userBean.getToken()).subscribe(new RxCallback<HomeInfo>() {

            @Override
            public void onSuccess(HomeInfo homeInfo) {
                RecommendFragment.this.homeInfo = new HomeInfo();
                RecommendFragment.this.homeInfo = homeInfo;

                // With zero or one image, both looping and the indicator dots are turned off. A
                // null list leaves them on, as in the first response.
                mCanLoop = true;
                if (RecommendFragment.this.homeInfo != null && RecommendFragment.this.homeInfo.getRotationChart() != null && RecommendFragment.this.homeInfo.getRotationChart().size() <= 1) {
                    mCanLoop = false;
                }

                // Must run after homeInfo and mCanLoop are set above, because initBanner reads
                // both and dereferences homeInfo without a null check.
                initBanner();


                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.setLayoutManager(manager);

                // Example: 5 users give a new adapter with 5 items and a hidden no-data view; a
                // null or empty list installs an empty adapter, which clears old rows, and shows
                // the no-data view.
                if (RecommendFragment.this.homeInfo != null && RecommendFragment.this.homeInfo.getUserInfo() != null && RecommendFragment.this.homeInfo.getUserInfo().size() > 0) {

                    recommendAdapter = new RecommendAdapter();
                    recommendAdapter.addData(RecommendFragment.this.homeInfo.getUserInfo());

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
                // The base callback handles the error; the dialog is then closed so the spinner
                // does not stay up.
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Turns the current rotation-chart entries into a URL list and hands it to the banner; a null
     * or empty chart yields an empty list, so the banner gets no pages.
     */
    private void initBanner() {
        // 网络加载轮播图
        arrayList = new ArrayList<>();
        if (homeInfo.getRotationChart() != null && homeInfo.getRotationChart().size() > 0) {
            for (HomeInfo.RotationChartBean rotationChartBean : homeInfo.getRotationChart()) {
                arrayList.add(rotationChartBean.getImg());
            }
        }


        // The creator makes a NetImageHolderView for each page, inflated from the item_banner
        // layout.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NetImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, arrayList)
                // 设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                // 设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position lines up with the rotation-chart list because the URL list
                        // was built from that list in the same order; the entry's URL is opened in
                        // the web view.
                        WebViewActivity.start(getActivity(), "test", homeInfo.getRotationChart().get(position).getUrl());
                    }
                });

    }

    private void clickBannerItem(Banner banner) {

    }


    /**
     * A non-static inner class, so updateUI can use the fragment's getActivity() for Glide.
     */
    public class NetImageHolderView extends Holder<String> {
        private ImageView mImageView;

        public NetImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_banner);
            // FIT_XY stretches each image to fill the view, ignoring its aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(String data) {

            // Corners are rounded with a radius of 15 pixels; the same default image is shown
            // while loading and when loading fails.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
            options.placeholder(R.mipmap.goods_defaut);//加载成功之前占位图
            options.error(R.mipmap.goods_defaut);//加载错误之后的错误图
            Glide.with(getActivity())
                    .load(data)
                    .apply(options)
                    .into(mImageView);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Null-checked because the banner field is null before binding and after unbind.
        if (convenientBanner != null)
            convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            // The check keeps repeated resumes from restarting a banner that is already turning;
            // pages advance every 4000 ms.
            if (!convenientBanner.isTurning()) {
                convenientBanner.startTurning(4000);
            }
        }
    }


    @Override
    protected void lazyLoad() {

        //系统语言
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        L.d("系统语言=" + language + "  " + country);


        Locale localeLan = BaseSPManager.getLanguage();
        String languageLan = localeLan.getLanguage();
        String countryLan = localeLan.getCountry();
        L.d("语言=" + languageLan + "  " + countryLan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first load posted in initEventAndData must not run for a destroyed fragment, and
        // its loading dialog goes with it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismissLoadingDialog();
        // Closes the app-wide BLE manager singleton along with this fragment.
        BLEManager.getInstance().close();
    }

}
