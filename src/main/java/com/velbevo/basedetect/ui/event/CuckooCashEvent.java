/*
 * Marker event with no fields; it inherits only from the empty BaseEvent.
 */
package com.velbevo.basedetect.ui.event;

public class CuckooCashEvent extends BaseEvent{

}
