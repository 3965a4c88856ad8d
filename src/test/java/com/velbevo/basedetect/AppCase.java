package com.velbevo.basedetect;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import com.velbevo.basedetect.ui.start.SplashActivity;
import com.velbevo.basedetect.utils.SPUtils;

import phone.Phone;
import stubserver.StubServer;

/**
 * Runs the app on the phone against its own stand-in server; commands as a person types them at the start.
 * Graphics are native as on the phone, so one native runtime serves every test class in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Each test is a new start of the app, as in a new process: no EventBus subscriber of an earlier start remains. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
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

    /** A request to the stand-in server as another client makes it (a peer on the IM relay): POST with a JSON body, or GET. */
    protected static String http(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    protected Class<?> screen() {
        return phone.top() == null ? null : phone.top().getClass();
    }

    /** Taps the shown view with exactly this text in the top window (a row of a picker or a dialog's button). */
    protected String tapText(String text) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = withText(windows.get(i), text);
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return say("wait 300");
            }
        }
        throw new AssertionError("no shown view with the text " + text);
    }

    /** True while a shown view in some window has exactly this text (a dialog's word, say). */
    protected boolean shows(String text) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            if (withText(window, text) != null) {
                return true;
            }
        }
        return false;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
