// Stand-in for the chat UI kit's message list: the chat's messages in bubbles (own on the right), custom elements drawn by the installed draw listener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Text messages show their text; custom elements go to the draw listener when one is installed
 * (it fills the bubble), else they show their description. The list has the app's id chat_message_list.
 */
public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private int rightFontColor = Color.BLACK;
    private int leftFontColor = Color.BLACK;
    private IOnCustomMessageDrawListener drawListener;

    public MessageLayout(Context context) {
        super(context);
        int id = getResources().getIdentifier("chat_message_list", "id", context.getPackageName());
        setId(id != 0 ? id : View.generateViewId());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(adapter);
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
        adapter.notifyDataSetChanged();
    }

    /** Shows these messages, oldest first, and scrolls to the newest. */
    public void setMessages(List<TIMMessage> oldestFirst) {
        messages.clear();
        for (TIMMessage message : oldestFirst) {
            messages.add(new MessageInfo(message));
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(10), dp(5), dp(10), dp(5));
            LinearLayout bubble = new LinearLayout(parent.getContext());
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            row.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MessageHolder(row, bubble);
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            MessageInfo info = messages.get(position);
            boolean self = info.getTIMMessage().isSelf();
            ((LinearLayout) holder.itemView).setGravity(self ? Gravity.END : Gravity.START);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            // Bubbles get fixed colours here, and no avatar, nickname or time is drawn beside
            // them, unlike the kit's message rows.
            background.setColor(self ? Color.parseColor("#FF4F8B") : Color.parseColor("#EEEEEE"));
            holder.bubble.setBackground(background);
            holder.bubble.removeAllViews();
            TIMElem elem = info.getElement();
            if (elem instanceof TIMCustomElem && drawListener != null) {
                drawListener.onDraw(holder, info);
                return;
            }
            TextView text = new TextView(holder.itemView.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(self ? rightFontColor : leftFontColor);
            // Only text and custom elements get content; any other element type leaves an empty
            // text view, unlike the kit, which also draws images, voice, video and files.
            if (elem instanceof TIMTextElem) {
                text.setText(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                text.setText(((TIMCustomElem) elem).getDesc());
            }
            holder.bubble.addView(text);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout bubble;

        MessageHolder(View row, LinearLayout bubble) {
            super(row);
            this.bubble = bubble;
        }

        @Override
        public void addMessageContentView(View view) {
            bubble.addView(view);
        }
    }
}
