/*
 * Connects the RechargeActivity layout to the activity. Four views go straight into fields, and
 * toolbar_img, ar_pay_btn and ar_agreement get click listeners that forward to target.onClick,
 * where the switch on the view ID picks the action. toolbar_img is both a field and a click
 * source, so it is found once and then cast. The other two clickable views have no field. Each
 * clickable view is also kept here so that unbind can remove its listener.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View toolbarImgView;
  private View arPayBtnView;
  private View arAgreementView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ar_agree_check = Utils.findRequiredViewAsType(source, R.id.ar_agree_check, "field 'ar_agree_check'", CheckBox.class);
    target.recharge_list = Utils.findRequiredViewAsType(source, R.id.recharge_list, "field 'recharge_list'", RecyclerView.class);
    target.ar_coin_num = Utils.findRequiredViewAsType(source, R.id.ar_coin_num, "field 'ar_coin_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_img, "field 'toolbar_img' and method 'onClick'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_img, "field 'toolbar_img'", ImageView.class);
    toolbarImgView = view;
    // DebouncingOnClickListener ignores a click delivered before the main thread has moved on from
    // the previous one, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for this view; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ar_pay_btn, "method 'onClick'");
    arPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_agreement, "method 'onClick'");
    arAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ar_agree_check = null;
    target.recharge_list = null;
    target.ar_coin_num = null;
    target.toolbar_img = null;

    // The listeners are removed so that these views no longer hold the activity after unbind.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    arPayBtnView.setOnClickListener(null);
    arPayBtnView = null;
    arAgreementView.setOnClickListener(null);
    arAgreementView = null;
  }
}
