/*
 * Checks three lists on the me tab against the stub server's fixtures for users 10003 and 10001.
 * Unfollow and unblock are done by tapping a row. The test then reads the redrawn list and, for
 * the blocked list, the app's local database through the App's dao session.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.user.activity.AttentionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 31, 32 and 33: the followed artists, the blocked list and the gift records (小刚 follows Momo and Coco, blocks Lily). */
public class MeListsTest extends AppCase {

    @Test
    public void unfollowTakesTheArtistOffTheList() throws Exception {
        logIn("13800000003");
        String shown = say("tap main_tab_user", "tap count_attention_layout", "show");
        assertEquals(AttentionActivity.class, screen());
        assertTrue(shown, shown.contains("\"Momo\"") && shown.contains("\"Coco\"") && shown.contains("已关注"));
        // attention_state taps the first row, Momo's, and the followed count on the me tab then
        // drops from 2 to 1.
        shown = say("tap attention_state", "show");
        assertTrue(shown, shown.contains("toast: 取消关注成功") && !shown.contains("\"Momo\"") && shown.contains("\"Coco\""));
        assertTrue(say("back", "show").contains("gz_number AppCompatTextView \"1\""));
    }

    @Test
    public void unblockRemovesFromTheListAndTheLocalTable() throws Exception {
        logIn("13800000003");
        // One blocked row exists in the local table after login, matching the single entry shown.
        assertEquals(1, ((App) RuntimeEnvironment.getApplication()).getDaoSession().getBlackBeanDao().count());
        String shown = say("tap main_tab_user", "tap ll_blacklist", "show");
        assertTrue(shown, shown.contains("\"Lily\"") && shown.contains("拉黑时间 2024-01-02 10:00:00"));
        shown = say("tap black_name", "tap button1", "show");
        assertTrue(shown, shown.contains("toast: 已解除屏蔽") && !shown.contains("\"Lily\"") && shown.contains("暂无数据"));
        assertEquals(0, ((App) RuntimeEnvironment.getApplication()).getDaoSession().getBlackBeanDao().count());
    }

    @Test
    public void giftListsShowGiftsReceivedAndSent() throws Exception {
        logIn("13800000001");
        // Two gifts of type 1 are sent to 20001 through the API, so the sent tab should list them
        // and the received tab should stay empty.
        http("api/cm/velbevoGift/putGift?apiToken=" + App.userBean.getToken(), "{\"bid\":\"20001\",\"type\":\"1\",\"num\":\"2\"}");
        String shown = say("tap main_tab_user", "tap count_gift_layout", "show");
        assertTrue(shown, shown.contains("暂无数据") && !shown.contains("玫瑰"));
        shown = say("tap gift_tab_sent", "show");
        // Two roses at 2 each give 4 diamonds.
        assertTrue(shown, shown.contains("\"玫瑰\"") && shown.contains("\"Lily\"") && shown.contains("数量：2")
                && shown.contains("钻石： 4"));
        assertFalse(shown, shown.contains("暂无数据"));
    }
}
