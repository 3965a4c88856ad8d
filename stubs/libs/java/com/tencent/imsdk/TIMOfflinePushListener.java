// Stand-in for the Tencent IM SDK's offline push listener (kept by TIMManager; the relay has no offline push).
package com.tencent.imsdk;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
