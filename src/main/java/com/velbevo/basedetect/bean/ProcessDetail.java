package com.velbevo.basedetect.bean;

/**
 * A process step.
 */
public class ProcessDetail {
}
