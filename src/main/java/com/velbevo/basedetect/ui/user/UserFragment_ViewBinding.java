/*
 * Binds UserFragment's views from the fragment's root view. The constructor looks up each view by
 * id, casts the views kept as fields on target to their declared types, and fails when a required
 * view is absent. Twelve clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick; two of them are also stored on target. Every clickable view is kept in a private
 * field so that unbind can detach its listener. unbind clears the target's fields and the
 * listeners, and only once.
 */
package com.velbevo.basedetect.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

/**
 * Binds UserFragment's views in fragment_userpage and routes the clicks of its entries to target.onClick.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private UserFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the eleven view fields
   * below.
   */
  private View view_ll_beauty;

  private View view_fu_my_share;

  private View view_count_attention_layout;

  private View view_count_dynamic_layout;

  private View view_count_gift_layout;

  private View view_ll_certification;

  private View view_ll_wallet;

  private View view_userpage_edit_img;

  private View view_ll_blacklist;

  private View view_ll_buy_vip;

  private View view_ll_service;

  private View view_ll_setting;

  /**
   * Must run on the UI thread; source is the fragment's root view, and every lookup searches
   * within it.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, with the quoted text naming the field in the error.
    target.userpage_img = Utils.findRequiredViewAsType(source, R.id.userpage_img, "field 'userpage_img'", CircleImageView.class);
    target.userpage_nickname = Utils.findRequiredViewAsType(source, R.id.userpage_nickname, "field 'userpage_nickname'", TextView.class);
    target.userpage_id_info = Utils.findRequiredViewAsType(source, R.id.userpage_id_info, "field 'userpage_id_info'", TextView.class);
    target.host_logo_img = Utils.findRequiredViewAsType(source, R.id.host_logo_img, "field 'host_logo_img'", ImageView.class);
    target.userpage_charm_info = Utils.findRequiredViewAsType(source, R.id.userpage_charm_info, "field 'userpage_charm_info'", TextView.class);
    target.gz_number = Utils.findRequiredViewAsType(source, R.id.gz_number, "field 'gz_number'", TextView.class);
    target.dt_number = Utils.findRequiredViewAsType(source, R.id.dt_number, "field 'dt_number'", TextView.class);
    target.lw_number = Utils.findRequiredViewAsType(source, R.id.lw_number, "field 'lw_number'", TextView.class);
    target.ml_number = Utils.findRequiredViewAsType(source, R.id.ml_number, "field 'ml_number'", TextView.class);
    // One lookup serves two uses: the view is cast into target.ll_beauty and also gets the click
    // listener, as the description string states.
    view = Utils.findRequiredView(source, R.id.ll_beauty, "field 'll_beauty' and method 'onClick'");
    target.ll_beauty = Utils.castView(view, R.id.ll_beauty, "field 'll_beauty'", RelativeLayout.class);
    view_ll_beauty = view;
    // DebouncingOnClickListener drops a click that follows closely on one it has just handled, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same target.onClick, which must tell the
        // entries apart by that view.
        target.onClick(p0);
      }
    });
    // ll_disturb and its checkbox are bound without a listener, so their clicks never reach
    // onClick.
    target.ll_disturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'll_disturb'", RelativeLayout.class);
    target.ll_disturb_check = Utils.findRequiredViewAsType(source, R.id.ll_disturb_check, "field 'll_disturb_check'", CheckBox.class);
    // Like ll_beauty, this view is both stored on target, as a TextView, and routed to onClick.
    view = Utils.findRequiredView(source, R.id.fu_my_share, "field 'fu_my_share' and method 'onClick'");
    target.fu_my_share = Utils.castView(view, R.id.fu_my_share, "field 'fu_my_share'", TextView.class);
    view_fu_my_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only; the fragment keeps no field for this view, so the description
    // string names only the method.
    view = Utils.findRequiredView(source, R.id.count_attention_layout, "method 'onClick'");
    view_count_attention_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_dynamic_layout, "method 'onClick'");
    view_count_dynamic_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_gift_layout, "method 'onClick'");
    view_count_gift_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "method 'onClick'");
    view_ll_certification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    view_ll_wallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userpage_edit_img, "method 'onClick'");
    view_userpage_edit_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blacklist, "method 'onClick'");
    view_ll_blacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_vip, "method 'onClick'");
    view_ll_buy_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view_ll_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the twelve click routes; adding an entry means adding a lookup here, a field
    // above and a release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view_ll_setting = view;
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
    // The local copy lets the field be cleared first while the remaining lines still reach the
    // fragment.
    UserFragment target = this.target;
    // This null check makes unbind one-shot: the first call clears target, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment, so it keeps no references to views once unbound.
    target.userpage_img = null;
    target.userpage_nickname = null;
    target.userpage_id_info = null;
    target.host_logo_img = null;
    target.userpage_charm_info = null;
    target.gz_number = null;
    target.dt_number = null;
    target.lw_number = null;
    target.ml_number = null;
    target.ll_beauty = null;
    target.ll_disturb = null;
    target.ll_disturb_check = null;
    target.fu_my_share = null;

    // Listeners are removed before the references are dropped, because each listener holds target
    // and would otherwise keep the fragment reachable from its view.
    view_ll_beauty.setOnClickListener(null);
    view_ll_beauty = null;
    view_fu_my_share.setOnClickListener(null);
    view_fu_my_share = null;
    view_count_attention_layout.setOnClickListener(null);
    view_count_attention_layout = null;
    view_count_dynamic_layout.setOnClickListener(null);
    view_count_dynamic_layout = null;
    view_count_gift_layout.setOnClickListener(null);
    view_count_gift_layout = null;
    view_ll_certification.setOnClickListener(null);
    view_ll_certification = null;
    view_ll_wallet.setOnClickListener(null);
    view_ll_wallet = null;
    view_userpage_edit_img.setOnClickListener(null);
    view_userpage_edit_img = null;
    view_ll_blacklist.setOnClickListener(null);
    view_ll_blacklist = null;
    view_ll_buy_vip.setOnClickListener(null);
    view_ll_buy_vip = null;
    view_ll_service.setOnClickListener(null);
    view_ll_service = null;
    view_ll_setting.setOnClickListener(null);
    // After this line every private view field is null, matching the cleared target.
    view_ll_setting = null;
  }
}
