package com.velbevo.basedetect.bean;

/**
 * Reply of the version check.
 */
public class UpdateMessage {
}
