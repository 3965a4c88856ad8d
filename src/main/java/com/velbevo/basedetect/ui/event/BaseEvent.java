package com.velbevo.basedetect.ui.event;

/**
 * 事件基类，可以根据需求进行相应的扩充
 */
public class BaseEvent {

}
