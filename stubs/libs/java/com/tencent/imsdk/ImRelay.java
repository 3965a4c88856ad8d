// Stand-in for the Tencent IM SDK's network layer: a JSON-over-HTTP client of the stand-in server's IM relay.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the relay at System property "basedetect.host" (default http://127.0.0.1:8083/). Every answer
 * is the envelope {"code":"200","msg":...,"data":...}. Requests run on one daemon thread, in order;
 * callbacks go to the main looper.
 */
final class ImRelay {
    static final Charset UTF8 = Charset.forName("UTF-8");
    /** Code given to callbacks when the relay cannot be reached or answers something unreadable. */
    static final int NETWORK_ERROR = -1;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TIM-relay");
        t.setDaemon(true);
        return t;
    });

    private ImRelay() {
    }

    static void background(Runnable r) {
        WORKER.execute(r);
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static JsonObject get(String path, int readTimeoutMs) throws IOException {
        return request("GET", path, null, readTimeoutMs);
    }

    static JsonObject post(String path, JsonObject body) throws IOException {
        return request("POST", path, body, 10000);
    }

    static boolean ok(JsonObject envelope) {
        return "200".equals(string(envelope, "code"));
    }

    static int code(JsonObject envelope) {
        try {
            return Integer.parseInt(string(envelope, "code"));
        } catch (NumberFormatException e) {
            return NETWORK_ERROR;
        }
    }

    static String msg(JsonObject envelope) {
        return string(envelope, "msg");
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject object(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static long number(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** Adds a string member unless it is null (the relay then uses its own value). */
    static void put(JsonObject o, String name, String value) {
        if (value != null) {
            o.addProperty(name, value);
        }
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The relay's form of the elements it carries (Text and Custom); other kinds are not sent. */
    static JsonArray elemsToJson(List<TIMElem> elems) {
        JsonArray array = new JsonArray();
        for (TIMElem elem : elems) {
            JsonObject o = new JsonObject();
            if (elem instanceof TIMTextElem) {
                o.addProperty("type", "Text");
                put(o, "text", ((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                TIMCustomElem custom = (TIMCustomElem) elem;
                byte[] data = custom.getData() == null ? new byte[0] : custom.getData();
                o.addProperty("type", "Custom");
                o.addProperty("data", Base64.encodeToString(data, Base64.NO_WRAP));
                put(o, "desc", custom.getDesc());
                put(o, "ext", custom.getExt() == null ? null : new String(custom.getExt(), UTF8));
            } else {
                // Image, sound, file, location and other element kinds are dropped here, so a
                // message holding only those goes to the relay with an empty elems array, while
                // the SDK sends them.
                continue;
            }
            array.add(o);
        }
        return array;
    }

    static void addElemsFromJson(TIMMessage msg, JsonArray elems) {
        if (elems == null) {
            return;
        }
        for (JsonElement e : elems) {
            JsonObject o = e.getAsJsonObject();
            String type = string(o, "type");
            if ("Text".equals(type)) {
                TIMTextElem text = new TIMTextElem();
                text.setText(string(o, "text"));
                msg.addElement(text);
            } else if ("Custom".equals(type)) {
                TIMCustomElem custom = new TIMCustomElem();
                String data = string(o, "data");
                custom.setData(data == null ? new byte[0] : Base64.decode(data, Base64.DEFAULT));
                custom.setDesc(string(o, "desc"));
                String ext = string(o, "ext");
                custom.setExt(ext == null ? null : ext.getBytes(UTF8));
                msg.addElement(custom);
            }
        }
    }

    private static String base() {
        String base = System.getProperty("basedetect.host", "http://127.0.0.1:8083/");
        return base.endsWith("/") ? base : base + "/";
    }

    private static JsonObject request(String method, String path, JsonObject body, int readTimeoutMs)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(readTimeoutMs);
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(UTF8));
                }
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status + " from " + path);
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream input = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = input.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            JsonElement answer;
            try {
                answer = JsonParser.parseString(new String(text.toByteArray(), UTF8));
            } catch (RuntimeException e) {
                throw new IOException("unreadable answer from " + path, e);
            }
            if (!answer.isJsonObject()) {
                throw new IOException("unreadable answer from " + path);
            }
            return answer.getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}
