// Stand-in for the softgarden base library (not served): a one-layout RecyclerView adapter on BRVAH that hands each row, its item and its position to onBindVH.
package com.softgarden.baselibrary.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        onBindVH(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    public abstract void onBindVH(BaseRVHolder holder, T data, int position);
}
