package com.velbevo.basedetect.bean;

/**
 * A file folder tree node.
 */
public class Tree {
}
