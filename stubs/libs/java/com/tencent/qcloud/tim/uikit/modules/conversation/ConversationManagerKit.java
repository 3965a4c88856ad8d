// Stand-in for the Tencent IM chat UI kit's conversation list manager: the IM stand-in's conversations and their total unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

/** Unread watchers hear the total unread count when added, when the list loads and when messages come. */
public class ConversationManagerKit {
    private static ConversationManagerKit instance;
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    /** Called by TUIKit when messages came: the watchers hear the new total. */
    public static synchronized void refreshUnread() {
        if (instance != null) {
            instance.notifyWatchers();
        }
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        watcher.updateUnread(totalUnread());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Gives the callback the List of TIMConversation that hold messages, the most recently active first. */
    public void loadConversation(final IUIKitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<TIMConversation> list = TIMManager.getInstance().getConversationList();
            callBack.onSuccess(list);
            notifyWatchers();
        });
    }

    private void notifyWatchers() {
        int total = totalUnread();
        for (MessageUnreadWatcher watcher : new ArrayList<>(watchers)) {
            watcher.updateUnread(total);
        }
    }

    private int totalUnread() {
        int total = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            total += conversation.getUnreadMessageNum();
        }
        return total;
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
