/*
 * Adapts BaseQuickAdapter so that each row is a data binding layout. getItemView inflates the row
 * through DataBindingUtil and stores the binding as a tag on the row view. convert later reads
 * that tag, puts the item into the binding variable, runs the dataBinding hook for subclass work,
 * and then flushes the bindings at once.
 */
package com.velbevo.basedetect.dataBinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;

import java.util.List;

public class BaseBindAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {
    /**
     * Id of the layout variable that convert fills with each row's item.
     */
    protected int variable;

    public BaseBindAdapter(int layoutResId, int variable, List<T> mDatas) {
        super(layoutResId, mDatas);
        this.variable = variable;
    }

    public BaseBindAdapter(int layoutResId, int variable) {
        super(layoutResId);
        this.variable = variable;
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        // Relies on the tag set in getItemView, so the item layout must yield a binding; a row
        // built by the plain fallback carries no tag here.
        ViewDataBinding binding = (ViewDataBinding) holder.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        binding.setVariable(variable, item);

        // The hook gets the index in the data list, not the adapter position: with 2 headers,
        // layout position 5 gives index 3.
        dataBinding(holder, binding, item, holder.getLayoutPosition() - getHeaderLayoutCount());

        // Applies the new values now instead of on the next frame, so a recycled row is drawn with
        // its current item.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // When no binding comes back, the row is inflated the ordinary way and gets no binding
        // tag.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * Empty hook that convert calls after the item is set and before the bindings run; subclasses
     * override it to set more variables or listeners.
     */
    public void dataBinding(BaseRVHolder holder, ViewDataBinding binding, T item, int position) {
    }

}
