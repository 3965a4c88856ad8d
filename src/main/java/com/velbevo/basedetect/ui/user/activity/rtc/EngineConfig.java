/*
 * Holds two settings, videoDimenIndex and ifShowVideoStats, each written through its own setter
 * with no checks.
 */
package com.velbevo.basedetect.ui.user.activity.rtc;

/**
 * 声网引擎的视频配置
 */
public class EngineConfig {
    private int videoDimenIndex;
    private boolean ifShowVideoStats;

    public void setVideoDimenIndex(int videoDimenIndex) {
        this.videoDimenIndex = videoDimenIndex;
    }

    public void setIfShowVideoStats(boolean ifShowVideoStats) {
        this.ifShowVideoStats = ifShowVideoStats;
    }
}
