/*
 * Event subclass whose three constructors forward a code, optionally with a message or data
 * object, unchanged to BusEvent.
 */
package com.velbevo.basedetect.ui.event;

public class VoiceRecordEvent extends BusEvent {

    public VoiceRecordEvent(int code) {
        super(code);
    }

    public VoiceRecordEvent(int code, String msg) {
        super(code, msg);
    }

    public VoiceRecordEvent(int code, Object data) {
        super(code, data);
    }
}
