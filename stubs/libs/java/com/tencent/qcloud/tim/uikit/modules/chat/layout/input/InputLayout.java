// Stand-in for the chat UI kit's input bar: a text field with gift, call and send buttons whose taps post the kit events the chat screen handles.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageBzMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageGiftMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRefreshNum;
import com.tencent.qcloud.tim.uikit.modules.message.MessageVideoMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The views have the app's ids chat_input, chat_gift, chat_call and chat_send. A text goes out
 * through the chat view unless the last balance MessageRefreshNum gave is spent (0 or less): then
 * MessageBzMsg("msg") is posted instead and the text stays in the field.
 */
public class InputLayout extends LinearLayout {
    private final ChatLayout chatLayout;
    private final EditText input;
    /** The balance the last MessageRefreshNum gave; null until one came. */
    private Integer balance;

    public InputLayout(Context context, ChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setId(id("chat_input"));
        input.setHint("请输入消息");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton("礼物", "chat_gift", v -> EventBus.getDefault().post(new MessageGiftMsg()));
        addButton("通话", "chat_call", v -> EventBus.getDefault().post(new MessageVideoMsg()));
        addButton("发送", "chat_send", v -> send());
    }

    /** The stand-in has no voice input, so there is nothing to hide. */
    public void disableAudioInput(boolean disable) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalance(MessageRefreshNum event) {
        balance = event.getBalance();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (balance != null && balance <= 0) {
            EventBus.getDefault().post(new MessageBzMsg("msg"));
            return;
        }
        input.setText("");
        chatLayout.sendTextMessage(text);
    }

    private void addButton(String text, String idName, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setId(id(idName));
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int id(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
