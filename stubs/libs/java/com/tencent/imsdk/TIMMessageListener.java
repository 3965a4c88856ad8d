// Stand-in for the Tencent IM SDK's listener of newly received messages (called on the main looper).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
