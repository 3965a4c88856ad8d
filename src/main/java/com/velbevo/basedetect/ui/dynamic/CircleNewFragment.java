/*
 * Hosts the circle feed as a single-tab pager whose one page is a CircleDtFragment, and shows a
 * video-publish button only to users whose type is not "0". initEventAndData drives setup: it
 * reads the saved user object, builds the pager and tab strip through initWork, switches the
 * activity to pan mode for the soft keyboard, and then calls lazyLoad, which only logs the system
 * locale against the saved app language. The inner adapter serves pages from mFragments and tab
 * titles from titles, so the two must stay the same length. Destroying the fragment also closes
 * the shared BLEManager instance.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.ToolbarFragment;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.dynamic.activity.VidioPulishActivity;
import com.velbevo.basedetect.ui.dynamic.fragment.CircleDtFragment;
import com.velbevo.basedetect.ui.main.MainPresenter;
import com.velbevo.basedetect.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Locale;

public class CircleNewFragment extends ToolbarFragment<MainPresenter> implements OnTabSelectListener {

    protected boolean isCreated = false;
    protected boolean isFirstShow = true;

    @BindView(R.id.stl_home)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_home)
    ViewPager mViewPager;

    private MyUserModel userBean;

    private String[] titles = {"动态"};
    /**
     * 支持Fragment
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyAdapter md;
    @BindView(R.id.circle_vidio_pulish)
    ImageView circle_vidio_pulish;
    public static CircleNewFragment newInstance() {
        Bundle args = new Bundle();
        CircleNewFragment fragment = new CircleNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        isCreated = true;
        isFirstShow = true;
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        initWork();
        // This changes the hosting activity's window, so pan mode stays in effect for every other
        // screen in that activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        lazyLoad();
    }

    private void initWork() {
        // Clearing first means a repeated call rebuilds the list instead of adding a second copy
        // of the feed page.
        mFragments.clear();
        mFragments.add(new CircleDtFragment());
        // The pages are nested inside this fragment, so they belong to the child fragment manager
        // rather than the activity's.
        md = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(md);
        // The adapter is set first so the tab strip can read the page count and titles from it
        // when it is attached.
        mTabLayout.setViewPager(mViewPager);
        // Using the page count as the limit keeps every page alive while it is off screen; with
        // one page this is simply 1.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Only non-zero user types may publish videos
        if (App.userBean.getType().equals("0")) {
            circle_vidio_pulish.setVisibility(View.GONE);
        } else {
            circle_vidio_pulish.setVisibility(View.VISIBLE);
            circle_vidio_pulish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VidioPulishActivity.start(getContext());
                }
            });
        }

    }


    @Override
    public void onRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_new;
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
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void lazyLoad() {
        // Logs the device's system language and country beside the language saved in preferences,
        // so the two can be compared.
        L.d("系统语言=" + Locale.getDefault().getLanguage() + "  " + Locale.getDefault().getCountry());
        L.d("语言=" + BaseSPManager.getLanguage().getLanguage() + "  " + BaseSPManager.getLanguage().getCountry());
    }

    /**
     * Reads the outer fragment's mFragments and titles; a page added to mFragments needs a
     * matching entry in titles, or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The BLE manager is a shared singleton, so this closes it for every screen that uses it,
        // not only for this one.
        BLEManager.getInstance().close();
    }

}
