package com.velbevo.basedetect.bean;

/**
 * An image of the image list reply.
 */
public class ImageBean {
}
