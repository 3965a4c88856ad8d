package com.velbevo.basedetect.bean;

/**
 * A banner.
 */
public class Banner {
}
