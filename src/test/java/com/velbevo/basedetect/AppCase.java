package com.velbevo.basedetect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    protected Class<?> screen() {
        return phone.top() == null ? null : phone.top().getClass();
    }
}
