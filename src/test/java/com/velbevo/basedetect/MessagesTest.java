/*
 * Checks the messages tab end to end. Two texts posted into the IM relay from another account
 * appear as one conversation, opening it shows them and clears the unread badge, and logging out
 * detaches the tab from the conversation manager. The tab fragment is taken from the main screen
 * before logging out, since that screen closes afterwards.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;
import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.message.fragment.MsgFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Job 16: the messages tab lists the conversations with the peer's name, the last message and the unread count; a tap opens the chat. */
public class MessagesTest extends AppCase {

    @Test
    public void conversationsWithUnreadCountsOpenTheChat() throws Exception {
        logIn("13800000001");
        // Two texts go from 20001 to the logged-in 10001; the second is the one the list must show
        // as last, and together they give the unread count of 2.
        http("im/send", "{\"from\":\"20001\",\"to\":\"10001\",\"elems\":[{\"type\":\"Text\",\"text\":\"你好\"}]}");
        http("im/send", "{\"from\":\"20001\",\"to\":\"10001\",\"elems\":[{\"type\":\"Text\",\"text\":\"在吗\"}]}");
        // The wait lets the polled messages arrive before the tab is drawn.
        String shown = say("wait 1500", "tap main_tab_msg", "show");
        assertTrue(shown, shown.contains("conversation_title TextView \"Lily\""));
        assertTrue(shown, shown.contains("conversation_last_msg TextView \"在吗\""));
        assertTrue(shown, shown.contains("conversation_unread TextView \"2\""));
        say("tap conversation_title");
        assertEquals(ChatActivity.class, screen());
        assertTrue(say("show").contains("\"你好\""));
        shown = say("back", "show");
        assertEquals(MainActivity.class, screen());
        // Once the chat has been read, the conversation shows no badge at all.
        assertFalse(shown, shown.contains("conversation_unread"));
        // after log-out the unread count no longer reaches the closed main screen's messages tab
        Object tab = null;
        for (Object f : ((MainActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            // Keeps the last MsgFragment found; null means the tab never attached, which fails the
            // check below.
            tab = f instanceof MsgFragment ? f : tab;
        }
        say("tap main_tab_user", "tap ll_setting", "tap setting_logout", "tap button1");
        // The manager's private listener list is read by reflection, since it has no accessor.
        List<?> watchers = ReflectionHelpers.getField(ConversationManagerKit.getInstance(), "watchers");
        assertTrue(tab != null && !watchers.contains(tab));
    }
}
