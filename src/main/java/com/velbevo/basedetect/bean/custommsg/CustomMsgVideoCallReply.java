/*
 * Extends the common custom message with the callee's answer: the channel it refers to, reply_type
 * and agora info. TIMMsgModel parses type 13 into this class and posts EImVideoCallReplyMessages.
 * reply_type is a String, so compare it with "1", not 1.
 */
package com.velbevo.basedetect.bean.custommsg;

import com.velbevo.basedetect.bean.IOSagora;

/**
 * Custom message 13: the callee's reply to a call; reply_type "1" video, "2" voice accepted, "3" declined.
 */
public class CustomMsgVideoCallReply extends CustomMsg {
    private String channel;
    private String reply_type;
    private IOSagora agoraInfo;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getReply_type() {
        return reply_type;
    }

    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    public IOSagora getAgoraInfo() {
        return agoraInfo;
    }

    public void setAgoraInfo(IOSagora agoraInfo) {
        this.agoraInfo = agoraInfo;
    }
}
