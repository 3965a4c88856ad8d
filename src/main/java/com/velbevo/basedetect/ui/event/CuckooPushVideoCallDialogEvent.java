/*
 * Event payload holding one custom message string in a public, mutable field.
 */
package com.velbevo.basedetect.ui.event;

public class CuckooPushVideoCallDialogEvent {

    public String customMsg;
}
