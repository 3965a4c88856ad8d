package com.velbevo.basedetect.bean;

/**
 * Request body of the follow list.
 */
public class ParamMyModel {
}
