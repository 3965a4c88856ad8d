/*
 * Generated ButterKnife binder that finds the tab strip, the view pager and the publish button
 * under the given root view and assigns them to the fragment's fields. Each lookup is required, so
 * a missing id or a wrong view type fails at bind time. unbind nulls the same three fields.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.widget.SlidingTabLayout;

public class CircleNewFragment_ViewBinding implements Unbinder {
  private CircleNewFragment target;

  @UiThread
  public CircleNewFragment_ViewBinding(CircleNewFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_home, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mViewPager'", ViewPager.class);
    target.circle_vidio_pulish = Utils.findRequiredViewAsType(source, R.id.circle_vidio_pulish, "field 'circle_vidio_pulish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNewFragment target = this.target;
    // Guards against a second unbind, since the target reference has already been dropped after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.circle_vidio_pulish = null;
  }
}
