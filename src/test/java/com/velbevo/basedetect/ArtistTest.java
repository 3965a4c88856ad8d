/*
 * Exercises an artist's detail page and everything reached from it, logged in as a seed user
 * against the test server. It covers profile fields and tabs, following, reporting and blocking
 * from the more menu, the delayed message popup, chat and call, and gifts. Gifts are paid from the
 * balance and delivered over the IM relay. It also covers the rank and guardian lists. Checks read
 * what the phone prints for "show", toasts, App.userBean, and the server's IM poll queried as the
 * receiving artist. Some tests hold the server's monitor to delay its answers. Others edit its
 * seed accounts by reflection and put them back in finally.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;
import com.velbevo.basedetect.ui.dynamic.fragment.MyDynamicFragment;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;
import com.velbevo.basedetect.ui.rankList.GuardianListActivity;
import com.velbevo.basedetect.ui.rankList.RankListActivity;
import com.velbevo.basedetect.ui.video.activity.PlayerCallActivity;
import com.velbevo.basedetect.widget.GiftBottomDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 13 to 15: an artist's page (profile, tabs, follow, block, report, message popup, message and call), gifts from it, the rank and guardian lists. */
public class ArtistTest extends AppCase {

    @Test
    public void artistPageShowsTheProfileAndFollowsThenUnfollows() throws Exception {
        logIn("13800000001");
        // tap iv opens the first artist from the main list. Her page must show nickname, price
        // basis and constellation.
        String page = say("tap iv", "show");
        assertEquals(HostDetailActivity.class, screen());
        assertTrue(page, page.contains("ahd_nick AppCompatTextView \"Lily\"") && page.contains("ahd_freightBasis AppCompatTextView \"20/10/分钟\""));
        assertTrue(page.contains("fpd_constellation AppCompatTextView \"双子座\""));
        // scrolled within the banner, the toolbar is part way to the title colour
        phone.top().findViewById(R.id.scrollView).scrollTo(0, 100);
        int toolbar = ((ColorDrawable) phone.top().findViewById(R.id.toolbar).getBackground()).getColor();
        assertTrue(Integer.toHexString(toolbar), Color.alpha(toolbar) > 0 && Color.alpha(toolbar) < 255 && Color.red(toolbar) > Color.green(toolbar));
        // The second tab holds a SmartRefreshLayout list.
        assertTrue(say("tap text1 2", "show").contains("mRefreshLayout SmartRefreshLayout"));
        String followed = say("tap host_attention", "show");
        // The same button follows and unfollows, and the fan count goes 0, 1, 0 with it.
        assertTrue(followed, followed.contains("host_attention AppCompatTextView \"已关注\"") && followed.contains("ahd_fans AppCompatTextView \"1\""));
        String unfollowed = say("tap host_attention", "show");
        assertTrue(unfollowed, unfollowed.contains("host_attention AppCompatTextView \"关注\"") && unfollowed.contains("ahd_fans AppCompatTextView \"0\""));
        // the system restores this page from its saved state after another artist's page was opened
        Activity lily = phone.top();
        Bundle saved = new Bundle();
        // Instrumentation saves state as the system would. Another artist's page is then opened,
        // so the most recent page belongs to someone else.
        new Instrumentation().callActivityOnSaveInstanceState(lily, saved);
        say("back", "tap iv 2");
        // A new instance built from the old intent and the saved bundle is the restored page.
        HostDetailActivity restored = Robolectric.buildActivity(HostDetailActivity.class, lily.getIntent()).setup(saved).get();
        say("wait 500");
        // Tapping the first moment inside MyDynamicFragment opens the player, whose name must be
        // the restored artist, not the one opened last.
        for (Fragment tab : restored.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyDynamicFragment) {
                ((ViewGroup) tab.getView().findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
            }
        }
        String moment = say("show");
        assertTrue(moment, moment.contains("player_name AppCompatTextView \"Lily\""));
    }

    @Test
    public void reportThanksAndTheMessagePopupComesAfterTenSeconds() throws Exception {
        logIn("13800000001");
        say("tap iv");
        // The more menu's entry 2 and then entry 1 file a report, which is answered with the
        // thanks toast.
        assertTrue(say("tap imageMore", "tap text1 2", "tap text1 1").contains("toast: 谢谢您的反馈！"));
        // 10500 ms passes the ten seconds the page waits before it shows the message popup.
        String popup = say("wait 10500", "show");
        assertTrue(popup, popup.contains("message_name AppCompatTextView \"Lily\""));
    }

    @Test
    public void leavingThePageBeforeTenSecondsShowsNoPopup() throws Exception {
        logIn("13800000001");
        // The user tab is opened after the 11000 ms wait. ll_wallet shows it is up, and neither a
        // popup nor an error line may appear.
        String shown = say("tap iv", "back", "wait 11000", "tap main_tab_user", "show");
        assertTrue(shown, shown.contains("ll_wallet") && !shown.contains("message_name") && !shown.contains("error:"));
    }

    @Test
    public void blockedArtistGetsNoGiftMessageOrCall() throws Exception {
        logIn("13800000001");
        say("tap iv 2");
        // Entry 3 of the more menu blocks after the button1 confirm. Gift, message and video then
        // each give only the blocked toast, and the page stays.
        assertTrue(say("tap imageMore", "tap text1 3", "tap button1").contains("toast: 拉黑成功"));
        for (String button : new String[]{"ahd_gift", "ahd_message", "ahd_video"}) {
            assertTrue(button, say("tap " + button).contains("toast: 该主播已被拉黑！"));
        }
        assertEquals(HostDetailActivity.class, screen());
        String list = say("back", "tap main_tab_user", "tap ll_blacklist", "show");
        // The block list under the user tab shows the blocked artist with a yyyy-MM-dd date.
        assertTrue(list, list.contains("\"Momo\"") && list.matches("(?s).*拉黑时间 \\d{4}-\\d{2}-\\d{2} .*"));
    }

    @Test
    public void messageOpensTheChatAndCallReachesTheCallingScreen() throws Exception {
        logIn("13800000001");
        say("tap iv", "tap ahd_message");
        assertEquals(ChatActivity.class, screen());
        say("back");
        // The call button is clicked directly, not through say, so the connecting tip is checked
        // before any wait. After 1000 ms the calling screen is up and the tip is gone.
        phone.top().findViewById(R.id.ahd_video).performClick();
        assertTrue("the tip shows while the server checks the line", shows("正在接通..."));
        say("wait 1000");
        assertEquals(PlayerCallActivity.class, screen());
        assertFalse(shows("正在接通..."));
    }

    @Test
    public void tapsAndLeavingBeforeTheArtistHasLoaded() throws Exception {
        logIn("13800000001");
        String left;
        synchronized (server) { // the server answers late: the page shows before its artist
            say("tap iv");
            // Follow is tapped while the artist is still unknown. This part only requires that
            // nothing fails and MainActivity comes back.
            phone.top().findViewById(R.id.host_attention).performClick();
            left = say("back", "back"); // the loading dialog, then the page
        }
        assertTrue(left, left.contains("MainActivity") && !left.contains("error:"));
        synchronized (server) {
            say("tap iv");
        }
        // the answer is on its way; the page has not taken it yet
        phone.top().findViewById(R.id.ahd_message).performClick();
        say("wait 500");
        assertEquals(ChatActivity.class, screen());
        String page = say("back", "show");
        assertTrue(page, page.contains("ahd_nick AppCompatTextView \"Lily\"") && page.contains("host_attention AppCompatTextView \"已关注\""));
    }

    @Test
    public void giftCountPickedIsPaidAndSentOverIm() throws Exception {
        logIn("13800000001");
        String dialog = say("tap iv", "tap ahd_gift", "show");
        // The gift dialog is captured now so its EventBus registration can be checked after it
        // closes.
        Dialog gift = lastShown(GiftBottomDialog.class);
        assertFalse(dialog, dialog.contains("btn_gift_count"));
        // The count is picked from entry 9 of the spinner. After sending, the shown count and
        // App.userBean both read 478.
        String sent = say("tap gift_item_lin", "tap spinnerView_pop", "tap text1 9", "tap btn_send_gift", "wait 1000", "show");
        assertTrue(sent, sent.contains("toast: 送礼成功") && sent.contains("dg_count AppCompatTextView \"478\""));
        assertEquals(478, App.userBean.getSum());
        // The poll is made as artist 20001 from the start of the history (after=0). It must hold a
        // gift message from user 10001.
        String im = http("im/poll?identifier=20001&userSig=&after=0", null);
        assertTrue(im, im.contains("\"from\":\"10001\"") && im.contains("\"desc\":\"[礼物]\""));
        say("back");
        // Back closes the gift dialog, which must have left the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(gift));
        // her page again, from her video: one gift (2) is paid once
        String again = say("tap text1 2", "tap ld_iv", "tap player_user_info", "tap ahd_gift", "tap gift_item_lin", "tap btn_send_gift", "wait 1000", "show");
        // 478 minus one gift costing 2 is 476, so the second send was charged exactly once.
        assertTrue(again, again.contains("dg_count AppCompatTextView \"476\""));
    }

    @Test
    public void artistWithoutPhotosHasHerPageTheGiftMessageAndABusyLine() throws Exception {
        // The seed account 20003 is changed under the server's monitor, so a request being
        // answered never sees it half-edited. finally puts the photos back for later tests.
        JsonObject coco = ReflectionHelpers.<Map<String, JsonObject>>getField(server, "accounts").get("20003");
        JsonElement photos;
        synchronized (server) {
            photos = coco.remove("photos");
        }
        try {
            logIn("13800000003");
            // Tab 4 lists the artist without photos, and her page must still show her name and
            // constellation.
            String page = say("tap tab_item_text 4", "tap iv", "show");
            assertTrue(page, page.contains("ahd_nick AppCompatTextView \"Coco\"") && page.contains("fpd_constellation AppCompatTextView \"白羊座\""));
            String sent = say("tap ahd_gift", "tap gift_item_lin", "tap btn_send_gift", "wait 1000", "back");
            assertTrue(sent, sent.contains("toast: 送礼成功") && !sent.contains("error:"));
            assertTrue(http("im/poll?identifier=20003&userSig=&after=0", null).contains("\"desc\":\"[礼物]\""));
            // another user's call rings at her: the line is busy and the tip closes
            new Peer(server, "13800000002").post("api/cm/messagePush/messageInfo", "{\"fromAccount\":\"10002\",\"msgType\":\"1\",\"toAccount\":\"20003\"}");
            assertTrue(say("tap ahd_voice").contains("toast: 对方占线中"));
            assertFalse(shows("正在接通..."));
        } finally {
            synchronized (server) {
                coco.add("photos", photos);
            }
        }
    }

    @Test
    public void giftIsRefusedWhenTheBalanceIsShort() throws Exception {
        logIn("13800000002");
        // Entry 6 is a gift a balance of 50 cannot cover. The app offers to recharge, the balance
        // stays 50, and no IM message from 10002 reaches 20001.
        String refused = say("tap iv", "tap ahd_gift", "tap gift_item_lin 6", "tap btn_send_gift", "show");
        assertTrue(refused, refused.contains("余额不足，是否立即去充值？"));
        assertEquals(50, App.userBean.getSum());
        assertFalse(http("im/poll?identifier=20001&userSig=&after=0", null).contains("\"from\":\"10002\""));
    }

    @Test
    public void rankListsShowFollowedArtistsAndTheGuardianListOpens() throws Exception {
        logIn("13800000001");
        // The artist followed on her page shows on the rank list's followed tab. Unfollowing there
        // gives a toast and removes the row.
        say("tap iv", "tap host_attention", "tap list_ranking");
        assertEquals(RankListActivity.class, screen());
        Activity rank = phone.top();
        assertTrue(say("show").contains("attention_name AppCompatTextView \"Lily\""));
        assertTrue(say("tap text1 2", "show").contains("attention_state AppCompatTextView \"已关注\""));
        String unfollowed = say("tap attention_state", "show");
        assertTrue(unfollowed, unfollowed.contains("toast: 取消关注成功") && !unfollowed.contains("attention_name"));
        String guardian = say("back", "tap list_guardian", "tap btn_open_guardian", "show");
        assertEquals(GuardianListActivity.class, screen());
        // The guardian button opens a popup window, which shows up in the printed window list as a
        // PopupDecorView.
        assertTrue(guardian, guardian.contains("window PopupDecorView"));
        Activity guardianList = phone.top();
        say("back", "back");
        // Both list screens, once closed, must have left the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(rank) || EventBus.getDefault().isRegistered(guardianList));
    }

    /** The dialog of that kind shown last. */
    private static Dialog lastShown(Class<? extends Dialog> kind) {
        // Goes through every shown dialog in order and keeps the last one of that kind. Returns
        // null if none was shown.
        Dialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(dialog)) {
                last = dialog;
            }
        }
        return last;
    }
}
