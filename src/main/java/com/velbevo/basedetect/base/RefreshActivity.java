/*
 * Activity base that looks up its refresh layout and list by id and leaves fetching to subclasses
 * through loadData; both lookups need setContentView to have run first.
 */
package com.velbevo.basedetect.base;


import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.velbevo.basedetect.R;

/**
 * 带下拉刷新和列表的页面
 */
public abstract class RefreshActivity<P extends IBasePresenter> extends ToolbarActivity<P> {
    protected SmartRefreshLayout mRefreshLayout;

    protected void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
    }

    protected void initRecyclerView() {
        // Reuses the fragment's static setup, so activity and fragment lists get the same layout
        // manager.
        RefreshFragment.initRecyclerView(findViewById(R.id.mRecyclerView));
    }

    public abstract void loadData();
}
