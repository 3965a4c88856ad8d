/*
 * Binds the player-call activity's only view field, iv_bg, from the window's decor view or a given
 * root, and clears it on unbind. A missing or wrongly typed iv_bg view makes the constructor
 * throw, and a second unbind throws IllegalStateException because target is already null.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class PlayerCallActivity_ViewBinding implements Unbinder {
  private PlayerCallActivity target;

  @UiThread
  public PlayerCallActivity_ViewBinding(PlayerCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerCallActivity_ViewBinding(PlayerCallActivity target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
  }
}
