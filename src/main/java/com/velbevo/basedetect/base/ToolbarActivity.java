/*
 * Wraps each layout passed to setContentView(int) in a vertical LinearLayout headed by a toolbar
 * when the subclass's setToolbar returns a builder, and uses the bare layout when it returns null.
 */
package com.velbevo.basedetect.base;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * 带可选标题栏的页面：setToolbar 返回非空时标题栏放在布局上方
 */
public abstract class ToolbarActivity<P extends IBasePresenter> extends BaseActivity<P> implements View.OnClickListener {

    /**
     * Receives a builder with white title and subtitle text; return it, customized, to show a
     * toolbar, or null for none.
     */
    protected abstract BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder);

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent so it can go into whichever container is chosen below.
        View layout = getLayoutInflater().inflate(layoutResID, null);
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(this)
                .setSubTextColor(Color.WHITE)
                .setTitleTextColor(Color.WHITE));
        if (builder == null) {
            super.setContentView(layout);
            return;
        }
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(builder.build());
        linearLayout.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        super.setContentView(linearLayout);
    }

    @Override
    public void onClick(View v) {
    }
}
