/*
 * Starts the app from its splash screen and checks where it leads, depending on whether the
 * guide-shown flag is stored in the app's preferences. Both tests wait 1500 ms to get past the
 * splash.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbevo.basedetect.ui.start.GuideActivity;
import com.velbevo.basedetect.ui.start.LoginActivity;
import com.velbevo.basedetect.ui.start.SplashActivity;
import com.velbevo.basedetect.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the splash leads to the guide on the first start, the guide's button to the login screen. */
public class StartTest extends AppCase {

    @Test
    public void firstStartShowsGuideThenLogin() throws Exception {
        phone.start();
        say("wait 1500");
        assertEquals(GuideActivity.class, screen());
        say("tap tvStart");
        assertEquals(LoginActivity.class, screen());
    }

    @Test
    public void laterStartGoesStraightToLogin() throws Exception {
        // Storing the flag before start makes the splash skip the guide.
        SPUtils.put(RuntimeEnvironment.getApplication(), SplashActivity.KEY_GUIDE_SHOWN, true);
        phone.start();
        String shown = say("wait 1500", "show");
        assertEquals(LoginActivity.class, screen());
        assertTrue(shown, shown.contains("login_btn_login"));
    }
}
