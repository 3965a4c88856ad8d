// Stand-in for the chat UI kit's chat view: the chat's title, its message list (kept up to date from the IM stand-in) and the input bar.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRefreshMsg;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * While shown, the list reloads the conversation's last messages when one comes from the peer,
 * when a text was sent and on MessageRefreshMsg, and marks them read. A text sent from the input
 * bar posts MessageMsg("msg") once the IM stand-in has sent it.
 */
public class ChatLayout extends LinearLayout {
    private static final String TAG = "ChatLayout";
    private static final int SHOWN_MESSAGES = 100;

    private final TextView title;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private final TIMMessageListener messageListener = msgs -> {
        for (TIMMessage msg : msgs) {
            if (chatInfo != null && msg.getConversation() != null
                    && msg.getConversation().getPeer().equals(chatInfo.getId())) {
                loadMessages();
                break;
            }
        }
        return false;
    };

    public ChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The title is a plain centred text view here, without the back and menu buttons of the
        // kit's title bar.
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context, this);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The chat to show: its title and its messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        title.setText(chatInfo.getChatName());
        loadMessages();
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Sends a text to the chat's peer; the input bar calls it. */
    public void sendTextMessage(String text) {
        if (chatInfo == null) {
            return;
        }
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        conversation().sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "send failed, code = " + code + ", desc = " + desc);
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
                loadMessages();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                loadMessages();
                EventBus.getDefault().post(new MessageMsg("msg"));
            }
        });
        loadMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MessageRefreshMsg event) {
        loadMessages();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TIMManager.getInstance().addMessageListener(messageListener);
        loadMessages();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        TIMManager.getInstance().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    private TIMConversation conversation() {
        TIMConversationType type = chatInfo.getType() == null ? TIMConversationType.C2C : chatInfo.getType();
        return TIMManager.getInstance().getConversation(type, chatInfo.getId());
    }

    private void loadMessages() {
        if (chatInfo == null || chatInfo.getId() == null) {
            return;
        }
        final TIMConversation conversation = conversation();
        // Only the newest 100 local messages are fetched and the whole list is replaced on each
        // reload; nothing loads older pages on scroll as the kit does.
        conversation.getLocalMessage(SHOWN_MESSAGES, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "load failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> newestFirst) {
                List<TIMMessage> oldestFirst = new ArrayList<>(newestFirst);
                Collections.reverse(oldestFirst);
                messageLayout.setMessages(oldestFirst);
                if (isAttachedToWindow()) {
                    conversation.setReadMessage(null, null);
                }
            }
        });
    }
}
