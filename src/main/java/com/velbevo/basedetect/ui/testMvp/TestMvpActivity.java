/*
 * Shows a screen titled with a fixed MVP caption. On initialize it sets the status bar background
 * and asks TestMvpPresenter for the index data twice: once through an RxCallback, and once with
 * lambdas that send errors to showError. onClick shows the app name as a toast.
 */
package com.velbevo.basedetect.ui.testMvp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.ToolbarActivity;
import com.velbevo.basedetect.bean.ImageBean;

import java.util.List;

public class TestMvpActivity extends ToolbarActivity<TestMvpPresenter> {

    /**
     * Launches this activity from any context with an explicit Intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TestMvpActivity.class));
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
         return builder.setTitle("MVP模板");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_mvp;
    }

    @Override
    protected void initialize() {

        changeStatusBar(R.drawable.shape_title_bg);

        getPresenter().getIndexData().subscribe(new RxCallback<List<ImageBean>>() {
            @Override
            public void onSuccess(List<ImageBean> beans) {

            }
        });

        // Each getIndexData call builds a new request, so this subscription starts a second fetch
        // of its own.
        getPresenter().getIndexData()
                .subscribe(list -> {}, e -> showError(e));



    }

    public void onClick(View view) {
        ToastUtil.s(getString(R.string.app_name));
    }


}
