/*
 * Event payload holding a single MsgModel in a public, mutable field.
 */
package com.velbevo.basedetect.ui.event;

import com.velbevo.basedetect.bean.custommsg.MsgModel;

public class EImVideoCallMessages {
    public MsgModel msg;
}
