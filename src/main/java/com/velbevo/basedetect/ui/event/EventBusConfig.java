/*
 * Holds one shared integer code constant, read statically without creating an instance.
 */
package com.velbevo.basedetect.ui.event;

public class EventBusConfig {

    public static final int SOUND_FEED_RECORD_FINISH = 200029;
}
