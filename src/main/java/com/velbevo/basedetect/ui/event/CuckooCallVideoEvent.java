/*
 * Event payload carrying a single integer type value in a public field.
 */
package com.velbevo.basedetect.ui.event;

public class CuckooCallVideoEvent {
    public int type;
}
