package com.velbevo.basedetect.bean.custommsg;

/**
 * A call closed by the server, with the text to show.
 */
public class CustomMsgCloseVideo extends CustomMsg {
    private String msg_content;

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
