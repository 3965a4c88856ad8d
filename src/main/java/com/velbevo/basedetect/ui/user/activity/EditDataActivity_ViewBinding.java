/*
 * Attaches the views of EditDataActivity's layout to the activity's fields and routes taps to its
 * single onClick handler, then tears that down in unbind. The constructor looks up each view by
 * id, checks it against the field's type and stores it on the target. Eleven clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, which therefore has to tell the views
 * apart by id. The view_ fields keep those clickable views so unbind can remove their listeners
 * after clearing the target's fields; unbind may run only once.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

/**
 * Binds EditDataActivity's rows in activity_edit_data and routes their clicks and the save button's to target.onClick.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that were already released.
   */
  private EditDataActivity target;

  /**
   * Kept only so unbind can detach the click listener from this row; every other view_ field
   * serves the same purpose for its view.
   */
  private View view_ll_xb;

  private View view_ll_tx;

  private View view_ll_sg;

  private View view_ll_sw;

  private View view_ll_city;

  private View view_ll_xz;

  private View view_ll_bq;

  private View view_toolbar_save;

  private View view_ll_nc;

  private View view_ll_nl;

  private View view_ll_qm;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Binds against the window's decor view, which contains the whole content layout, so the
    // activity's layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if ll_xb is missing from
    // the layout, so a removed or renamed id fails when the screen opens rather than as a null
    // later.
    view = Utils.findRequiredView(source, R.id.ll_xb, "field 'll_xb' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws with the field name if the
    // layout uses a different type.
    target.ll_xb = Utils.castView(view, R.id.ll_xb, "field 'll_xb'", RelativeLayout.class);
    view_ll_xb = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "field 'll_tx' and method 'onClick'");
    target.ll_tx = Utils.castView(view, R.id.ll_tx, "field 'll_tx'", RelativeLayout.class);
    view_ll_tx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sg, "field 'll_sg' and method 'onClick'");
    target.ll_sg = Utils.castView(view, R.id.ll_sg, "field 'll_sg'", RelativeLayout.class);
    view_ll_sg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sw, "field 'll_sw' and method 'onClick'");
    target.ll_sw = Utils.castView(view, R.id.ll_sw, "field 'll_sw'", RelativeLayout.class);
    view_ll_sw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onClick'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", RelativeLayout.class);
    view_ll_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xz, "field 'll_xz' and method 'onClick'");
    target.ll_xz = Utils.castView(view, R.id.ll_xz, "field 'll_xz'", RelativeLayout.class);
    view_ll_xz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bq, "field 'll_bq' and method 'onClick'");
    target.ll_bq = Utils.castView(view, R.id.ll_bq, "field 'll_bq'", RelativeLayout.class);
    view_ll_bq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and image views are bound only as fields; taps are handled on their rows, not on
    // them.
    target.ll_nc_text = Utils.findRequiredViewAsType(source, R.id.ll_nc_text, "field 'll_nc_text'", TextView.class);
    target.ll_xb_text = Utils.findRequiredViewAsType(source, R.id.ll_xb_text, "field 'll_xb_text'", TextView.class);
    target.ll_nl_text = Utils.findRequiredViewAsType(source, R.id.ll_nl_text, "field 'll_nl_text'", TextView.class);
    target.ll_qm_text = Utils.findRequiredViewAsType(source, R.id.ll_qm_text, "field 'll_qm_text'", TextView.class);
    target.ll_sg_text = Utils.findRequiredViewAsType(source, R.id.ll_sg_text, "field 'll_sg_text'", TextView.class);
    target.ll_city_text = Utils.findRequiredViewAsType(source, R.id.ll_city_text, "field 'll_city_text'", TextView.class);
    target.ll_sw_text = Utils.findRequiredViewAsType(source, R.id.ll_sw_text, "field 'll_sw_text'", TextView.class);
    target.ll_xz_text = Utils.findRequiredViewAsType(source, R.id.ll_xz_text, "field 'll_xz_text'", TextView.class);
    target.ll_bq_text = Utils.findRequiredViewAsType(source, R.id.ll_bq_text, "field 'll_bq_text'", TextView.class);
    target.aed_tx_img = Utils.findRequiredViewAsType(source, R.id.aed_tx_img, "field 'aed_tx_img'", ImageView.class);
    // toolbar is bound as a field only, while toolbar_save below also forwards its taps to
    // onClick.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'onClick'");
    target.toolbar_save = Utils.castView(view, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
    view_toolbar_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_nc, ll_nl and ll_qm are wired for clicks only and have no field on the activity, so
    // onClick can recognise them only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_nc, "method 'onClick'");
    view_ll_nc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nl, "method 'onClick'");
    view_ll_nl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qm, "method 'onClick'");
    view_ll_qm = view;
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
    EditDataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the views; any code
    // reading these fields afterwards sees null.
    target.ll_xb = null;
    target.ll_tx = null;
    target.ll_sg = null;
    target.ll_sw = null;
    target.ll_city = null;
    target.ll_xz = null;
    target.ll_bq = null;
    target.ll_nc_text = null;
    target.ll_xb_text = null;
    target.ll_nl_text = null;
    target.ll_qm_text = null;
    target.ll_sg_text = null;
    target.ll_city_text = null;
    target.ll_sw_text = null;
    target.ll_xz_text = null;
    target.ll_bq_text = null;
    target.aed_tx_img = null;
    target.toolbar = null;
    target.toolbar_save = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity before the stored reference is dropped.
    view_ll_xb.setOnClickListener(null);
    view_ll_xb = null;
    view_ll_tx.setOnClickListener(null);
    view_ll_tx = null;
    view_ll_sg.setOnClickListener(null);
    view_ll_sg = null;
    view_ll_sw.setOnClickListener(null);
    view_ll_sw = null;
    view_ll_city.setOnClickListener(null);
    view_ll_city = null;
    view_ll_xz.setOnClickListener(null);
    view_ll_xz = null;
    view_ll_bq.setOnClickListener(null);
    view_ll_bq = null;
    view_toolbar_save.setOnClickListener(null);
    view_toolbar_save = null;
    view_ll_nc.setOnClickListener(null);
    view_ll_nc = null;
    view_ll_nl.setOnClickListener(null);
    view_ll_nl = null;
    view_ll_qm.setOnClickListener(null);
    view_ll_qm = null;
  }
}
