/*
 * Opens a camera preview with the beauty-filter panel for the user described by the SwInfo passed
 * in the intent. initialize registers this activity as an EventHandler with App, takes App's
 * RtcEngine and attaches a SurfaceView as the local video canvas. It then hooks TiSDKRender into
 * the video frames, lays the TiPanelLayout over the content and joins the channel.
 * onJoinChannelSuccess updates the status label, and onDestroy leaves the channel, removes the
 * handler, unhooks the frame observer and destroys the TiSDKManager instance.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.TiSDKManager;
import cn.tillusory.tiui.TiPanelLayout;

import com.softgarden.baselibrary.base.BaseActivity;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.SwInfo;
import com.velbevo.basedetect.ui.user.activity.rtc.EventHandler;
import com.velbevo.basedetect.ui.user.present.UserPresenter;
import com.velbevo.basedetect.utils.TiSDKRender;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * 美颜预览：主播用 App 的声网引擎在自己的频道里打开本地画面，美颜面板盖在上面调节效果
 */
public class LiveActivity extends BaseActivity<UserPresenter> implements EventHandler {
    /**
     * Extra key shared by start and initialize; the SwInfo must travel under this exact key or
     * initialize reads null.
     */
    private static final String KEY_SW_INFO = "swInfo";
    private RtcEngine rtcEngine;
    private TextView liveState;

    public static void start(Context context, SwInfo swInfo) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(KEY_SW_INFO, swInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initialize() {
        SwInfo swInfo = (SwInfo) getIntent().getSerializableExtra(KEY_SW_INFO);
        liveState = findViewById(R.id.live_state);
        liveState.setText("正在打开摄像头…");
        findViewById(R.id.live_close).setOnClickListener(v -> finish());
        findViewById(R.id.live_switch_camera).setOnClickListener(v -> {
            // The engine's camera and TiSDKRender.isFrontCamera are flipped together so frame
            // processing keeps matching the camera in use.
            rtcEngine.switchCamera();
            TiSDKRender.isFrontCamera = !TiSDKRender.isFrontCamera;
        });
        TiSDK.init("YOUR_TISDK_KEY", this);
        App app = (App) getApplication();
        // Registered before joining so onJoinChannelSuccess is delivered here; onDestroy removes
        // it from App again.
        app.registerEventHandler(this);
        rtcEngine = app.rtcEngine();
        SurfaceView surface = RtcEngine.CreateRendererView(this);
        ((FrameLayout) findViewById(R.id.live_preview)).addView(surface);
        // The uid string must parse as an int, and the same value is passed to joinChannel, so the
        // preview canvas belongs to the joining user.
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(swInfo.getUid())));
        // The frame observer is hooked in before the channel is joined, so frames pass through
        // TiSDKRender from the start.
        TiSDKRender.registerVideoFrameObserver();
        // addContentView places the full-screen panel over the existing layout, leaving the
        // preview beneath it.
        addContentView(new TiPanelLayout(this).init(TiSDKManager.getInstance()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rtcEngine.joinChannel(swInfo.getAgroaToken(), swInfo.getChannelName(), "", Integer.parseInt(swInfo.getUid()));
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Engine callbacks can arrive off the main thread, so the label is changed through
        // runOnUiThread.
        runOnUiThread(() -> liveState.setText("美颜预览中"));
    }

    @Override
    protected void onDestroy() {
        // The engine is obtained from App rather than created here, so the channel is left and the
        // handler removed explicitly; otherwise App would keep a reference to the destroyed
        // activity.
        rtcEngine.leaveChannel();
        ((App) getApplication()).removeEventHandler(this);
        TiSDKRender.unregisterVideoFrameObserver();
        TiSDKManager.getInstance().destroy();
        super.onDestroy();
    }
}
