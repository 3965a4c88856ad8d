package com.velbevo.basedetect.bean;

/**
 * Reply of the registration.
 */
public class UserBean {
}
