/*
 * Binds RankListActivity's view pager, tab segment and back image from a root view; the layout ids
 * roll_view_viewpage and roll_tab_segment differ from the field names they fill. The back image's
 * clicks go through a DebouncingOnClickListener to the activity's onClick. unbind clears the
 * fields and the listener and throws IllegalStateException if called a second time.
 */
package com.velbevo.basedetect.ui.rankList;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.velbevo.basedetect.R;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View viewRankBack;

  public RankListActivity_ViewBinding(RankListActivity target) {
    // The window's decor view is the root, so the ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_viewpage, "field 'viewPager'", QMUIViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.roll_tab_segment, "field 'tabLayout'", QMUITabSegment.class);
    // Finding and casting are split so the same view can be kept in viewRankBack for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.rank_back, "field 'rank_back' and method 'onClick'");
    target.rank_back = Utils.castView(view, R.id.rank_back, "field 'rank_back'", ImageView.class);
    viewRankBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.rank_back = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewRankBack.setOnClickListener(null);
    viewRankBack = null;
  }
}
