package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;
import com.velbevo.basedetect.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 17: a chat's texts go both ways, each text sent by a user is charged; a message in the background shows a notification. */
public class ChatTest extends AppCase {

    @Test
    public void textsGoBothWaysAndEachSentTextIsCharged() throws Exception {
        logIn("13800000001");
        http("im/send", "{\"from\":\"20002\",\"to\":\"10001\",\"elems\":[{\"type\":\"Text\",\"text\":\"在吗\"}]}");
        say("wait 1500", "tap main_tab_msg", "tap conversation_title", "wait 500");
        assertEquals(ChatActivity.class, screen());
        assertTrue(say("show").contains("\"在吗\""));
        String shown = say("type chat_input 在的", "tap chat_send", "wait 1000", "show");
        assertTrue(shown, shown.contains("\"在的\""));
        assertTrue(http("im/poll?identifier=20002&userSig=&after=0", null).contains("在的"));
        assertEquals(498, App.userBean.getSum());
    }

    @Test
    public void textInAChatOpenedFromTheArtistPageIsCharged() throws Exception {
        logIn("13800000002");
        say("tap iv", "tap ahd_message", "type chat_input 你好", "tap chat_send", "wait 1000");
        assertEquals(ChatActivity.class, screen());
        assertEquals(48, App.userBean.getSum());
    }

    @Test
    public void messageInTheBackgroundShowsANotification() throws Exception {
        logIn("13800000002");
        // the phone is turned: the screen is made anew and the app stays in the foreground, so no notification
        phone.top().recreate();
        say("wait 2000");
        http("im/send", "{\"from\":\"20001\",\"to\":\"10002\",\"elems\":[{\"type\":\"Text\",\"text\":\"在吗\"}]}");
        say("wait 2000");
        assertEquals(0, notifications().size());
        say("home");
        http("im/send", "{\"from\":\"20003\",\"to\":\"10002\",\"elems\":[{\"type\":\"Text\",\"text\":\"晚上好\"}]}");
        say("wait 2000");
        http("im/send", "{\"from\":\"20001\",\"to\":\"10002\",\"elems\":[{\"type\":\"Text\",\"text\":\"你好\"}]}");
        say("wait 2000");
        List<Notification> shown = notifications();
        assertEquals(2, shown.size());
        assertEquals("Coco", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("晚上好", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // each notification opens the chat with its own peer
        assertEquals("20003", chatOf(shown.get(0)));
        assertEquals("20001", chatOf(shown.get(1)));
        // a push that brings the chat screen only URI data opens no chat and leaves the app as it was
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).setData(Uri.parse("basedetect://chat?id=20003")));
        assertEquals(MainActivity.class, screen());
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String chatOf(Notification notification) {
        return ((ChatInfo) shadowOf(notification.contentIntent).getSavedIntent().getSerializableExtra("chatInfo")).getId();
    }
}
