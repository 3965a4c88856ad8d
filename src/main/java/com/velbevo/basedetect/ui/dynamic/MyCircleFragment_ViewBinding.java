/*
 * Butter Knife view binding for MyCircleFragment: the constructor finds the pager, the empty-list
 * placeholder and its publish image in the root view and assigns them to the fragment's fields,
 * failing if any is missing or of the wrong type. unbind nulls them and throws if it is called a
 * second time.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.widget.VerticalViewPager;

public class MyCircleFragment_ViewBinding implements Unbinder {
  private MyCircleFragment target;

  public MyCircleFragment_ViewBinding(MyCircleFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", VerticalViewPager.class);
    target.lq_no_data = Utils.findRequiredViewAsType(source, R.id.lq_no_data, "field 'lq_no_data'", LinearLayout.class);
    target.no_vidio_pulish = Utils.findRequiredViewAsType(source, R.id.no_vidio_pulish, "field 'no_vidio_pulish'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.lq_no_data = null;
    target.no_vidio_pulish = null;
  }
}
