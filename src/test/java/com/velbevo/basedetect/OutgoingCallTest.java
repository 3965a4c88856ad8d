/*
 * Plays Lily as a Peer over HTTP while the app places the call, so each test answers with IM
 * messages the app receives: acceptance, a decline, or nothing because she is already busy.
 * Messages are told apart by their custom type: 12 for a call, 13 for a reply, 14 for an end.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.common.Common;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;
import com.velbevo.basedetect.ui.video.activity.PlayerCallActivity;
import com.velbevo.basedetect.ui.video.activity.VideoEndActivity;
import com.velbevo.basedetect.ui.video.activity.VideoLineActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 19: a video call from the chat screen; the artist accepts, declines or is busy; the minute charge; hang up. */
public class OutgoingCallTest extends CallCase {

    @Test
    public void acceptedCallIsChargedAndEndsWithSummary() throws Exception {
        Peer lily = callLily("13800000001");
        assertEquals(PlayerCallActivity.class, screen());
        // Accepts on the channel carried by the app's call message, so the reply matches the call
        // the app is waiting on.
        lily.accept("10001", lily.last(12).get("channel").getAsString());
        say("wait 1500");
        assertEquals(VideoLineActivity.class, screen());
        // the first minute is paid at once: Lily's 20 a minute goes from the caller's 500 to her
        assertEquals(480, App.userBean.getSum());
        assertEquals(20, lily.balance());
        // Hangs up, confirms with the dialog's positive button, and lets the end screen load.
        String end = say("tap close_video_chat", "tap button1", "wait 1000", "show");
        assertEquals(VideoEndActivity.class, screen());
        assertTrue(end, end.contains("video_end_name AppCompatTextView \"Lily\""));
        // Hanging up sent Lily an end message of type 14.
        assertEquals(14, lily.last(14).get("type").getAsInt());
    }

    @Test
    public void declineClosesTheCallingScreen() throws Exception {
        Peer lily = callLily("13800000001");
        JsonObject call = lily.last(12);
        // reply_type "3" is the decline answer, where accept sends "1".
        lily.send("10001", "{\"type\":13,\"reply_type\":\"3\",\"channel\":\"" + call.get("channel").getAsString() + "\"}");
        String shown = say("wait 1500");
        assertEquals(ChatActivity.class, screen());
        assertTrue(shown, shown.contains("toast: 对方拒绝了通话"));
    }

    @Test
    public void busyArtistIsShownAndNotCalled() throws Exception {
        Peer other = new Peer(server, "13800000002");
        // Another user calls Lily first with a video call, so she is busy.
        String channel = other.call("20001", 1);
        logIn("13800000001");
        // Lily's Peer is created after that call, so its constructor skips the call message
        // already sent to her, and last(12) below sees only what the app sends.
        Peer lily = new Peer(server, "13900000001");
        Common.startPrivatePage(phone.top(), lily.userId, "Lily");
        say("wait 1000");
        // the tip stays while the server is asked and goes with its answer
        phone.top().findViewById(R.id.chat_call).performClick();
        assertTrue(shows("正在接通..."));
        say("wait 1000");
        assertFalse(shows("正在接通..."));
        // The other call ends only after the attempt, so the checks below show that the busy
        // answer left the chat screen in place.
        other.post("api/cm/messagePush/msgEndInfo", "{\"channelName\":\"" + channel + "\"}");
        assertEquals(ChatActivity.class, screen());
        assertEquals("对方占线中", ShadowToast.getTextOfLatestToast());
        // null proves the app never sent Lily a call message.
        assertEquals(null, lily.last(12));
    }
}
