/*
 * Binds GuardianListActivity's toolbar, guardian button and info text from a root view, and sends
 * the button's clicks through a DebouncingOnClickListener to the activity's onClick. unbind is
 * meant to run once: it nulls the three fields, detaches the click listener, and throws
 * IllegalStateException if called again.
 */
package com.velbevo.basedetect.ui.rankList;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class GuardianListActivity_ViewBinding implements Unbinder {
  private GuardianListActivity target;

  private View viewBtnOpenGuardian;

  public GuardianListActivity_ViewBinding(GuardianListActivity target) {
    // The window's decor view is the root, so the ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public GuardianListActivity_ViewBinding(final GuardianListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Finding and casting are split so the same view can go into the field and into
    // viewBtnOpenGuardian for removing its listener later; a missing id or wrong type throws with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_open_guardian, "field 'btn_open_guardian' and method 'onClick'");
    target.btn_open_guardian = Utils.castView(view, R.id.btn_open_guardian, "field 'btn_open_guardian'", Button.class);
    viewBtnOpenGuardian = view;
    // Debouncing ignores a further click that arrives too soon after the previous one, so onClick
    // is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.guardian_info_text = Utils.findRequiredViewAsType(source, R.id.guardian_info_text, "field 'guardian_info_text'", TextView.class);
  }

  @Override
  public void unbind() {
    GuardianListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_open_guardian = null;
    target.guardian_info_text = null;

    viewBtnOpenGuardian.setOnClickListener(null);
    viewBtnOpenGuardian = null;
  }
}
