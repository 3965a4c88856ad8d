/*
 * Logs in as the artist 13900000001, publishes a small temporary file from the moments tab, and
 * follows it to the grid and to the artist page's moment. The first publish tap has no file yet
 * and must be refused before the second one succeeds.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbevo.basedetect.ui.dynamic.DynamicActivity;
import com.velbevo.basedetect.ui.main.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Job 25: an artist publishes a video from the moments tab; it heads the video grid and is the artist page's moment. */
public class PublishTest extends AppCase {

    @Test
    public void publishedVideoHeadsTheGrid() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        // The eight bytes open an MP4 ftyp box of size 24, giving the file an MP4 header without
        // any media.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        logIn("13900000001");
        String out = say("tap main_tab_circle", "wait 500", "tap circle_vidio_pulish", "type pulish_title 海边日落",
                "tap pulish_btn", "type pulish_path " + video.getPath(), "tap pulish_btn", "wait 500", "show");
        assertTrue(out, out.contains("toast: 请选择要发布的视频") && out.contains("toast: 发布成功"));
        assertEquals(MainActivity.class, screen());
        out = say("tap nearby_img 1", "show");
        assertTrue(out, out.contains("海边日落") && out.contains("files/moments/"));
        // Goes from the player to the host page, then to the second text1 entry, then to the
        // moment's thumbnail, which opens DynamicActivity.
        out = say("tap player_user_info", "tap text1 2", "tap ld_iv", "show");
        assertEquals(DynamicActivity.class, screen());
        assertTrue(out, out.contains("\"海边日落\"") && out.contains("files/moments/"));
    }
}
