/*
 * A PagerAdapter over a fixed list of views built beforehand. Each page object is the view itself,
 * so isViewFromObject compares by identity, and destroyItem removes the same view from the
 * container.
 */
package com.velbevo.basedetect.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class WorkPagingViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public WorkPagingViewPagerAdapter(List<View> list) {
        this.viewList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added to the ViewPager and also returned as the page key.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
