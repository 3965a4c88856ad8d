/*
 * Finds the call_player_msg TextView in the wait activity's layout, assigns it to the activity's
 * field, and clears that field on unbind.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class CuckooVideoCallWaitActivity_ViewBinding implements Unbinder {
  private CuckooVideoCallWaitActivity target;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public CuckooVideoCallWaitActivity_ViewBinding(CuckooVideoCallWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooVideoCallWaitActivity_ViewBinding(CuckooVideoCallWaitActivity target, View source) {
    this.target = target;

    target.call_player_msg = Utils.findRequiredViewAsType(source, R.id.call_player_msg, "field 'call_player_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    CuckooVideoCallWaitActivity target = this.target;
    // target is set to null before the field is cleared, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.call_player_msg = null;
  }
}
