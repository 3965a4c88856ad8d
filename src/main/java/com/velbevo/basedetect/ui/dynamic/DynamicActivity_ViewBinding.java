/*
 * Binds DynamicActivity's views from a root view, sends clicks on the five clickable ones to
 * target.onClick, and undoes all of it in unbind. The constructor that takes only the activity
 * uses its window's decor view as the root. Each required view is looked up by id and cast to its
 * field's type, so a missing id or a wrong type fails at bind time with a message naming the
 * field. References to the clickable views are kept so that unbind can remove their listeners.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private DynamicActivity target;

  private View lovePlayerImgView;
  private View playerUserInfoView;
  private View playerGzImgView;
  private View playerGiftView;
  private View playerVideoLinView;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before they reach
   * onClick.
   */
  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    target.video_play_video = Utils.findRequiredViewAsType(source, R.id.video_play_video, "field 'video_play_video'", FrameLayout.class);
    target.fclq_vidio_back = Utils.findRequiredViewAsType(source, R.id.fclq_vidio_back, "field 'fclq_vidio_back'", ImageView.class);
    // Reused for each clickable view, so the same reference is cast into the field and also kept
    // for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.love_player_img, "field 'love_player_img' and method 'onClick'");
    target.love_player_img = Utils.castView(view, R.id.love_player_img, "field 'love_player_img'", ImageView.class);
    lovePlayerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_user_info, "field 'player_user_info' and method 'onClick'");
    target.player_user_info = Utils.castView(view, R.id.player_user_info, "field 'player_user_info'", CircleImageView.class);
    playerUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_gz_img, "field 'player_gz_img' and method 'onClick'");
    target.player_gz_img = Utils.castView(view, R.id.player_gz_img, "field 'player_gz_img'", ImageView.class);
    playerGzImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_gift, "field 'player_gift' and method 'onClick'");
    target.player_gift = Utils.castView(view, R.id.player_gift, "field 'player_gift'", ImageView.class);
    playerGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.player_name = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'player_name'", TextView.class);
    target.player_age = Utils.findRequiredViewAsType(source, R.id.player_age, "field 'player_age'", TextView.class);
    target.player_charm = Utils.findRequiredViewAsType(source, R.id.player_charm, "field 'player_charm'", TextView.class);
    target.fclp_vidio_text = Utils.findRequiredViewAsType(source, R.id.fclp_vidio_text, "field 'fclp_vidio_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_video_lin, "field 'player_video_lin' and method 'onClick'");
    target.player_video_lin = Utils.castView(view, R.id.player_video_lin, "field 'player_video_lin'", LinearLayout.class);
    playerVideoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCover = Utils.findRequiredViewAsType(source, R.id.player_holder, "field 'mCover'", ImageView.class);
  }

  /**
   * Can run only once: a second call throws because target is already null. The activity's fields
   * are nulled and the listeners removed, so the views no longer call back into it.
   */
  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_play_video = null;
    target.fclq_vidio_back = null;
    target.love_player_img = null;
    target.player_user_info = null;
    target.player_gz_img = null;
    target.player_gift = null;
    target.player_name = null;
    target.player_age = null;
    target.player_charm = null;
    target.fclp_vidio_text = null;
    target.player_video_lin = null;
    target.mCover = null;

    lovePlayerImgView.setOnClickListener(null);
    lovePlayerImgView = null;
    playerUserInfoView.setOnClickListener(null);
    playerUserInfoView = null;
    playerGzImgView.setOnClickListener(null);
    playerGzImgView = null;
    playerGiftView.setOnClickListener(null);
    playerGiftView = null;
    playerVideoLinView.setOnClickListener(null);
    playerVideoLinView = null;
  }
}
