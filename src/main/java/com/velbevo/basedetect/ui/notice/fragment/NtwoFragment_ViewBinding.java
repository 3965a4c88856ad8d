/*
 * Wires an NtwoFragment's frame layout and progress bar fields to views found under a given root
 * view; unbind nulls both fields and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.velbevo.basedetect.ui.notice.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class NtwoFragment_ViewBinding implements Unbinder {
  private NtwoFragment target;

  public NtwoFragment_ViewBinding(NtwoFragment target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this binder
    // has dropped it.
    NtwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mProgressBar = null;
  }
}
