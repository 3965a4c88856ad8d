/*
 * Binds the toolbar and the two push checkboxes of the OfflinePushActivity layout into that
 * activity's fields, and nulls them on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. A missing ID or a view of the wrong type
 * makes findRequiredViewAsType fail at once.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class OfflinePushActivity_ViewBinding implements Unbinder {
  private OfflinePushActivity target;

  @UiThread
  public OfflinePushActivity_ViewBinding(OfflinePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflinePushActivity_ViewBinding(OfflinePushActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.enabled_push_ck = Utils.findRequiredViewAsType(source, R.id.enabled_push_ck, "field 'enabled_push_ck'", CheckBox.class);
    target.video_push_ck = Utils.findRequiredViewAsType(source, R.id.video_push_ck, "field 'video_push_ck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePushActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.enabled_push_ck = null;
    target.video_push_ck = null;
  }
}
