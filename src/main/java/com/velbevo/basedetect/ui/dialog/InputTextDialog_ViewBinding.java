/*
 * Generated ButterKnife binder that looks up the chat input field, its container row and the send
 * button by id and stores them in the dialog's fields. It clears them again on unbind. Each lookup
 * is required, so a missing id or a view of the wrong type throws while the binder is being built.
 */
package com.velbevo.basedetect.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class InputTextDialog_ViewBinding implements Unbinder {
  private InputTextDialog target;

  @UiThread
  public InputTextDialog_ViewBinding(InputTextDialog target) {
    // Searches the dialog's whole window decor view, so the dialog's content must already be set
    // when this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTextDialog_ViewBinding(InputTextDialog target, View source) {
    this.target = target;

    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.et_live_chat_input, "field 'mChatInput'", EditText.class);
    target.mLiveChatEdit = Utils.findRequiredViewAsType(source, R.id.ll_live_chat_edit, "field 'mLiveChatEdit'", LinearLayout.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.bt_send_chat, "field 'send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextDialog target = this.target;
    // A binder can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatInput = null;
    target.mLiveChatEdit = null;
    target.send = null;
  }
}
