/*
 * Connects HomeFragment's views: the constructor finds the tab layout, search button and pager in
 * the source view by id, stores them in the fragment's fields, and routes search clicks to
 * target.onClick through a debouncing listener. unbind reverses this and may run only once.
 */
package com.velbevo.basedetect.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.widget.EnhanceTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View searchView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
        // Utils.findRequiredView throws if the id is absent; the description string names the
        // field and method in that error.
        View view =  Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch =  Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.btnSearch = null;
        target.viewPager = null;


        searchView.setOnClickListener(null);
        searchView = null;

    }
}
