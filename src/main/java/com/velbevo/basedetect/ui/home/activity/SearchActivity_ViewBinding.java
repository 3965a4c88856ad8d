/*
 * Binds SearchActivity's views and click handlers to the view tree and clears them again. The
 * constructor looks up each required view by id and casts it into the activity's matching field;
 * for the back, search and clear views it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to SearchActivity.onClick. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. unbind nulls
 * the fields and detaches the three listeners, and may run only once.
 */
package com.velbevo.basedetect.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velbevo.basedetect.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * The three View fields keep the clickable views so that unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View view2131296369;

  private View view2131296370;

  private View view2131296366;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.as_search_back, "field 'as_search_back' and method 'onClick'");
    target.as_search_back = Utils.castView(view, R.id.as_search_back, "field 'as_search_back'", ImageView.class);
    view2131296369 = view;
    // The debouncing listener filters clicks that come in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.as_search_click, "field 'as_search_click' and method 'onClick'");
    target.as_search_click = Utils.castView(view, R.id.as_search_click, "field 'as_search_click'", TextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.et_key_word = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'et_key_word'", EditText.class);
    target.historyTflayout = Utils.findRequiredViewAsType(source, R.id.search_history_tf, "field 'historyTflayout'", TagFlowLayout.class);
    target.history_view = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'history_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.as_btnclear, "field 'as_btnclear' and method 'onClick'");
    target.as_btnclear = Utils.castView(view, R.id.as_btnclear, "field 'as_btnclear'", ImageView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.as_search_back = null;
    target.mRefreshLayout = null;
    target.as_search_click = null;
    target.mRecyclerView = null;
    target.et_key_word = null;
    target.historyTflayout = null;
    target.history_view = null;
    target.as_btnclear = null;

    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
