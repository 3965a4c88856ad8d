// Stand-in for the Tencent IM SDK's listener of the login session ending from outside.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
