package com.velbevo.basedetect.bean;

/**
 * A process type.
 */
public class ProcessType {
}
