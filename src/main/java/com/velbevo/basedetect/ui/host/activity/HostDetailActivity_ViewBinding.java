/*
 * Binds the views of HostDetailActivity's layout to the activity's fields, wires their click
 * handling, and undoes both in unbind. The constructor looks each view up by resource id under a
 * source view, casts it to the field's type and stores it on the target. Nine of these views also
 * get a DebouncingOnClickListener that forwards the click to target.onClick. The binding keeps its
 * own reference to those nine views so it can detach the listeners later. unbind may run only
 * once: it clears the target reference, nulls every bound field and removes each listener.
 */
package com.velbevo.basedetect.ui.host.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.widget.MyScrollView;

public class HostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HostDetailActivity target;

  /**
   * This and the following view fields are kept apart from the activity's own fields, so unbind
   * can still remove each listener after those fields are nulled.
   */
  private View ahdVideoView;

  private View ahdMessageView;

  private View ahdVoiceView;

  private View listRankingView;

  private View listGuardianView;

  private View imageBackView;

  private View imageMoreView;

  private View ahdGiftView;

  private View hostAttentionView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * activity's content view must already be set when this runs.
   */
  public HostDetailActivity_ViewBinding(HostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if its id is missing under source or the view has the wrong type,
   * so the layout must contain every id used here. The description strings name the field, and for
   * clickable views the onClick method, for use in those failure messages.
   */
  public HostDetailActivity_ViewBinding(final HostDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View while that view is cast into the typed
    // field, stored for unbind and given a listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.live_viewPager, "field 'viewPager'", QMUIViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.live_tabLayout, "field 'tabLayout'", QMUITabSegment.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.live_convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // Looked up as a plain View first rather than with findRequiredViewAsType, because the same
    // instance also needs a listener and a reference of its own in this binding.
    view = Utils.findRequiredView(source, R.id.ahd_video, "field 'ahd_video' and method 'onClick'");
    target.ahd_video = Utils.castView(view, R.id.ahd_video, "field 'ahd_video'", LinearLayout.class);
    ahdVideoView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a rapid double tap reaches onClick once. Every clickable view shares
    // target.onClick, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ahd_message, "field 'ahd_message' and method 'onClick'");
    target.ahd_message = Utils.castView(view, R.id.ahd_message, "field 'ahd_message'", LinearLayout.class);
    ahdMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ahd_voice, "field 'ahd_voice' and method 'onClick'");
    target.ahd_voice = Utils.castView(view, R.id.ahd_voice, "field 'ahd_voice'", LinearLayout.class);
    ahdVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_ranking, "field 'list_ranking' and method 'onClick'");
    target.list_ranking = Utils.castView(view, R.id.list_ranking, "field 'list_ranking'", LinearLayout.class);
    listRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_guardian, "field 'list_guardian' and method 'onClick'");
    target.list_guardian = Utils.castView(view, R.id.list_guardian, "field 'list_guardian'", LinearLayout.class);
    listGuardianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    // castView checks against LinearLayout, so the layout element with this id must be one.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", LinearLayout.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageMore, "field 'imageMore' and method 'onClick'");
    target.imageMore = Utils.castView(view, R.id.imageMore, "field 'imageMore'", LinearLayout.class);
    imageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ten text fields are for display only: they are bound by type, with no listener and no
    // extra reference held here.
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.ahd_nick = Utils.findRequiredViewAsType(source, R.id.ahd_nick, "field 'ahd_nick'", TextView.class);
    target.ahd_freightBasis = Utils.findRequiredViewAsType(source, R.id.ahd_freightBasis, "field 'ahd_freightBasis'", TextView.class);
    target.ahd_old = Utils.findRequiredViewAsType(source, R.id.ahd_old, "field 'ahd_old'", TextView.class);
    target.ahd_charmLevel = Utils.findRequiredViewAsType(source, R.id.ahd_charmLevel, "field 'ahd_charmLevel'", TextView.class);
    target.ahd_status = Utils.findRequiredViewAsType(source, R.id.ahd_status, "field 'ahd_status'", TextView.class);
    target.ahd_city = Utils.findRequiredViewAsType(source, R.id.ahd_city, "field 'ahd_city'", TextView.class);
    target.ahd_fans = Utils.findRequiredViewAsType(source, R.id.ahd_fans, "field 'ahd_fans'", TextView.class);
    target.ahd_gift_num = Utils.findRequiredViewAsType(source, R.id.ahd_gift_num, "field 'ahd_gift_num'", TextView.class);
    target.ahd_charmValue = Utils.findRequiredViewAsType(source, R.id.ahd_charmValue, "field 'ahd_charmValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ahd_gift, "field 'ahd_gift' and method 'onClick'");
    // Cast to ImageView, unlike the LinearLayout rows above, yet it shares the same onClick
    // handler.
    target.ahd_gift = Utils.castView(view, R.id.ahd_gift, "field 'ahd_gift'", ImageView.class);
    ahdGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.host_attention, "field 'host_attention' and method 'onClick'");
    // A TextView that is both bound as a field and clickable.
    target.host_attention = Utils.castView(view, R.id.host_attention, "field 'host_attention'", TextView.class);
    hostAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound by type only, so the view with this id must be a MyScrollView or the cast check fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the remaining lines can still reach the
    // activity after this binding drops its reference.
    HostDetailActivity target = this.target;
    // A second unbind call throws here instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected while the activity object lives on; any use
    // of a field after this throws a NullPointerException where it is used.
    target.viewPager = null;
    target.tabLayout = null;
    target.convenientBanner = null;
    target.ahd_video = null;
    target.ahd_message = null;
    target.ahd_voice = null;
    target.list_ranking = null;
    target.list_guardian = null;
    target.imageBack = null;
    target.imageMore = null;
    target.detail_title = null;
    target.ahd_nick = null;
    target.ahd_freightBasis = null;
    target.ahd_old = null;
    target.ahd_charmLevel = null;
    target.ahd_status = null;
    target.ahd_city = null;
    target.ahd_fans = null;
    target.ahd_gift_num = null;
    target.ahd_charmValue = null;
    target.ahd_gift = null;
    target.host_attention = null;
    target.scrollView = null;
    target.mToolbar = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // were nulled above. Each listener holds target, so leaving one attached would keep the
    // activity reachable from that view.
    ahdVideoView.setOnClickListener(null);
    ahdVideoView = null;
    ahdMessageView.setOnClickListener(null);
    ahdMessageView = null;
    ahdVoiceView.setOnClickListener(null);
    ahdVoiceView = null;
    listRankingView.setOnClickListener(null);
    listRankingView = null;
    listGuardianView.setOnClickListener(null);
    listGuardianView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageMoreView.setOnClickListener(null);
    imageMoreView = null;
    ahdGiftView.setOnClickListener(null);
    ahdGiftView = null;
    hostAttentionView.setOnClickListener(null);
    hostAttentionView = null;
  }
}
