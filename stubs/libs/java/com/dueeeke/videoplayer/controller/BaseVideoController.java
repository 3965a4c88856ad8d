// Stand-in for the dueeeke video controller base (not served): a view over the player, told of play state changes.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

public abstract class BaseVideoController extends FrameLayout {
    /** The player this controller is set on (IjkVideoView.setVideoController). */
    protected IjkVideoView mMediaPlayer;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(IjkVideoView player) {
        mMediaPlayer = player;
    }

    /** Called with IjkVideoView.STATE_* whenever the player's state changes. */
    public void setPlayState(int playState) {
    }
}
