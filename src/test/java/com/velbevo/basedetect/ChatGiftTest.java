/*
 * Drives chat gifts through the app and checks the outcome on both the screen and the stub server.
 * Each test logs in one phone number and moves through the UI with scripted say steps. Meanwhile
 * http sends messages or reads messages and wallet data on the server, as the peer would. The
 * first test sends a gift to 20001 and then, after a notification, to 20003. The other tests check
 * that a short balance leads to recharge and that a WeChat payment leaves one unpaid order.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Payments;

/** Job 18: a gift in chat is paid and sent to the peer; a short balance leads to recharge; WeChat pay stays unpaid. */
public class ChatGiftTest extends AppCase {

    /** A message from Lily comes, and her chat is opened from the messages tab. */
    private void chatWithLily(String userId) throws Exception {
        // Pushing a text from 20001 first gives the messages tab a conversation row to tap; the
        // wait on the next line lets it arrive.
        http("im/send", "{\"from\":\"20001\",\"to\":\"" + userId + "\",\"elems\":[{\"type\":\"Text\",\"text\":\"你好\"}]}");
        say("wait 1500", "tap main_tab_msg", "tap conversation_title", "wait 500");
        assertEquals(ChatActivity.class, screen());
    }

    @Test
    public void giftIsPaidAndSentToThePeer() throws Exception {
        logIn("13800000001");
        chatWithLily("10001");
        say("tap chat_gift", "tap gift_item_name 1", "tap btn_send_gift", "wait 500");
        assertEquals("送礼成功", ShadowToast.getTextOfLatestToast());
        // Gift 1 costs 2 here, so the balance read from App.userBean drops to 498.
        assertEquals(498, App.userBean.getSum());
        String shown = say("back", "show");
        assertTrue(shown, shown.contains("rv_msg TextView \"送给Lily\""));
        assertTrue(http("im/poll?identifier=20001&userSig=&after=0", null).contains("[礼物]"));
        // Coco's message comes while the app is in the background; her notification opens her chat in this screen
        say("home");
        http("im/send", "{\"from\":\"20003\",\"to\":\"10001\",\"elems\":[{\"type\":\"Text\",\"text\":\"在吗\"}]}");
        say("wait 2000");
        // Opening the saved intent of the first posted notification moves the chat to 20003.
        phone.open(shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent).getSavedIntent());
        say("tap chat_gift", "tap gift_item_name 1", "tap btn_send_gift", "wait 500");
        // The second gift takes another 2, so 498 becomes 496.
        assertEquals(496, App.userBean.getSum());
        String toLily = http("im/poll?identifier=20001&userSig=&after=0", null);
        // The first and last index are equal only when 20001 holds exactly one gift message, which
        // means the second gift did not go to her.
        assertEquals(toLily, toLily.indexOf("[礼物]"), toLily.lastIndexOf("[礼物]"));
        assertTrue(http("im/poll?identifier=20003&userSig=&after=0", null).contains("[礼物]"));
    }

    @Test
    public void giftBeyondTheBalanceIsRefusedAndLeadsToRecharge() throws Exception {
        logIn("13800000002");
        chatWithLily("10002");
        String shown = say("tap chat_gift", "tap gift_item_name 5", "tap btn_send_gift", "show");
        assertTrue(shown, shown.contains("余额不足，是否立即去充值？"));
        say("tap md_buttonDefaultPositive");
        assertEquals(RechargeActivity.class, screen());
    }

    @Test
    public void textWithNoBalanceOpensRechargeAndOneConfirmMakesOneUnpaidOrder() throws Exception {
        logIn("13800000002");
        String wallet = "api/wallet/walletAcct/getWalletAcct?apiToken=" + App.userBean.getToken();
        // the balance is spent elsewhere
        http("api/cm/translate/chatCharge?apiToken=" + App.userBean.getToken(), "{\"toId\":\"20001\",\"amt\":\"50\"}");
        chatWithLily("10002");
        String shown = say("type chat_input 在吗", "tap chat_send", "show");
        assertTrue(shown, shown.contains("mpay_sure_btn"));
        say("tap mpop_price 2", "tap mpay_check", "tap mpay_sure_btn", "wait 500");
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());
        // Exactly one order is recorded on the stub server for the single confirm.
        assertEquals(1, Payments.orderIds(server).size());
        assertTrue(http(wallet, "{}").contains("\"balance\":0"));
    }
}
