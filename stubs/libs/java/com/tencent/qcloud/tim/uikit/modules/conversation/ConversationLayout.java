// Stand-in for the chat UI kit's conversation list: one row per conversation with the peer's name, the last message and the unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows' views have the app's ids conversation_title, conversation_last_msg and conversation_unread (shown
 * only when there are unread messages); the items are ConversationInfo. The list reloads through
 * ConversationManagerKit on loadConversation and, while shown, when a message comes. A peer's name is the
 * nick of its IM profile, else its id.
 */
public class ConversationLayout extends ListView {
    private final List<ConversationInfo> items = new ArrayList<>();
    private final Map<String, String> names = new HashMap<>();
    private final TIMMessageListener messageListener = msgs -> {
        loadConversation();
        return false;
    };
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ConversationInfo getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ConversationInfo info = items.get(position);
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(30, 24, 30, 24);
            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(text("conversation_title", info.getTitle()));
            texts.addView(text("conversation_last_msg", info.getLastMessage()));
            row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView unread = text("conversation_unread", String.valueOf(info.getUnRead()));
            unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
            row.addView(unread);
            return row;
        }
    };

    /**
     * The constructor only sets the adapter, so the layout is itself the list with no title bar;
     * the UI kit's ConversationLayout is a RelativeLayout that holds a title bar above a
     * conversation list.
     */
    public ConversationLayout(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /** Loads the conversations again and shows them. */
    public void loadConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data) {
                // The data is taken as the List of TIMConversation that this package's
                // ConversationManagerKit passes, while the UI kit's manager hands its layout a
                // ConversationProvider instead.
                show((List<TIMConversation>) data);
            }

            // A failed load is dropped here and the old rows stay, with no message; the UI kit's
            // layout shows a toast instead.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    private void show(final List<TIMConversation> conversations) {
        items.clear();
        final List<String> unnamed = new ArrayList<>();
        for (TIMConversation conversation : conversations) {
            String peer = conversation.getPeer();
            if (!names.containsKey(peer)) {
                unnamed.add(peer);
            }
            items.add(new ConversationInfo(peer, names.containsKey(peer) ? names.get(peer) : peer,
                    summary(conversation.getLastMsg()), conversation.getUnreadMessageNum()));
        }
        adapter.notifyDataSetChanged();
        if (unnamed.isEmpty()) {
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(unnamed, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                for (String peer : unnamed) {
                    names.put(peer, peer);
                }
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile profile : profiles) {
                    String nick = profile.getNickName();
                    names.put(profile.getIdentifier(), nick == null || nick.isEmpty() ? profile.getIdentifier() : nick);
                }
                show(conversations);
            }
        });
    }

    /** A text's text, a custom element's description. */
    private static String summary(TIMMessage msg) {
        StringBuilder summary = new StringBuilder();
        for (int i = 0; msg != null && i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) {
                summary.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem && ((TIMCustomElem) elem).getDesc() != null) {
                summary.append(((TIMCustomElem) elem).getDesc());
            }
        }
        return summary.toString();
    }

    private TextView text(String idName, String text) {
        TextView view = new TextView(getContext());
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        view.setId(id != 0 ? id : View.generateViewId());
        view.setText(text);
        return view;
    }
}
