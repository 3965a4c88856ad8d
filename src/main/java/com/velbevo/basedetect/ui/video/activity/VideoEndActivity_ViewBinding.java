/*
 * Fills the end-of-call activity's nine view fields and routes clicks on avl_back and avl_gz to
 * its onClick. Those two views are found with findRequiredView and cast in a separate step, so the
 * untyped view can be kept for detaching its listener later. unbind nulls the fields, then removes
 * both listeners, and throws IllegalStateException if called twice.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoEndActivity_ViewBinding implements Unbinder {
  private VideoEndActivity target;

  /**
   * Held only so unbind can remove the click listener; avlGzView plays the same role for avl_gz.
   */
  private View avlBackView;

  private View avlGzView;

  @UiThread
  public VideoEndActivity_ViewBinding(VideoEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEndActivity_ViewBinding(final VideoEndActivity target, View source) {
    this.target = target;

    View view;
    target.video_cast_lin = Utils.findRequiredViewAsType(source, R.id.video_cast_lin, "field 'video_cast_lin'", LinearLayout.class);
    // The message names both the field and the click method, since both depend on this id
    // existing.
    view = Utils.findRequiredView(source, R.id.avl_back, "field 'avl_back' and method 'onClick'");
    target.avl_back = Utils.castView(view, R.id.avl_back, "field 'avl_back'", LinearLayout.class);
    avlBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is declared final so this listener can call back into the activity.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.avl_gz, "field 'avl_gz' and method 'onClick'");
    target.avl_gz = Utils.castView(view, R.id.avl_gz, "field 'avl_gz'", TextView.class);
    avlGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.video_end_head = Utils.findRequiredViewAsType(source, R.id.video_end_head, "field 'video_end_head'", CircleImageView.class);
    target.video_end_name = Utils.findRequiredViewAsType(source, R.id.video_end_name, "field 'video_end_name'", TextView.class);
    target.video_end_time = Utils.findRequiredViewAsType(source, R.id.video_end_time, "field 'video_end_time'", TextView.class);
    target.video_cast_in = Utils.findRequiredViewAsType(source, R.id.video_cast_in, "field 'video_cast_in'", TextView.class);
    target.video_cast_out = Utils.findRequiredViewAsType(source, R.id.video_cast_out, "field 'video_cast_out'", TextView.class);
    target.video_end_title = Utils.findRequiredViewAsType(source, R.id.video_end_title, "field 'video_end_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_cast_lin = null;
    target.avl_back = null;
    target.avl_gz = null;
    target.video_end_head = null;
    target.video_end_name = null;
    target.video_end_time = null;
    target.video_cast_in = null;
    target.video_cast_out = null;
    target.video_end_title = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    avlBackView.setOnClickListener(null);
    avlBackView = null;
    avlGzView.setOnClickListener(null);
    avlGzView = null;
  }
}
