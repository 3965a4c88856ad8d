/*
 * Inflates the pull-to-refresh list layout, binds its views with ButterKnife and gives the
 * RecyclerView a vertical LinearLayoutManager.
 */
package com.velbevo.basedetect.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velbevo.basedetect.R;

/**
 * 下拉刷新加列表的 Fragment
 */
public class BaseListFragment extends Fragment {
    SwipeRefreshLayout mSwRefresh;
    RecyclerView mRvContentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        ButterKnife.bind(this, view);
        // A RecyclerView lays out nothing without a layout manager, so one is set as soon as the
        // view exists.
        mRvContentList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
