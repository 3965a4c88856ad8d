package com.velbevo.basedetect.bean;

/**
 * A live category.
 */
public class LiveCategory {
}
