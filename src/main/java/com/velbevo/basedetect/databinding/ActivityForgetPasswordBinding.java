/*
 * Gives typed access to the views of the activity_forget_password layout: the phone and code
 * inputs, the code text view, the next button and the toolbar with its title and image. The static
 * inflate and bind methods are the ways to obtain an instance. Each overload ends in the library's
 * inflateInternal or bind with R.layout.activity_forget_password and casts the result, so the
 * object returned is the concrete binding that the data binding mapper chooses for that layout id.
 * The fields are final and set once by the constructor, so they keep pointing at the same views
 * for the life of the binding.
 */
package com.velbevo.basedetect.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.basedetect.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView afpCode;
    @NonNull
    public final AppCompatEditText afpCodeEdit;
    @NonNull
    public final AppCompatEditText afpPhone;
    @NonNull
    public final AppCompatButton loginBtnNext;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarImg;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Called by the concrete binding with views it has already found in the layout;
     * _localFieldCount is the number of observable fields it watches, passed on to
     * ViewDataBinding.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView afpCode, AppCompatEditText afpCodeEdit, AppCompatEditText afpPhone,
        AppCompatButton loginBtnNext, Toolbar toolbar, ImageView toolbarImg, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afpCode = afpCode;
        this.afpCodeEdit = afpCodeEdit;
        this.afpPhone = afpPhone;
        this.loginBtnNext = loginBtnNext;
        this.toolbar = toolbar;
        this.toolbarImg = toolbarImg;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters
     * and the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit binding component; the other inflate overloads pass the
     * default component to it.
     */
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityForgetPasswordBinding)inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityForgetPasswordBinding)inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
    }
    /**
     * Wraps a view that is already inflated; the cast in the next overload holds only if the view
     * came from activity_forget_password.
     */
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
    }
}
