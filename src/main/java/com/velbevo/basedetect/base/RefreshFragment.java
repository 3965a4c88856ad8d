/*
 * Lazy-loading fragment base that finds its refresh layout and list inside the fragment's view,
 * and owns the static list setup that RefreshActivity reuses.
 */
package com.velbevo.basedetect.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.velbevo.basedetect.R;

/**
 * 带下拉刷新和列表的懒加载 Fragment
 */
public abstract class RefreshFragment<P extends IBasePresenter> extends BaseLazyFragment<P> {
    protected SmartRefreshLayout mRefreshLayout;

    protected void initRefreshLayout() {
        // getView() is null until onCreateView returns, so call this only after the view exists.
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
    }

    protected void initRecyclerView() {
        initRecyclerView(getView().findViewById(R.id.mRecyclerView));
    }

    /**
     * 列表在数据回来前先有一个布局管理器
     */
    static void initRecyclerView(View view) {
        // Ignores views that are not RecyclerViews, null included, and keeps any layout manager
        // already set.
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() == null) {
            ((RecyclerView) view).setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    public void onRefresh() {
    }
}
