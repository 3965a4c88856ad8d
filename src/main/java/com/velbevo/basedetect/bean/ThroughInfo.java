package com.velbevo.basedetect.bean;

/**
 * 通话模型
 */

public class ThroughInfo {
}
