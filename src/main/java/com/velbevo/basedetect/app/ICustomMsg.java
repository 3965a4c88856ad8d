package com.velbevo.basedetect.app;

/**
 *   定义 自定义消息
 *
 */

public interface ICustomMsg {
}
