/*
 * Binds CallNoMuchDialog to its views. The constructor looks up the hint TextView and the cancel
 * and cz views inside the source view, failing if any of them is absent, and routes both clicks to
 * the dialog's onClick. unbind releases those references and can run only once; a second call
 * throws.
 */
package com.velbevo.basedetect.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class CallNoMuchDialog_ViewBinding implements Unbinder {
    private CallNoMuchDialog target;

    private View cancelView;
    private View czView;

    public CallNoMuchDialog_ViewBinding(CallNoMuchDialog target, View source) {
        this.target = target;

        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        // The debouncing listener suppresses rapid repeat taps, so a double tap on cz should not
        // start the recharge screen twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        czView = Utils.findRequiredView(source, R.id.cz, "method 'onClick'");
        czView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CallNoMuchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above and throw.
        this.target = null;

        target.hint = null;

        // Listeners are detached before the fields are cleared, so the views stop holding
        // anonymous listeners that reference the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        czView.setOnClickListener(null);
        czView = null;
    }
}
