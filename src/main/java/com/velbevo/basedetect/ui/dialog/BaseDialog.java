/*
 * Base for dialogs whose onCreate removes the title, inflates the layout id returned by setRes,
 * binds ButterKnife fields and then calls init. Subclasses should set up views in init, because
 * bound fields are only filled after ButterKnife.bind.
 */
package com.velbevo.basedetect.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * 对话框父类：首次显示时加载 setRes() 布局、绑定视图，再调用 init()
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(setRes());
        ButterKnife.bind(this);
        init();
    }

    public abstract int setRes();

    public void init() {
    }

    /**
     * 透明窗口背景
     */
    public void setTrans() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
