/*
 * Event payload wrapping one CustomMsgCloseVideo instance in a public, mutable field.
 */
package com.velbevo.basedetect.ui.event;

import com.velbevo.basedetect.bean.custommsg.CustomMsgCloseVideo;

public class EImOnCloseVideoLine {
    public CustomMsgCloseVideo customMsgCloseVideo;
}
