// Stand-in for the chat UI kit's (app-customised) event that makes the shown chat reload its messages (its texts are not read).
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageRefreshMsg {

    public MessageRefreshMsg(String flag, String message, String time) {
    }
}
