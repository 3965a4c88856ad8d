/*
 * Builds the IM kit's ConversationLayout in code as the fragment's whole view and reloads its
 * conversations on every resume, so returning to the tab shows new ones. Tapping a row turns that
 * conversation into a ChatInfo carrying its id and title. It then starts ChatActivity with that
 * ChatInfo under the "chatInfo" extra.
 */
package com.velbevo.basedetect.ui.chat.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;

/**
 * The conversations in the messages tab: the IM kit's conversation list, reloaded each time the
 * tab comes back; a tap opens the chat with that peer.
 */
public class ConversationFragment extends Fragment {

    private ConversationLayout mConversationLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConversationLayout = new ConversationLayout(getActivity());
        mConversationLayout.setOnItemClickListener((parent, view, position, id) -> {
            ConversationInfo conversation = (ConversationInfo) parent.getItemAtPosition(position);
            ChatInfo chatInfo = new ChatInfo();
            // The type is always set to C2C, whatever kind of conversation was tapped.
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(conversation.getId());
            chatInfo.setChatName(conversation.getTitle());
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            startActivity(intent);
        });
        return mConversationLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView runs before onResume in the fragment lifecycle, so the layout already
        // exists here.
        mConversationLayout.loadConversation();
    }
}
