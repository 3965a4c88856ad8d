package com.velbevo.basedetect.bean;

/**
 * A user of the user info reply.
 */
public class User {
}
