package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.common.Common;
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
        // one message of two texts is one line
        http("im/send", "{\"from\":\"20001\",\"to\":\"10001\",\"elems\":[{\"type\":\"Text\",\"text\":\"晚上\"},{\"type\":\"Text\",\"text\":\"好\"}]}");
        lily.send("10001", "{\"type\":23,\"name\":\"爱心\",\"number\":\"1\",\"price\":10,\"from_msg\":\"\"}");
        // her messages arrive and the screen's requests finish before the buttons are tapped (a running
        // request's loading dialog covers them)
        String shown = say("wait 1000", "tap videochat_voice", "tap videochat_switch", "tap iv_close_camera", "tap iv_close_camera",
                "wait 1500", "show", "log RtcEngine");
        assertTrue(shown, shown.contains("\"小明:你好\"") && shown.contains("\"Lily:hello\"") && shown.contains("\"系统消息:收到爱心×1\""));
        assertEquals(shown, 1, shown.split("\"Lily:晚上好\"", -1).length - 1);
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

    @Test
    public void callHungUpWhileTheBalanceRunsOutEndsOnce() throws Exception {
        logIn("13800000003");
        // the balance is spent elsewhere down to 50, one of Momo's minutes (30)
        http("api/cm/translate/chatCharge?apiToken=" + App.userBean.getToken(), "{\"toId\":\"20002\",\"amt\":\"50\"}");
        Peer momo = new Peer(server, "13900000002");
        Common.startPrivatePage(phone.top(), momo.userId, "Momo");
        say("wait 1000", "tap chat_call", "wait 1000", "tap button2", "wait 1000");
        momo.accept("10003", momo.last(12).get("channel").getAsString());
        // the first minute leaves 20: the 60 s notice shows, and the caller hangs up herself
        say("wait 1500", "tap button1", "tap close_video_chat", "tap button1", "wait 1000");
        assertEquals(VideoEndActivity.class, screen());
        assertEquals(14, momo.last(14).get("type").getAsInt());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        String shown = say("wait 1000");
        assertFalse(shown, shown.contains("error"));
        assertEquals(null, momo.last(14));
    }
}
