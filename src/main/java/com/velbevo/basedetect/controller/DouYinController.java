/*
 * Adds a centered play icon over the video player and makes the whole controller view a click
 * target that toggles playback. A tap pauses a playing video and shows the icon, or resumes a
 * paused one and hides it. setSelect is the single place that ties the icon's visibility to the
 * paused state.
 */
package com.velbevo.basedetect.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 仿抖音播放控制：点画面暂停/继续，用户暂停时显示播放图标
 */
public class DouYinController extends BaseVideoController implements View.OnClickListener {
    private final ImageView ivPlay;

    public DouYinController(Context context) {
        super(context);
        ivPlay = new ImageView(context);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        ivPlay.setVisibility(GONE);
        addView(ivPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    public ImageView getIvPlay() {
        return ivPlay;
    }

    /**
     * select 为 true 表示用户点了暂停
     */
    public void setSelect(boolean select) {
        ivPlay.setVisibility(select ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Until a player is attached, taps are ignored.
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setSelect(true);
        } else {
            mMediaPlayer.resume();
            setSelect(false);
        }
    }
}
