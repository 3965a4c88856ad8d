package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbevo.basedetect.ui.video.activity.VideoEndActivity;
import com.velbevo.basedetect.ui.video.activity.VideoLineActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 21: in the call, text chat, gifts both ways, mute, camera switch and off/on; recharge when the balance runs low. */
public class InCallTest extends CallCase {

    @Test
    public void textGiftsAndSwitches() throws Exception {
        Peer lily = callLily("13800000001");
        int before = lily.balance();
        lily.accept("10001", lily.last(12).get("channel").getAsString());
        say("wait 1500", "tap say_rl", "type et_live_chat_input 你好", "tap bt_send_chat",
                "tap videochat_gift", "tap gift_item_lin", "tap btn_send_gift", "wait 1000", "back");
        lily.text("10001", "hello");
        lily.send("10001", "{\"type\":23,\"name\":\"爱心\",\"number\":\"1\",\"price\":10,\"from_msg\":\"\"}");
        String shown = say("tap videochat_voice", "tap videochat_switch", "tap iv_close_camera", "tap iv_close_camera",
                "wait 1500", "show", "log RtcEngine");
        assertTrue(shown, shown.contains("\"小明:你好\"") && shown.contains("\"Lily:hello\"") && shown.contains("\"系统消息:收到爱心×1\""));
        assertTrue(shown, shown.contains("localAudioMuted = true") && shown.contains("frontCamera = false")
                && shown.contains("localVideo = false") && shown.contains("localVideo = true"));
        // a minute (20) and the rose (2) went to Lily; her text and the gift message reached her
        assertEquals(before + 22, lily.balance());
        assertEquals("玫瑰", lily.last(23).get("name").getAsString());
    }

    @Test
    public void lowBalanceOffersOneRechargeAndTheCallEndsWhenItRunsOut() throws Exception {
        Peer lily = callLily("13800000002");
        say("tap button2", "wait 1000");
        int before = lily.balance();
        lily.accept("10002", lily.last(12).get("channel").getAsString());
        // 50 pays 2 minutes of Lily's 20: the first is charged, the pay choice pops up
        String shown = say("wait 1500", "show");
        assertTrue(shown, shown.contains("toast: 通话时长不足2分钟,请及时充值") && shown.contains("mpay_sure_btn"));
        int toasts = ShadowToast.shownToastCount();
        say("tap mpop_pay_img", "tap mpay_check", "tap mpay_sure_btn", "wait 1000");
        assertEquals("one order, one pay request", toasts + 1, ShadowToast.shownToastCount());
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());
        // the next minute leaves 10, less than a minute: 60 s later the call hangs up, the caller's 50 all paid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        say("wait 1000");
        assertEquals(VideoLineActivity.class, screen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        say("wait 1000");
        assertEquals(VideoEndActivity.class, screen());
        assertEquals(before + 50, lily.balance());
    }
}
