/*
 * Drives the moments feed against the test server as a user: the grid, looping playback, like,
 * follow, gift, the artist page and the call button, plus the two single-video screens. Artist
 * states are built from JSON through artist(), so a screen can start with a chosen follow or like
 * state. A like is checked both in the app, which disables its button, and on the server, which
 * refuses a second like sent from a screen built with an older state.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.ui.dynamic.DynamicActivity;
import com.velbevo.basedetect.ui.dynamic.MyDynamicActivity;
import com.velbevo.basedetect.ui.dynamic.activity.MyCircleActivity;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;
import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.video.activity.PlayerCallActivity;

import org.junit.Test;

/** Jobs 23 and 24: the moments tab, its feed and its actions; an artist's video and one's own video. */
public class MomentsTest extends AppCase {

    /**
     * Gson parses this string leniently, so single-quoted values and bare names are read; "BASE/"
     * becomes this run's server address, so the video URL is reachable.
     */
    private ArtistInfo artist(String json) {
        return new Gson().fromJson(json.replace("BASE/", server.baseUrl()), ArtistInfo.class);
    }

    @Test
    public void feedLikesFollowsGiftsOpensTheArtistAndCalls() throws Exception {
        logIn("13800000001");
        String grid = say("tap main_tab_circle", "wait 500", "show");
        assertTrue(grid, grid.contains("新学的舞蹈") && grid.contains("Momo"));
        // The account is a user, not an artist, so the publish button must be absent.
        assertFalse("users do not publish", grid.contains("circle_vidio_pulish"));
        // The second grid item opens the feed positioned on video_2.
        String feed = say("tap nearby_img 2", "wait 300", "show");
        assertEquals(MyCircleActivity.class, screen());
        assertTrue(feed, feed.contains("playing (loop) " + server.baseUrl() + "files/video_2.mp4"));
        // Like, follow, open the gift panel, pick the first gift and send it; the checks below
        // still find the feed's buttons after back.
        String out = say("tap love_player_img", "tap player_gz_img", "tap player_gift", "tap gift_item_lin 1",
                "tap btn_send_gift", "back", "show");
        assertTrue(out, out.contains("toast: 点赞成功") && out.contains("toast: 关注成功") && out.contains("toast: 送礼成功"));
        assertTrue(out, out.contains("love_player_img AppCompatImageView enabled=false") && !out.contains("player_gz_img"));
        // The balance falls from 500 to 498, so these actions cost 2 in all.
        assertEquals(498, App.userBean.getSum());
        say("tap player_user_info");
        assertEquals(HostDetailActivity.class, screen());
        say("back");
        // Clicked directly rather than through say, so the tip can be checked before any wait lets
        // the server's answer arrive.
        phone.top().findViewById(R.id.player_video_lin).performClick();
        assertTrue("connecting shows while the server answers", shows("正在接通..."));
        say("wait 300");
        assertEquals(PlayerCallActivity.class, screen());
    }

    @Test
    public void artistVideoAndOwnVideoPlay() throws Exception {
        logIn("13800000001");
        DynamicActivity.start(phone.top(), artist("{userId:'20003',nick:'Coco',dynamicUrl:'BASE/files/video_3.mp4',"
                + "thumbsup:'0',conStatus:'1'}"));
        String shown = say("wait 300", "show");
        assertTrue(shown, shown.contains("playing (loop) " + server.baseUrl() + "files/video_3.mp4") && shown.contains("Coco"));
        // conStatus '1' marks the artist as already followed.
        assertFalse("a followed artist has no follow button", shown.contains("player_gz_img"));
        say("tap fclq_vidio_back");
        MyDynamicActivity.start(phone.top(), server.baseUrl() + "files/video_1.mp4");
        shown = say("wait 300", "show");
        assertTrue(shown, shown.contains("playing (loop) " + server.baseUrl() + "files/video_1.mp4"));
        // The own-video screen has neither a name nor a like button.
        assertFalse("only a back button", shown.contains("player_name") || shown.contains("love_player_img"));
        say("tap fclq_vidio_back");
        assertEquals(MainActivity.class, screen());
    }

    @Test
    public void aLikeCountsOncePerUser() throws Exception {
        logIn("13800000002");
        // Likes the third video, leaves, and reopens it; the reopened feed must still show the
        // like button disabled.
        String out = say("tap main_tab_circle", "wait 500", "tap nearby_img 3", "tap love_player_img", "back",
                "tap nearby_img 3", "show");
        assertTrue(out, out.contains("toast: 点赞成功") && out.contains("love_player_img AppCompatImageView enabled=false"));
        // the feed opened without a position starts at the first video
        MyCircleActivity.start(phone.top());
        out = say("wait 300", "show", "back");
        // video_3 is the first item of this feed, and no error line may appear.
        assertTrue(out, out.contains("playing (loop) " + server.baseUrl() + "files/video_3.mp4") && !out.contains("error:"));
        // the artist page passed an older state: the server still counts the like once
        DynamicActivity.start(phone.top(), artist("{userId:'20001',nick:'Lily',thumbsup:'0',conStatus:'0'}"));
        // This screen was built with thumbsup '0', so it lets the tap through and the toast is the
        // server's refusal.
        out = say("wait 300", "tap love_player_img");
        assertTrue(out, out.contains("toast: 您已经点过赞了"));
        // From the host page's more menu, the third entry and its confirm button block the artist,
        // which the call below then runs into.
        say("tap player_user_info", "tap imageMore", "tap text1 3", "tap button1", "back");
        phone.top().findViewById(R.id.player_video_lin).performClick();
        assertTrue("connecting shows while the server answers", shows("正在接通..."));
        out = say("wait 300");
        // The block ends the call attempt with its toast, and the connecting tip is gone.
        assertTrue(out, out.contains("toast: 对方已被你拉黑") && !shows("正在接通..."));
    }
}
