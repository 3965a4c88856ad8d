/*
 * FrameLayout holding one TabLayout created in code; addTab adds tabs in call order, and listeners
 * and ViewPager wiring pass straight to that TabLayout.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevo.basedetect.R;

/**
 * 包着一个 TabLayout 的标签栏，每个标签是一个 tab_item 文字
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout mTabLayout;

    /**
     * Only this two-argument constructor exists, the one used when inflating from XML.
     */
    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public void addTab(String title) {
        // The root of tab_item must be a TextView; it is inflated against the TabLayout for its
        // layout params but not attached, since the tab attaches it as its custom view.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item, mTabLayout, false);
        view.setText(title);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(view));
    }

    /**
     * 选中标签时翻到对应页；翻页时选中标签由调用方挂 TabLayoutOnPageChangeListener
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Overrides the parent so the pager jumps without a scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }
        });
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }
}
