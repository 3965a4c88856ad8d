package com.velbevo.basedetect;

import com.velbevo.basedetect.ui.common.Common;


/** Calls between the app's user and a peer played over HTTP. */
abstract class CallCase extends AppCase {

    /** Logs in, opens the chat with the artist Lily (as her page's message button does) and taps the call button. */
    protected Peer callLily(String mobile) throws Exception {
        logIn(mobile);
        Peer lily = new Peer(server, "13900000001");
        Common.startPrivatePage(phone.top(), lily.userId, "Lily");
        say("wait 1000", "tap chat_call", "wait 1000");
        return lily;
    }
}
