/*
 * Holds one task row as four strings with getters only; statTime and endTime come back as the
 * given text, not parsed times.
 */
package com.velbevo.basedetect.bean;

/**
 * A task row of the today-work lists.
 */
public class DetailInfo {
    private String taskNum;
    private String taskName;
    private String statTime;
    private String endTime;

    public String getTaskNum() {
        return taskNum;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStatTime() {
        return statTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
