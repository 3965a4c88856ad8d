package com.velbevo.basedetect.bean;

/**
 * Reply of the call check: line "1" free, "2" busy, "3" do-not-disturb, "4" blocked; time is the minutes the balance covers; the channel and both tokens of the call.
 */
public class VideoInfo {
    private String line;
    private int time;
    private String fromChannelName;
    private String fromToken;
    private String toToken;

    public String getLine() {
        return line;
    }

    public int getTime() {
        return time;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getFromToken() {
        return fromToken;
    }

    public String getToToken() {
        return toToken;
    }
}
