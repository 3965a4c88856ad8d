// Stand-in for the dueeeke IjkVideoView (not served): keeps the URL and play state, decodes nothing, shows a plain view.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class IjkVideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private final TextView label;
    private BaseVideoController controller;
    private PlayerConfig config = new PlayerConfig.Builder().build();
    private String url;
    private int state = STATE_IDLE;

    public IjkVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(STATE_IDLE);
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(state);
        }
    }

    public void setUrl(String url) {
        this.url = url;
        setState(state);
    }

    public void setScreenScale(int screenScale) {
        // no picture is drawn, so there is nothing to scale
    }

    public void start() {
        if (url != null) {
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        // Only resets the state and the label, whereas the library's release stops playback and
        // frees its media player.
        setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    private void setState(int newState) {
        state = newState;
        String name = state == STATE_PLAYING ? "playing" : state == STATE_PAUSED ? "paused" : "stopped";
        label.setText(name + (config.looping ? " (loop) " : " ") + (url == null ? "" : url));
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}
