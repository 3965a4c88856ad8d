// Stand-in for the Tencent IM SDK's group manager: there are no groups, so joining one just succeeds.
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callBack) {
        ImRelay.onMain(callBack::onSuccess);
    }
}
