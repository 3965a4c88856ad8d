// Stand-in for the app's own server behind api/TestService.java (not served): a small HTTP server on 127.0.0.1 (JDK httpserver and Gson) whose state lives in memory, first read from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every answer is the app's GankBaseBean envelope {"code","msg","data"}: "200" with the handler's data, or the
 * code and message of a {@link Refusal} with no data. Handlers run one at a time, holding this server's lock.
 */
public class StubServer {
    static final String SEED = "stubs/server/seed.json";

    /** Answers one endpoint with the data of a "200" envelope, or throws a Refusal. */
    interface Handler {
        Object handle(Request request) throws Refusal;
    }

    static class Refusal extends Exception {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Refusal(String msg) {
            this("500", msg);
        }
    }

    static class Request {
        final HttpExchange exchange;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        private JsonObject json;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        }

        private static String decode(String s) throws UnsupportedEncodingException {
            return URLDecoder.decode(s, "UTF-8");
        }

        String query(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        /** The body as a JSON object (empty when the body is not one). */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A field of the JSON body as a string, "" when absent. */
        String field(String name) {
            return string(json(), name);
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    /** Accounts by userId; each record holds its mobile, MD5 password, session tokens and profile. */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    final Wallet wallet;
    final Moments moments;
    final Me me;
    private HttpServer server;
    private ExecutorService executor;

    StubServer() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject().deepCopy();
            account.addProperty("password", md5(string(account, "password")));
            accounts.put(string(account, "userId"), account);
        }
        new Accounts(this);
        new ImRelay(this);
        wallet = new Wallet(this);
        new Calls(this);
        new Home(this);
        moments = new Moments(this);
        me = new Me(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer();
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        stub.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        stub.server.setExecutor(stub.executor);
        stub.server.createContext("/", stub::serve);
        stub.server.createContext("/files/", stub::file);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
        System.out.println("Stand-in server on " + stub.baseUrl());
        Thread.currentThread().join();
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                answer.addProperty("code", "404");
                answer.addProperty("msg", "no such endpoint: " + exchange.getRequestURI().getPath());
            } else {
                synchronized (this) {
                    JsonElement data = gson.toJsonTree(handler.handle(request));
                    answer.addProperty("code", "200");
                    answer.addProperty("msg", "success");
                    answer.add("data", data);
                }
            }
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer.addProperty("code", "500");
            answer.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** files/NAME: an upload as it was stored, else stubs/server/files/NAME (placeholder art, pages); 404 for neither. */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] bytes;
        synchronized (this) {
            bytes = me.uploads.containsKey(name) ? me.uploads.get(name) : moments.files.get(name);
        }
        Path path = Paths.get(SEED).resolveSibling(name);
        if (bytes == null && Files.isRegularFile(path)) {
            bytes = Files.readAllBytes(path);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The account whose session token the request carries (query or header apiToken, or Authorization). */
    JsonObject accountByToken(Request request) throws Refusal {
        String token = request.query("apiToken");
        if (token.isEmpty()) {
            token = request.header("apiToken");
        }
        if (token.isEmpty()) {
            token = request.header("Authorization");
        }
        for (JsonObject account : accounts.values()) {
            if (!token.isEmpty() && token.equals(string(account, "token"))) {
                return account;
            }
        }
        throw new Refusal("登录已失效，请重新登录");
    }

    JsonObject accountByMobile(String mobile) {
        for (JsonObject account : accounts.values()) {
            if (!mobile.isEmpty() && mobile.equals(string(account, "mobile"))) {
                return account;
            }
        }
        return null;
    }

    /** A seed path such as "files/a.png" made absolute on this server; absolute URLs stay as they are. */
    String url(String path) {
        return path.isEmpty() || path.contains("://") ? path : baseUrl() + path;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** Lower-case hex MD5 of the UTF-8 text, as the app hashes passwords. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
