/*
 * Binds the views of CodeLoginActivity by id when the screen is created and connects its two
 * buttons to onClick. It keeps the clickable views so that unbind can detach their listeners and
 * clear the activity's fields. Each lookup fails if its view is missing from the layout or has the
 * wrong type.
 */
package com.velbevo.basedetect.ui.start;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private CodeLoginActivity target;
    private View loginBtnNextView;
    private View afpCodeView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, and appears in the error if
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.login_btn_next, "field 'login_btn_next' and method 'onClick'");
        target.login_btn_next = Utils.castView(view, R.id.login_btn_next, "field 'login_btn_next'", TextView.class);
        loginBtnNextView = view;
        // The debouncing wrapper drops rapid repeat taps before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.afp_code_edit = Utils.findRequiredViewAsType(source, R.id.afp_code_edit, "field 'afp_code_edit'", EditText.class);
        target.afp_phone = Utils.findRequiredViewAsType(source, R.id.afp_phone, "field 'afp_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.afp_code, "field 'afp_code' and method 'onClick'");
        target.afp_code = Utils.castView(view, R.id.afp_code, "field 'afp_code'", TextView.class);
        afpCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    public void unbind() {
        CodeLoginActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_btn_next = null;
        target.afp_code_edit = null;
        target.afp_phone = null;
        target.afp_code = null;
        target.toolbar = null;
        target.toolbar_title = null;

        // Listeners are detached after the fields are cleared, which works because the views are
        // also held here.
        loginBtnNextView.setOnClickListener(null);
        loginBtnNextView = null;
        afpCodeView.setOnClickListener(null);
        afpCodeView = null;
    }
}
