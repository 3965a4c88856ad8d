/*
 * Binds the ForgetPasswordActivity views by id and connects the next and code buttons to its
 * onClick. It keeps those two views so that unbind can remove their listeners after clearing the
 * activity's fields. A missing or wrongly typed view makes the lookup fail when the screen is
 * created.
 */
package com.velbevo.basedetect.ui.start;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null makes a repeated unbind throw.
     */
    private ForgetPasswordActivity target;
    private View loginBtnNextView;
    private View afpCodeView;

    /**
     * Looks up every view under the window's decor view.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.login_btn_next, "field 'btnNext' and method 'onClick'");
        // The next button must be a Button here, because that is the field's type.
        target.btnNext = Utils.castView(view, R.id.login_btn_next, "field 'btnNext'", Button.class);
        loginBtnNextView = view;
        // Taps are debounced before they are passed to target.onClick.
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
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.afp_code_edit = null;
        target.afp_phone = null;
        target.afp_code = null;
        target.toolbar = null;

        // The stored views let the listeners be removed after the activity's fields are already
        // null.
        loginBtnNextView.setOnClickListener(null);
        loginBtnNextView = null;
        afpCodeView.setOnClickListener(null);
        afpCodeView = null;
    }
}
