/*
 * Extends the common custom message with a call request: the channel to join, the call type, a
 * token for the callee and the agora info. TIMMsgModel builds it for type 12 and, when the message
 * is new, posts it wrapped in EImVideoCallMessages.
 */
package com.velbevo.basedetect.bean.custommsg;

import com.velbevo.basedetect.bean.IOSagora;

/**
 * Custom message 12: a video (call_type 1) or voice call request on a channel.
 */
public class CustomMsgVideoCall extends CustomMsg {
    private String channel;
    private int call_type;
    private String toToken;
    private IOSagora agoraInfo;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public String getToToken() {
        return toToken;
    }

    public void setToToken(String toToken) {
        this.toToken = toToken;
    }

    public IOSagora getAgoraInfo() {
        return agoraInfo;
    }

    public void setAgoraInfo(IOSagora agoraInfo) {
        this.agoraInfo = agoraInfo;
    }
}
