// Stand-in for the chat UI kit's (app-customised) event posted by the input bar's gift button.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageGiftMsg {
}
