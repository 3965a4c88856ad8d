package com.velbevo.basedetect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.velbevo.basedetect.ui.start.SplashActivity;
import com.velbevo.basedetect.utils.SPUtils;

import phone.Phone;
import stubserver.StubServer;

/**
 * Runs the app on the phone against its own stand-in server; commands as a person types them at the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected static StubServer server;
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    protected final Phone phone = new Phone(new PrintStream(screen, true));

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("basedetect.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the commands and returns what the phone printed. */
    protected String say(String... commands) {
        screen.reset();
        for (String command : commands) {
            phone.command(command);
        }
        return new String(screen.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Starts the app and logs in on the login screen with a seed account's password (abc123). */
    protected void logIn(String mobile) throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), SplashActivity.KEY_GUIDE_SHOWN, true);
        phone.start();
        say("wait 1500", "type login_username " + mobile, "type login_password abc123", "tap login_btn_login", "wait 1000");
    }

    protected Class<?> screen() {
        return phone.top() == null ? null : phone.top().getClass();
    }
}
