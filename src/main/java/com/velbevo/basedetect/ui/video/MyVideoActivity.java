/*
 * Shows a local camera preview from the app's shared RtcEngine and wires three buttons: hang up
 * closes the screen, mute toggles sending local audio, and switch flips the camera. The engine
 * comes from App and is neither created nor released here; onDestroy only detaches the local view
 * and unbinds views.
 */
package com.velbevo.basedetect.ui.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * 一对一视频画面：本地预览、远端画面，挂断、静音和切换摄像头按钮
 */
public class MyVideoActivity extends AppCompatActivity implements View.OnClickListener {

    FrameLayout mLocalContainer;
    RelativeLayout mRemoteContainer;
    ImageView mCallBtn;
    ImageView mMuteBtn;
    ImageView mSwitchCameraBtn;

    private Unbinder unbinder;
    private RtcEngine rtcEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        unbinder = ButterKnife.bind(this);
        rtcEngine = App.getInstances().rtcEngine();
        SurfaceView surface = RtcEngine.CreateRendererView(this);
        mLocalContainer.addView(surface);
        // RENDER_MODE_HIDDEN fills the container and crops the overflow; uid 0 stands for the
        // local user.
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        mCallBtn.setOnClickListener(this);
        mMuteBtn.setOnClickListener(this);
        mSwitchCameraBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                finish();
                break;
            case R.id.btn_mute:
                // The button's selected state is the mute flag: it is toggled first and then
                // passed to the engine, so selected means muted.
                mMuteBtn.setSelected(!mMuteBtn.isSelected());
                rtcEngine.muteLocalAudioStream(mMuteBtn.isSelected());
                break;
            case R.id.btn_switch_camera:
                rtcEngine.switchCamera();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the local view so the shared engine stops rendering into this activity's surface
        // once it is gone.
        rtcEngine.setupLocalVideo(null);
        unbinder.unbind();
    }
}
