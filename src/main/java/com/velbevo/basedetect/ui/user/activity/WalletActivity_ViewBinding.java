/*
 * Connects WalletActivity's layout to its fields and its click handler. It looks up the toolbar,
 * balance text and toolbar image and stores them on the activity, then routes clicks on the
 * toolbar image, recharge and detail views to WalletActivity.onClick through debouncing listeners.
 * The clickable views are kept here so that unbind can detach their listeners and release the
 * activity.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View viewToolbarImg;
    private View viewAwRecharge;
    private View viewAwDetail;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.aw_my_wallet = Utils.findRequiredViewAsType(source, R.id.aw_my_wallet, "field 'aw_my_wallet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_img, "field 'toolbar_img' and method 'onClick'");
        target.toolbar_img = Utils.castView(view, R.id.toolbar_img, "field 'toolbar_img'", ImageView.class);
        viewToolbarImg = view;
        // DebouncingOnClickListener drops extra clicks that arrive in the same burst, so a double
        // tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.aw_recharge, "method 'onClick'");
        viewAwRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.aw_detail, "method 'onClick'");
        viewAwDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind fails at once instead of clearing the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.aw_my_wallet = null;
        target.toolbar_img = null;

        // Removing the listeners drops their hold on the activity, because each listener captures
        // target.
        viewToolbarImg.setOnClickListener(null);
        viewToolbarImg = null;
        viewAwRecharge.setOnClickListener(null);
        viewAwRecharge = null;
        viewAwDetail.setOnClickListener(null);
        viewAwDetail = null;
    }
}
