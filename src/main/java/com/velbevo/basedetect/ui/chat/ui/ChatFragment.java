package com.velbevo.basedetect.ui.chat.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velbevo.basedetect.ui.im.ChatLayoutHelper;

/**
 * The chat inside ChatActivity: the IM kit's chat view for the "chatInfo" argument, with the
 * gift and call bubbles of ChatLayoutHelper.
 */
public class ChatFragment extends Fragment {

    private ChatLayout mChatLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChatInfo chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        mChatLayout = new ChatLayout(getActivity());
        mChatLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mChatLayout.setChatInfo(chatInfo);
        new ChatLayoutHelper(getActivity()).customizeChatLayout(mChatLayout);
        return mChatLayout;
    }
}
