// Stand-in for the Tencent IM SDK's per-user settings: the session status listener and read receipts.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private boolean readReceipt;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        this.readReceipt = enable;
        return this;
    }

    TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }
}
