// The "phone": starts the stand-in server, then the app in Robolectric, and lets a person use it with typed commands.
package phone;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;


@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {
    /** Argument: a port for the stand-in server (default: a free one), or the URL of a server already running. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StubServer server = null;
        String url;
        if (args.length > 0 && args[0].startsWith("http")) {
            url = args[0];
        } else {
            server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
            url = server.baseUrl();
        }
        System.setProperty("basedetect.host", url);
        System.out.println("server: " + url);
        Result result = new JUnitCore().run(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Phone phone = new Phone(System.out);
        phone.start();
        System.out.println(Phone.HELP);
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (true) {
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null) {
                System.out.println();
                return;
            }
            line = line.trim();
            if (echo) {
                System.out.println(line);
            }
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                return;
            }
            phone.command(line);
        }
    }
}
