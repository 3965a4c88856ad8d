package com.velbevo.basedetect.bean;

/**
 * A message of the message list reply.
 */
public class MessageInfo {
}
