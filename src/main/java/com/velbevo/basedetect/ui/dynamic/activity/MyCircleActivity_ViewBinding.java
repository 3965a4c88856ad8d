/*
 * Looks up the activity's vp, lq_no_data and no_vidio_pulish views by id and stores them in the
 * target's fields, failing if any view is missing or of the wrong type. unbind clears those fields
 * and the target reference, and it throws if called twice.
 */
package com.velbevo.basedetect.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.widget.VerticalViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    // Without a given view, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", VerticalViewPager.class);
    target.lq_no_data = Utils.findRequiredViewAsType(source, R.id.lq_no_data, "field 'lq_no_data'", LinearLayout.class);
    target.no_vidio_pulish = Utils.findRequiredViewAsType(source, R.id.no_vidio_pulish, "field 'no_vidio_pulish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call finds it null and is detected.
    this.target = null;

    target.vp = null;
    target.lq_no_data = null;
    target.no_vidio_pulish = null;
  }
}
