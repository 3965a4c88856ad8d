/*
 * Binds GuideActivity's views for ButterKnife. The constructor finds the pager and the start text
 * view under a root view, stores them in the activity's fields, and sends start taps to
 * onViewClicked. unbind() undoes this and may run only once.
 */
package com.velbevo.basedetect.ui.start;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View view2131297476;

    /**
     * The search root is the window's decor view, so the content view must already be set or the
     * required lookups throw.
     */
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", AppCompatTextView.class);
        view2131297476 = view;
        // A debouncing listener, so a burst of taps is not delivered as several onViewClicked
        // calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvStart = null;

        // Removing the listener drops the anonymous class's hold on the activity it captured in
        // the constructor.
        view2131297476.setOnClickListener(null);
        view2131297476 = null;

    }
}
