package com.velbevo.basedetect.json;

/**
 * The answer handed to GiftBottomDialog.DoSendGiftListen; nothing reads its contents.
 */
public class JsonRequestDoPrivateSendGif {
}
