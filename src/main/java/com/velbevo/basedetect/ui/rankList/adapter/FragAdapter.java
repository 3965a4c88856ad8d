/*
 * Pages through a fixed list of fragments. getItem returns the list entry rather than creating a
 * new fragment. Page titles come from an optional list set after construction.
 */
package com.velbevo.basedetect.ui.rankList.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.softgarden.baselibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页的 Fragment 适配器，标题由 setTitleList 给出
 */
public class FragAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private List<String> titleList;

    /**
     * The list is held by reference, and getCount follows its size.
     */
    public FragAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment object is returned for a position every time it is asked for.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list, or a position past its end, yields null; for example, three
        // fragments with two titles leave the third tab untitled.
        return titleList != null && position < titleList.size() ? titleList.get(position) : null;
    }
}
