/*
 * Empty class with no fields, methods or superclass other than Object.
 */
package com.velbevo.basedetect.ui.event;

public class LocalEvent {

}
