/*
 * Binds the views of the video call activity's layout into that activity's fields, and routes
 * clicks on one view to the activity's onClick. The constructor looks up every view by resource id
 * under a source view and casts it to the field's type, so the layout must contain each id with a
 * matching widget class. The binding keeps the activity and the one clickable view. unbind can
 * then null every field and detach the listener. unbind may be called only once, because a second
 * call throws.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.widget.CircleTextProgressbar;
import com.velbevo.basedetect.widget.GiftAnimationContentView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoLineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and doubles as the "already unbound" flag: unbind sets it to
   * null first, so a repeat call sees null and throws.
   */
  private VideoLineActivity target;

  /**
   * Keeps the say_rl view, which has no field on the activity, so that unbind can still reach it
   * and remove its click listener.
   */
  private View view2131297278;

  /**
   * Searches the whole window by using its decor view as the source, so the activity's content
   * view must already be set when this runs.
   */
  public VideoLineActivity_ViewBinding(VideoLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoLineActivity_ViewBinding(final VideoLineActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent or the view is not of the given
    // class; the quoted text names the field in that failure message.
    target.video_chat_small = Utils.findRequiredViewAsType(source, R.id.video_chat_small, "field 'video_chat_small'", FrameLayout.class);
    target.smallVideoViewBac = Utils.findRequiredViewAsType(source, R.id.video_chat_small_bac, "field 'smallVideoViewBac'", FrameLayout.class);
    target.video_chat_big = Utils.findRequiredViewAsType(source, R.id.video_chat_big, "field 'video_chat_big'", FrameLayout.class);
    target.bigVideoViewBac = Utils.findRequiredViewAsType(source, R.id.video_chat_big_bac, "field 'bigVideoViewBac'", FrameLayout.class);
    target.closeVideo = Utils.findRequiredViewAsType(source, R.id.close_video_chat, "field 'closeVideo'", ImageView.class);
    target.cutCamera = Utils.findRequiredViewAsType(source, R.id.videochat_switch, "field 'cutCamera'", ImageView.class);
    target.isSoundOut = Utils.findRequiredViewAsType(source, R.id.videochat_voice, "field 'isSoundOut'", ImageView.class);
    target.videoGift = Utils.findRequiredViewAsType(source, R.id.videochat_gift, "field 'videoGift'", ImageView.class);
    target.mGiftAnimationContentView = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'mGiftAnimationContentView'", GiftAnimationContentView.class);
    target.tv_chat_unit_price = Utils.findRequiredViewAsType(source, R.id.videochat_unit_price, "field 'tv_chat_unit_price'", TextView.class);
    target.videoChatTimer = Utils.findRequiredViewAsType(source, R.id.videochat_timer, "field 'videoChatTimer'", Chronometer.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.this_player_img, "field 'headImage'", CircleImageView.class);
    target.thisPlayerNumber = Utils.findRequiredViewAsType(source, R.id.this_player_number, "field 'thisPlayerNumber'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.this_player_name, "field 'nickName'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.this_player_loveme, "field 'tv_follow'", TextView.class);
    target.tv_time_info = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tv_time_info'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_userCoin = Utils.findRequiredViewAsType(source, R.id.user_coin, "field 'tv_userCoin'", TextView.class);
    target.giftInfoRv = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'giftInfoRv'", RecyclerView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.progress_bar_time = Utils.findRequiredViewAsType(source, R.id.progress_bar_time, "field 'progress_bar_time'", CircleTextProgressbar.class);
    target.iv_open_beauty = Utils.findRequiredViewAsType(source, R.id.iv_open_beauty, "field 'iv_open_beauty'", ImageView.class);
    // top_holder is bound as a plain View, so no cast is done and any widget type is accepted.
    target.top = Utils.findRequiredView(source, R.id.top_holder, "field 'top'");
    // say_rl gets no field; it is looked up only to attach the click handler, and the quoted text
    // names the method in a lookup failure.
    view2131297278 = Utils.findRequiredView(source, R.id.say_rl, "method 'onClick'");
    // The debouncing listener drops extra clicks that arrive right after one it has just handled,
    // so a fast double tap reaches onClick once.
    view2131297278.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, so the activity's onClick can tell say_rl apart from
        // other views by id.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the activity into a local and clears the field before nulling the views, so the method
    // cannot run twice on the same binding.
    VideoLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_chat_small = null;
    target.smallVideoViewBac = null;
    target.video_chat_big = null;
    target.bigVideoViewBac = null;
    target.closeVideo = null;
    target.cutCamera = null;
    target.isSoundOut = null;
    target.videoGift = null;
    target.mGiftAnimationContentView = null;
    target.tv_chat_unit_price = null;
    target.videoChatTimer = null;
    target.headImage = null;
    target.thisPlayerNumber = null;
    target.nickName = null;
    target.tv_follow = null;
    target.tv_time_info = null;
    target.tv_reward = null;
    target.tv_userCoin = null;
    target.giftInfoRv = null;
    target.root_view = null;
    target.progress_bar_time = null;
    target.iv_open_beauty = null;
    target.top = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which the
    // stored view would otherwise keep.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
  }
}
