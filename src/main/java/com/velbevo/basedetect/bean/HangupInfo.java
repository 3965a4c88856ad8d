package com.velbevo.basedetect.bean;

/**
 * 挂断的model
 */

public class HangupInfo {
}
