/*
 * Marker event with no fields; only its type tells it apart.
 */
package com.velbevo.basedetect.ui.event;

public class CuckooOnLoginTimSuccessEvent {

    public CuckooOnLoginTimSuccessEvent() {
    }

}
