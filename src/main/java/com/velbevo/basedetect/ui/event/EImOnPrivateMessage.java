/*
 * Event payload wrapping one CustomMsgPrivateGift in a public, mutable field.
 */
package com.velbevo.basedetect.ui.event;

import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;

public class EImOnPrivateMessage {
    public CustomMsgPrivateGift customMsgPrivateGift;
}
