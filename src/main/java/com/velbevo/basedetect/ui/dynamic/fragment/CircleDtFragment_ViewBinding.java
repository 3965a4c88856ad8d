/*
 * Ties CircleDtFragment's dt_no_data and mRecyclerView fields to the views with the same ids in
 * the source view. It fails with a message naming the field if a view is missing or has the wrong
 * type. unbind clears both fields and the stored target.
 */
package com.velbevo.basedetect.ui.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class CircleDtFragment_ViewBinding implements Unbinder {
  private CircleDtFragment target;

  @UiThread
  public CircleDtFragment_ViewBinding(CircleDtFragment target, View source) {
    this.target = target;

    target.dt_no_data = Utils.findRequiredViewAsType(source, R.id.dt_no_data, "field 'dt_no_data'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDtFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dt_no_data = null;
    target.mRecyclerView = null;
  }
}
