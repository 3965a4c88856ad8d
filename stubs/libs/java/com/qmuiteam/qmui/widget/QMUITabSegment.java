// Stand-in for the QMUI 1.x tab segment (not served): one tab per adapter title; a tap switches the ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITabSegment extends LinearLayout {
    private final Paint indicatorPaint = new Paint();
    private int tabTextSize;
    private int selectedColor = Color.BLUE;
    private int normalColor = Color.BLACK;
    private boolean hasIndicator = true;
    private ViewPager viewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        populate();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        populate();
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        populate();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle, boolean autoRefresh) {
        if (!useAdapterTitle) {
            return; // tabs come only from adapter titles here
        }
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                populate();
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        if (autoRefresh && adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    populate();
                }
            });
        }
        populate();
    }

    /** Rebuilds one tab per adapter page, coloured by whether it is the pager's current page. */
    private void populate() {
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setId(android.R.id.text1);
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            if (tabTextSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            }
            tab.setSelected(i == viewPager.getCurrentItem());
            tab.setTextColor(tab.isSelected() ? selectedColor : normalColor);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, false);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || viewPager == null || viewPager.getCurrentItem() >= getChildCount()) {
            return;
        }
        View tab = getChildAt(viewPager.getCurrentItem());
        indicatorPaint.setColor(selectedColor);
        // The indicator is a sixteenth of the bar's height, at least 2 px (a 48 px bar gets 3 px),
        // whereas QMUI takes its indicator height from a set dimension.
        int height = Math.max(2, getHeight() / 16);
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
    }
}
