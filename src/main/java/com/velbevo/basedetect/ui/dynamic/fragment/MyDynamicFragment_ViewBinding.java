/*
 * Ties MyDynamicFragment's mRecyclerView, convenientBanner and fc_no_data fields to the views with
 * the same ids in the source view. If a view is missing or has another type, binding stops with an
 * error naming that field. unbind sets all three fields and the stored target to null.
 */
package com.velbevo.basedetect.ui.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velbevo.basedetect.R;

public class MyDynamicFragment_ViewBinding implements Unbinder {
  private MyDynamicFragment target;

  @UiThread
  public MyDynamicFragment_ViewBinding(MyDynamicFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and the view's type, so a layout without one of
    // these ids cannot be bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.fc_no_data = Utils.findRequiredViewAsType(source, R.id.fc_no_data, "field 'fc_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.convenientBanner = null;
    target.fc_no_data = null;
  }
}
