/*
 * Shows one ArtistInfo, passed in through newInstance, as a single image card in a two-column grid
 * with MyDynamicAdapter. Setup runs first, then lazyLoad logs locale values, then initWork reads
 * the argument, hides the banner and attaches an adapter. It attaches the adapter only when the
 * artist has a non-blank dynamic image, and otherwise fc_no_data keeps the visibility the layout
 * gives it. Pull-to-refresh does nothing, and onDestroy closes the BLEManager singleton.
 */
package com.velbevo.basedetect.ui.dynamic.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.L;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.RefreshFragment;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.LiveCategory;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.dynamic.adapter.MyDynamicAdapter;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyDynamicFragment extends RefreshFragment<DynamicPresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyDynamicAdapter recommendAdapter;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    private ArrayList<ProcessDetail> mdata;
    private List<CharSequence> listTitle;
    private List<LiveCategory> listCategory;
    private ArrayList<BaseFragment> fragments;
    private List<ArtistInfo> listData;

    private int mPageSize = 10;
    private int mCurrentPageIndex = 1;
    private int totalPage;
    boolean isRestorePageNum = false;

    @BindView(R.id.fc_no_data)
    LinearLayout fc_no_data;
    protected boolean isCreated = false;
    protected boolean isFirstShow = true;

    // Read from the arguments that newInstance sets, which the system keeps when it recreates
    // the fragment
    private ArtistInfo artistInfo;

    public MyDynamicFragment() {
    }

    /**
     * The key "artistInfo" must match the one initWork reads, and ArtistInfo must be Serializable
     * to be stored this way.
     */
    public static MyDynamicFragment newInstance(ArtistInfo artists) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("artistInfo", artists);
        MyDynamicFragment myDynamicFragment = new MyDynamicFragment();
        myDynamicFragment.setArguments(bundle);

        return myDynamicFragment;
    }


    @Override
    protected void initEventAndData() {
        isRestorePageNum = false;
        isCreated = true;
        isFirstShow = true;
        initRefreshLayout();
        initRecyclerView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // lazyLoad only logs here, so initWork does the actual setup.
        lazyLoad();
        initWork();
    }

    private void initWork() {
        // Requires a fragment made by newInstance, because with the plain constructor getArguments
        // is null and this line throws.
        artistInfo = (ArtistInfo) getArguments().getSerializable("artistInfo");
        convenientBanner.setVisibility(View.GONE);
        listData = new ArrayList<>();
        // The grid always holds exactly one entry, the artist itself.
        listData.add(artistInfo);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // artistInfo must be non-null, and an image of "   " trims to empty, so no card is shown.
        if (null != listData && artistInfo.getDynamicImg() != null && !artistInfo.getDynamicImg().trim().equals("")) {
            fc_no_data.setVisibility(View.GONE);
            recommendAdapter = new MyDynamicAdapter(getActivity(), listData);
            // The adapter is attached only in this branch, so otherwise the RecyclerView has none.
            mRecyclerView.setAdapter(recommendAdapter);
        }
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
        L.d("系统语言=" + java.util.Locale.getDefault().getLanguage() + "  " + Locale.getDefault().getCountry());
        L.d("语言=" + BaseSPManager.getLanguage().getLanguage() + "  " + BaseSPManager.getLanguage().getCountry());
    }

    /**
     * A pull-to-refresh reloads nothing here.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the shared BLEManager, which also affects any other code using that instance.
        BLEManager.getInstance().close();

    }

    @Override
    protected int getLayoutId() {
        // Uses the fragment_recommend layout, which must contain mRecyclerView, convenientBanner
        // and fc_no_data.
        return R.layout.fragment_recommend;
    }
}
