package com.velbevo.basedetect.bean;

/**
 * Event: the video list changed.
 */
public class MessageVidioEvent {
}
