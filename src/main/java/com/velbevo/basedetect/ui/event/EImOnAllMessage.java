/*
 * Event payload wrapping one CustomMsg in a public field, without behaviour.
 */
package com.velbevo.basedetect.ui.event;

import com.velbevo.basedetect.bean.custommsg.CustomMsg;

public class EImOnAllMessage {
    public CustomMsg msg;
}
