// Stand-in for the softgarden base library (not served): a pager adapter over a fixed set of fragments with their tab titles.
package com.softgarden.baselibrary.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentBasePagerAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final Fragment[] mFragments;

    public FragmentBasePagerAdapter(FragmentManager fm, String[] titles, Fragment... fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
