/*
 * Stores four views from RechargeDetailActivity's layout on the activity's fields: the toolbar,
 * its title, the list and the empty-state container. unbind nulls them again and throws if it is
 * called a second time.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

/**
 * Binds RechargeDetailActivity's views in activity_attention; no clicks.
 */
public class RechargeDetailActivity_ViewBinding implements Unbinder {
  private RechargeDetailActivity target;

  @UiThread
  public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target) {
    // Uses the window's decor view as the search root, so the content layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailActivity_ViewBinding(final RechargeDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // at_no_data must be a LinearLayout here; findRequiredViewAsType throws with the field name if
    // the id is missing or of another type.
    target.at_no_data = Utils.findRequiredViewAsType(source, R.id.at_no_data, "field 'at_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailActivity target = this.target;
    // A null target means unbind already ran, and repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.toolbar_title = null;
    target.at_no_data = null;
  }
}
