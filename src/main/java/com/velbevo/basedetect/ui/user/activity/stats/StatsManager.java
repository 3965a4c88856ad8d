/*
 * Keeps a single on/off flag, set through enableStats.
 */
package com.velbevo.basedetect.ui.user.activity.stats;

/**
 * 通话统计信息开关
 */
public class StatsManager {
    private boolean enabled;

    public void enableStats(boolean enabled) {
        this.enabled = enabled;
    }
}
