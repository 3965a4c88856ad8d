/*
 * Gives typed access to the 13 views of the activity_login layout, among them the username,
 * password and code inputs, the login button, several text views used as links, the toolbar and
 * two LinearLayout rows, zcLoginLin and codeLoginLin. The public fields are final and are filled
 * once by the constructor, which the concrete binding calls with the views it has found. The
 * static inflate overloads and the bind overloads all pass R.layout.activity_login to the
 * library's inflateInternal or bind and cast what comes back to this type, so any caller receives
 * the binding the mapper registers for that layout. The overloads without a component pass the
 * library's default component.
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
import android.widget.LinearLayout;

import com.velbevo.basedetect.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView alCode;
    @NonNull
    public final AppCompatEditText alCodeEdit;
    @NonNull
    public final AppCompatTextView alXyText;
    @NonNull
    public final LinearLayout codeLoginLin;
    @NonNull
    public final AppCompatButton loginBtnLogin;
    @NonNull
    public final AppCompatEditText loginPassword;
    @NonNull
    public final AppCompatEditText loginUsername;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final AppCompatTextView phoneCodeLogin;
    @NonNull
    public final AppCompatTextView registAccount;
    @NonNull
    public final AppCompatTextView retrievePassword;
    @NonNull
    public final ImageView wechatImg;
    @NonNull
    public final LinearLayout zcLoginLin;

    /**
     * Parameters are the views in the same order as the fields; _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass watches.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView alCode, AppCompatEditText alCodeEdit, AppCompatTextView alXyText,
        LinearLayout codeLoginLin, AppCompatButton loginBtnLogin, AppCompatEditText loginPassword,
        AppCompatEditText loginUsername, Toolbar mToolbar, AppCompatTextView phoneCodeLogin,
        AppCompatTextView registAccount, AppCompatTextView retrievePassword, ImageView wechatImg,
        LinearLayout zcLoginLin) {
        // The base class must be set up before the views are stored, since Java requires super to
        // run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.alCode = alCode;
        this.alCodeEdit = alCodeEdit;
        this.alXyText = alXyText;
        this.codeLoginLin = codeLoginLin;
        this.loginBtnLogin = loginBtnLogin;
        this.loginPassword = loginPassword;
        this.loginUsername = loginUsername;
        this.mToolbar = mToolbar;
        this.phoneCodeLogin = phoneCodeLogin;
        this.registAccount = registAccount;
        this.retrievePassword = retrievePassword;
        this.wechatImg = wechatImg;
        this.zcLoginLin = zcLoginLin;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
