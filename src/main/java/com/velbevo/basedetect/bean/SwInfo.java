package com.velbevo.basedetect.bean;

import java.io.Serializable;

/**
 * Reply of the RTC token request, handed to the beauty preview.
 */
public class SwInfo implements Serializable {
}
