/*
 * Binds the video activity's local and remote containers and its call, mute and switch-camera
 * buttons from the layout into the activity's fields, and sets the same fields back to null on
 * unbind.
 */
package com.velbevo.basedetect.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  /**
   * Looks views up under the window's decor view, so it has to run after the activity has set its
   * content view.
   */
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoActivity_ViewBinding(MyVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has a different type.
    target.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalContainer'", FrameLayout.class);
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'mRemoteContainer'", RelativeLayout.class);
    target.mCallBtn = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'mCallBtn'", ImageView.class);
    target.mMuteBtn = Utils.findRequiredViewAsType(source, R.id.btn_mute, "field 'mMuteBtn'", ImageView.class);
    target.mSwitchCameraBtn = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'mSwitchCameraBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVideoActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalContainer = null;
    target.mRemoteContainer = null;
    target.mCallBtn = null;
    target.mMuteBtn = null;
    target.mSwitchCameraBtn = null;
  }
}
