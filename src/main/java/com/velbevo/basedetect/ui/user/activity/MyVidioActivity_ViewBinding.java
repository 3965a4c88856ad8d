/*
 * Binds three views of the MyVidioActivity layout by ID into its toolbar, mRecyclerView and
 * fc_no_data fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. findRequiredViewAsType fails at
 * once if an ID is absent or the view has the wrong type.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class MyVidioActivity_ViewBinding implements Unbinder {
  private MyVidioActivity target;

  @UiThread
  public MyVidioActivity_ViewBinding(MyVidioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVidioActivity_ViewBinding(MyVidioActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mv_mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.fc_no_data = Utils.findRequiredViewAsType(source, R.id.mv_no_data, "field 'fc_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVidioActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.fc_no_data = null;
  }
}
