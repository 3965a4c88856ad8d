/*
 * Looks up the nine profile text views of PersonDataFragment by id in the inflated view and stores
 * them in the fragment's fields. On unbind it sets them all back to null, so the fragment holds no
 * views after teardown.
 */
package com.velbevo.basedetect.ui.host.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class PersonDataFragment_ViewBinding implements Unbinder {
  private PersonDataFragment target;

  public PersonDataFragment_ViewBinding(PersonDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
    // contain all nine ids.
    target.fpd_id = Utils.findRequiredViewAsType(source, R.id.fpd_id, "field 'fpd_id'", TextView.class);
    target.fpd_autograph = Utils.findRequiredViewAsType(source, R.id.fpd_autograph, "field 'fpd_autograph'", TextView.class);
    target.fpd_height = Utils.findRequiredViewAsType(source, R.id.fpd_height, "field 'fpd_height'", TextView.class);
    target.fpd_threeCircles = Utils.findRequiredViewAsType(source, R.id.fpd_threeCircles, "field 'fpd_threeCircles'", TextView.class);
    target.fpd_constellation = Utils.findRequiredViewAsType(source, R.id.fpd_constellation, "field 'fpd_constellation'", TextView.class);
    target.fpd_listeningRate = Utils.findRequiredViewAsType(source, R.id.fpd_listeningRate, "field 'fpd_listeningRate'", TextView.class);
    target.fpd_label_one = Utils.findRequiredViewAsType(source, R.id.fpd_label_one, "field 'fpd_label_one'", TextView.class);
    target.fpd_label_two = Utils.findRequiredViewAsType(source, R.id.fpd_label_two, "field 'fpd_label_two'", TextView.class);
    target.fpd_label_three = Utils.findRequiredViewAsType(source, R.id.fpd_label_three, "field 'fpd_label_three'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonDataFragment target = this.target;
    // Unbind works only once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment code that reads these fields sees null.
    target.fpd_id = null;
    target.fpd_autograph = null;
    target.fpd_height = null;
    target.fpd_threeCircles = null;
    target.fpd_constellation = null;
    target.fpd_listeningRate = null;
    target.fpd_label_one = null;
    target.fpd_label_two = null;
    target.fpd_label_three = null;
  }
}
