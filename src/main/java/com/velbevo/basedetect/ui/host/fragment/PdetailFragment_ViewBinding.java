/*
 * Connects PdetailFragment's frame and progress bar fields to the views with matching ids in an
 * inflated view, and clears them again on unbind.
 */
package com.velbevo.basedetect.ui.host.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class PdetailFragment_ViewBinding implements Unbinder {
  private PdetailFragment target;

  public PdetailFragment_ViewBinding(PdetailFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PdetailFragment target = this.target;
    // Unbind works only once: the target is dropped on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mProgressBar = null;
  }
}
