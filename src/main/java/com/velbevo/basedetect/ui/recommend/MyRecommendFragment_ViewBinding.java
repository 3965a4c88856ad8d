/*
 * Binds the fragment's three views: the constructor looks each one up by id under the given root
 * view and stores it in the matching fragment field, and unbind clears those fields and the target
 * so the binding can be released only once.
 */
package com.velbevo.basedetect.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velbevo.basedetect.R;

public class MyRecommendFragment_ViewBinding implements Unbinder {
  private MyRecommendFragment target;

  public MyRecommendFragment_ViewBinding(MyRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so the layout must contain all three ids.
    target.fc_no_data = Utils.findRequiredViewAsType(source, R.id.fc_no_data, "field 'fc_no_data'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    MyRecommendFragment target = this.target;
    // A second unbind call fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fc_no_data = null;
    target.mRecyclerView = null;
    target.convenientBanner = null;
  }
}
