/*
 * Binds ModifyPasswordActivity's two password fields, confirm button and toolbar for ButterKnife,
 * and forwards confirm-button taps to the activity's onClick. unbind() clears all four fields and
 * the button's listener, and throws if it is called twice.
 */
package com.velbevo.basedetect.ui.start;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View view2131296355;

  /**
   * The root is the decor view, so the content view must be set first. Any missing or wrongly
   * typed view throws rather than leaving a null field.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPwd1 = Utils.findRequiredViewAsType(source, R.id.amp_pass, "field 'mEditPwd1'", EditText.class);
    target.mEditPwd2 = Utils.findRequiredViewAsType(source, R.id.amp_sure_pass, "field 'mEditPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amp_sure_btn, "field 'amp_sure_btn' and method 'onClick'");
    target.amp_sure_btn = Utils.castView(view, R.id.amp_sure_btn, "field 'amp_sure_btn'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar has no listener, but initialize() calls methods on it, so this binding must
    // happen before initialize() runs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind() finds target already null and throws before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPwd1 = null;
    target.mEditPwd2 = null;
    target.amp_sure_btn = null;
    target.toolbar = null;

    // Detaching the listener ends the anonymous class's hold on the activity captured in the
    // constructor.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
