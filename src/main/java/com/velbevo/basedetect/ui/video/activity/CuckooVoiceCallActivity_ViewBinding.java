/*
 * Connects the voice-call activity's fifteen view fields to views found by id and later releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Both fill each field through
 * Utils.findRequiredViewAsType, which throws if an id is absent or its view has another class.
 * After unbind the activity's fields are null, and a second unbind throws.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.widget.GiftAnimationContentView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooVoiceCallActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CuckooVoiceCallActivity target;

  @UiThread
  public CuckooVoiceCallActivity_ViewBinding(CuckooVoiceCallActivity target) {
    // The decor view holds the whole window, so the activity's content must already be set when
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuckooVoiceCallActivity_ViewBinding(CuckooVoiceCallActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the lookup fails.
    target.isSoundOut = Utils.findRequiredViewAsType(source, R.id.videochat_voice, "field 'isSoundOut'", ImageView.class);
    target.videoGift = Utils.findRequiredViewAsType(source, R.id.videochat_gift, "field 'videoGift'", ImageView.class);
    target.mGiftAnimationContentView = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'mGiftAnimationContentView'", GiftAnimationContentView.class);
    target.chatUnitPrice = Utils.findRequiredViewAsType(source, R.id.videochat_unit_price, "field 'chatUnitPrice'", TextView.class);
    target.videoChatTimer = Utils.findRequiredViewAsType(source, R.id.videochat_timer, "field 'videoChatTimer'", Chronometer.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.this_player_img, "field 'headImage'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.this_player_name, "field 'nickName'", TextView.class);
    target.thisPlayerLoveme = Utils.findRequiredViewAsType(source, R.id.this_player_loveme, "field 'thisPlayerLoveme'", ImageView.class);
    target.tv_time_info = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tv_time_info'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_userCoin = Utils.findRequiredViewAsType(source, R.id.user_coin, "field 'tv_userCoin'", TextView.class);
    // Field and id are named differently here: giftInfoRv comes from lv_live_room, and tv_userCoin
    // above comes from user_coin.
    target.giftInfoRv = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'giftInfoRv'", RecyclerView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.voice_call_location_tv, "field 'locationTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.voice_call_sign_tv, "field 'signTv'", TextView.class);
    target.voice_root_rel = Utils.findRequiredViewAsType(source, R.id.voice_root_rel, "field 'voice_root_rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the views means a second call finds null and fails with
    // IllegalStateException rather than passing silently.
    CuckooVoiceCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the old view tree.
    target.isSoundOut = null;
    target.videoGift = null;
    target.mGiftAnimationContentView = null;
    target.chatUnitPrice = null;
    target.videoChatTimer = null;
    target.headImage = null;
    target.nickName = null;
    target.thisPlayerLoveme = null;
    target.tv_time_info = null;
    target.tv_reward = null;
    target.tv_userCoin = null;
    target.giftInfoRv = null;
    target.locationTv = null;
    target.signTv = null;
    target.voice_root_rel = null;
  }
}
