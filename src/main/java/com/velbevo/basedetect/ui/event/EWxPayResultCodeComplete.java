/*
 * Event payload pairing an integer result code with a content string, both public.
 */
package com.velbevo.basedetect.ui.event;

public class EWxPayResultCodeComplete {

    public int WxPayResultCode;

    public String content;
}
