/*
 * Builds the home screen: four titled tabs on an EnhanceTabLayout, each backed by a recommendation
 * fragment in a ViewPager. initEventAndData adds the tab titles, links the tab strip to the pager,
 * installs a child-fragment adapter and keeps all four pages alive. A page-change listener moves
 * the tab selection when the user swipes. Search clicks reach onClick through the binding class,
 * and destroying the fragment closes the shared BLEManager instance.
 */
package com.velbevo.basedetect.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.L;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.ToolbarFragment;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.bean.LiveCategory;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.home.activity.SearchActivity;
import com.velbevo.basedetect.ui.main.MainPresenter;
import com.velbevo.basedetect.ui.recommend.MyRecommendFragment;
import com.velbevo.basedetect.ui.recommend.RecommendFragment;
import com.velbevo.basedetect.ui.recommend.fragment.RecommendCityFragment;
import com.velbevo.basedetect.ui.recommend.fragment.RecommendNewFragment;
import com.velbevo.basedetect.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends ToolbarFragment<MainPresenter> {

    /**
     * Package-private so HomeFragment_ViewBinding, in the same package, can assign these three
     * views; they are null before binding and after unbind.
     */
    EnhanceTabLayout tabLayout;
    ImageView btnSearch;
    ViewPager viewPager;

    /**
     * Attaches an empty Bundle, so the fragment gets no arguments, yet getArguments() returns that
     * Bundle rather than null.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    private Handler handler;
    private List<LiveCategory> listCategory;
    private List<Fragment> listData;
    private ArrayList<ProcessDetail> mdata;
    private ArrayList<BaseFragment> fragments;
    private HomeInfo homeInfo;
    private List<CharSequence> listTitle;
    private int totalPage;
    private int mPageSize = 10;
    private int mCurrentPageIndex = 1;


    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }


    boolean isRestorePageNum = false;
    protected boolean isCreated = false;
    protected boolean isFirstShow = true;

    @Override
    protected void initEventAndData() {
        // These flags are reset on each call, so the fragment reports being created and not yet
        // shown, whatever a previous view left behind.
        isRestorePageNum = false;
        isCreated = true;
        isFirstShow = true;
        // Changes the host activity's whole window, not only this fragment: the window pans
        // instead of resizing when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The adapter below receives these titles together with four fragments in the same order,
        // so adding or reordering a tab means editing both lists.
        String[] items = {"推荐", "同城", "关注", "新人"};

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log", "onTabSelected");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < items.length; i++) {
            tabLayout.addTab(items[i]);
        }
        tabLayout.setupWithViewPager(viewPager);

        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getChildFragmentManager(),
                items,

                RecommendFragment.newInstance(),
                RecommendCityFragment.newInstance(),
                MyRecommendFragment.newInstance(),
                RecommendNewFragment.newInstance());
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 4, while the farthest page is only 3 away, so no page
        // is destroyed once created and each one keeps its state.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Passes the inner TabLayout from getTabLayout so that swiping the pager updates the
        // selected tab; the tab listener above only logs.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs the device's default locale and the language saved in BaseSPManager side by side.
     */
    @Override
    protected void lazyLoad() {
        initWork();
        L.d("系统语言=" + Locale.getDefault().getLanguage() + "  " + Locale.getDefault().getCountry());
        L.d("语言=" + BaseSPManager.getLanguage().getLanguage() + "  " + BaseSPManager.getLanguage().getCountry());

    }

    @Override
    public void onRefresh() {

    }


    /**
     * Invoked by the binding's debounced click listener; only the btnSearch id acts, and any other
     * id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                SearchActivity.start(getActivity());
                break;
            default:
                break;
        }
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        /**快捷重载沉浸式*/
        changeStatusBar(R.color.white);
    }

    /**
     * Closes the instance returned by BLEManager's static getInstance, so any other code holding
     * that same instance is affected as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BLEManager.getInstance().close();
    }


    private void initWork() {

    }
}
