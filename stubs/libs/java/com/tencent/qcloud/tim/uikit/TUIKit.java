// Stand-in for the Tencent IM chat UI kit's entry point: start-up and the kit's IM event listeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the IM stand-in for this app start and hands every message it receives to each added
 * IMEventListener (then to the conversation list's unread watchers), on the main looper.
 */
public class TUIKit {
    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static TUIKitConfigs configs;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        TUIKit.configs = configs;
        TIMManager.getInstance().init(context, new TIMSdkConfig(sdkAppId));
        // A start of the app begins with no kit listeners.
        LISTENERS.clear();
        TIMManager.getInstance().addMessageListener(msgs -> {
            for (IMEventListener listener : LISTENERS) {
                listener.onNewMessages(msgs);
            }
            ConversationManagerKit.refreshUnread();
            return false;
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }
}
