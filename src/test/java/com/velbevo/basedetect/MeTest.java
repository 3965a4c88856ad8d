/*
 * Walks the me tab and the screens it opens: profile, the do-not-disturb toggle, the beauty
 * preview, my videos, settings with push and logout, and customer service. Most tests drive the UI
 * with say and check the view dump. A few read state directly: saved preferences, the event bus,
 * and the stub server's video list, reached by reflection.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.softgarden.baselibrary.utils.SPUtil;
import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.start.LoginActivity;
import com.velbevo.basedetect.ui.user.activity.LiveActivity;
import com.velbevo.basedetect.ui.user.activity.MyVidioActivity;
import com.velbevo.basedetect.ui.user.activity.OfflinePushActivity;
import com.velbevo.basedetect.ui.user.activity.SettingActivity;
import com.velbevo.basedetect.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 26, 29, 30, 34 and 35: the me tab, my videos, settings, customer service and the beauty preview. */
public class MeTest extends AppCase {

    @Test
    public void meTabShowsProfileAndTogglesDoNotDisturb() throws Exception {
        logIn("13900000001");
        String shown = say("tap main_tab_user", "show");
        assertTrue(shown, shown.contains("\"Lily\"") && shown.contains("\"ID 20001\"") && shown.contains("美颜设置"));
        shown = say("tap ll_disturb_check", "show");
        // Each tap flips the do-not-disturb checkbox, and the second tap must leave it unchecked.
        assertTrue(shown, shown.contains("ll_disturb_check AppCompatCheckBox \"\" checked"));
        shown = say("tap ll_disturb_check", "show");
        assertFalse(shown, shown.contains("ll_disturb_check AppCompatCheckBox \"\" checked"));
    }

    @Test
    public void beautyPreviewJoinsTheArtistsChannel() throws Exception {
        logIn("13900000002");
        // the camera is not allowed yet: it is asked for, and the entry takes a tap again once it is
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // With the camera denied, the entry only asks for permission and the main screen stays.
        // Granting alone does not open the preview, so the entry is tapped again.
        say("tap main_tab_user", "tap ll_beauty");
        assertEquals(MainActivity.class, screen());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String shown = say("tap ll_beauty", "wait 300", "show");
        assertEquals(LiveActivity.class, screen());
        assertTrue(shown, shown.contains("美颜预览中"));
        say("tap live_close");
        assertEquals(MainActivity.class, screen());
    }

    @Test
    public void myVideosShowTheArtistsOwnPosts() throws Exception {
        logIn("13900000001");
        assertTrue(say("tap main_tab_user", "show").contains("dt_number AppCompatTextView \"1\""));
        String shown = say("tap count_dynamic_layout", "show");
        assertEquals(MyVidioActivity.class, screen());
        assertTrue(shown, shown.contains("ld_iv") && !shown.contains("暂无动态"));
        // her videos are gone: a pull shows none; the screen leaves the event bus when it closes
        List<JsonObject> videos = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "moments"), "videos");
        List<JsonObject> kept = new ArrayList<>(videos);
        videos.removeIf(video -> video.get("userId").getAsString().equals("20001"));
        shown = say("pull mRefreshLayout", "show");
        // The list is put back before the assertion, so a failing check does not leave the server
        // without her videos.
        videos.clear();
        videos.addAll(kept);
        assertTrue(shown, shown.contains("暂无动态") && !shown.contains("ld_iv"));
        Object screen = phone.top();
        say("back");
        // The closed screen must be unregistered from the default EventBus, which otherwise keeps
        // it referenced and keeps delivering events.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void settingsPushVersionCheckAndLogOut() throws Exception {
        logIn("13800000001");
        String shown = say("tap main_tab_user", "tap ll_setting", "show");
        assertEquals(SettingActivity.class, screen());
        assertTrue(shown, shown.contains("当前版本 1.0.0"));
        shown = say("tap setting_version", "show");
        // The server offers 1.1.0 against the installed 1.0.0, so a new-version dialog shows, and
        // button2 on the next line dismisses it.
        assertTrue(shown, shown.contains("发现新版本 1.1.0"));
        say("tap button2", "tap setting_push");
        assertEquals(OfflinePushActivity.class, screen());
        say("tap enabled_push_ck", "back");
        // Unchecking push stores false under enabled_push; the true default is returned only if
        // nothing was saved.
        assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "enabled_push", true));
        say("tap setting_logout", "tap button1");
        assertEquals(LoginActivity.class, screen());
        // Logging out clears the saved user object.
        assertNull(SPUtil.getSerializableObject("UseBean"));
    }

    @Test
    public void customerServiceShowsContactsAndTakesASuggestion() throws Exception {
        logIn("13800000001");
        String shown = say("tap main_tab_user", "tap ll_service", "show");
        assertTrue(shown, shown.contains("客服电话：400-800-1234") && shown.contains("客服QQ：800012345"));
        // Submitting with an empty box only shows the prompt toast.
        assertTrue(say("tap customer_submit").contains("toast: 请输入您的意见或建议！"));
        shown = say("type customer_advice 希望增加夜间模式", "tap customer_submit", "show");
        // After a successful submit the advice box is emptied.
        assertTrue(shown, shown.contains("toast: 提交成功，感谢您的反馈！") && !shown.contains("希望增加夜间模式"));
    }
}
