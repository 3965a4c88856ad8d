/*
 * Fills the fragment's no-data layout, grid and banner fields from the inflated view in the
 * constructor, and clears them in unbind. findRequiredViewAsType throws if a view id is missing or
 * has the wrong type, and names the field in the error from its description string.
 */
package com.velbevo.basedetect.ui.recommend.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velbevo.basedetect.R;

public class RecommendCityFragment_ViewBinding implements Unbinder {
  private RecommendCityFragment target;

  @UiThread
  public RecommendCityFragment_ViewBinding(RecommendCityFragment target, View source) {
    this.target = target;

    target.fc_no_data = Utils.findRequiredViewAsType(source, R.id.fc_no_data, "field 'fc_no_data'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCityFragment target = this.target;
    // A second unbind throws. target is cleared before the fields are nulled, so the fragment
    // holds no view references after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fc_no_data = null;
    target.mRecyclerView = null;
    target.convenientBanner = null;
  }
}
