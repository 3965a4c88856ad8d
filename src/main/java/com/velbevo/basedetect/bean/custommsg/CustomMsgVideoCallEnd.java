package com.velbevo.basedetect.bean.custommsg;

/**
 * Custom message 14: the call was hung up.
 */
public class CustomMsgVideoCallEnd extends CustomMsg {
}
