package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbevo.basedetect.ui.video.activity.VideoEndActivity;

import org.junit.Test;

/** Job 22: a voice call is audio only, and its end summary prices the started minute at the voice rate. */
public class VoiceCallTest extends CallCase {

    @Test
    public void voiceCallIsAudioOnlyAndPricedAsVoice() throws Exception {
        logIn("13900000001");
        Peer user = new Peer(server, "13800000002");
        user.call("20001", 2);
        String shown = say("wait 1500", "tap call_accept", "wait 1500", "show", "log RtcEngine");
        assertTrue(shown, shown.contains("video = false") && shown.contains("audio = true") && !shown.contains("iv_close_camera"));
        user.send("20001", "{\"type\":14}");
        shown = say("wait 1000", "show");
        assertEquals(VideoEndActivity.class, screen());
        // Lily's voice rate is 10 a minute (her video rate is 20)
        assertTrue(shown, shown.contains("video_cast_in AppCompatTextView \"10\""));
    }
}
