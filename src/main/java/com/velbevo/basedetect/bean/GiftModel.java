package com.velbevo.basedetect.bean;

/**
 * A gift of the gift dialog pages.
 */
public class GiftModel {
}
