/*
 * Pages through a fixed list of ready-made views: page N is the N-th view of the list given to the
 * constructor, and each view also serves as its own page key for the pager.
 */
package com.velbevo.basedetect.ui.dynamic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 仿抖音竖直翻页：每页就是列表里对应位置的 View
 */
public class DouYinAdapter extends PagerAdapter {
    /**
     * Held by reference; getCount follows its size, so a change to the list must be followed by
     * notifying the pager.
     */
    private List<View> mViews;

    public DouYinAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, and adding it again would throw, so a view still
        // attached from an earlier instantiation is returned as is.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
