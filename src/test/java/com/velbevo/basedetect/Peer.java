package com.velbevo.basedetect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import stubserver.StubServer;

/** The other side of a call, played over HTTP: a seed account logged in to the stand-in server and its IM relay. */
class Peer {
    private final StubServer server;
    final String userId;
    private final String token;
    private final String userSig;
    private long seenSeq;

    /** Logs in with a seed account's mobile (password abc123, sent as its MD5 like the app does); older messages are skipped. */
    Peer(StubServer server, String mobile) throws Exception {
        this.server = server;
        JsonObject me = post("api/member/memberUser/login?originCode=android",
                "{\"mobile\":\"" + mobile + "\",\"password\":\"e99a18c428cb38d5f260853678922e03\"}").getAsJsonObject();
        userId = me.get("userId").getAsString();
        token = me.get("token").getAsString();
        userSig = me.get("tencentToken").getAsString();
        received();
    }

    /** POSTs a JSON body with this peer's token and returns the envelope's data. */
    JsonElement post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("apiToken", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject().get("data");
        }
    }

    /** Sends a custom IM message (the JSON the app's IMHelp builds) to a user. */
    void send(String to, String custom) throws Exception {
        String data = Base64.getEncoder().encodeToString(custom.getBytes(StandardCharsets.UTF_8));
        post("im/send", "{\"from\":\"" + userId + "\",\"to\":\"" + to + "\",\"elems\":[{\"type\":\"Custom\",\"data\":\"" + data + "\"}]}");
    }

    void text(String to, String text) throws Exception {
        post("im/send", "{\"from\":\"" + userId + "\",\"to\":\"" + to + "\",\"elems\":[{\"type\":\"Text\",\"text\":\"" + text + "\"}]}");
    }

    /** Calls a user as the app does: availability and channel (messageInfo), then the call message (type 12). */
    String call(String to, int callType) throws Exception {
        JsonObject info = post("api/cm/messagePush/messageInfo",
                "{\"fromAccount\":\"" + userId + "\",\"toAccount\":\"" + to + "\",\"msgType\":\"" + callType + "\"}").getAsJsonObject();
        String channel = info.get("fromChannelName").getAsString();
        send(to, "{\"type\":12,\"call_type\":" + callType + ",\"channel\":\"" + channel + "\",\"toToken\":\"" + info.get("toToken").getAsString() + "\"}");
        return channel;
    }

    /** Takes a call: the server's accept (msgAgreeInfo), then the reply message (type 13, "1" video). */
    void accept(String caller, String channel) throws Exception {
        post("api/cm/messagePush/msgAgreeInfo", "{\"channelName\":\"" + channel + "\"}");
        send(caller, "{\"type\":13,\"reply_type\":\"1\",\"channel\":\"" + channel + "\"}");
    }

    int balance() throws Exception {
        return post("api/wallet/walletAcct/getWalletAcct", "{}").getAsJsonObject().get("balance").getAsInt();
    }

    /** The newest custom message of that type among those that reached this peer since the last look, or null. */
    JsonObject last(int type) throws Exception {
        JsonObject found = null;
        for (JsonObject m : received()) {
            if (m.has("type") && m.get("type").getAsString().equals(String.valueOf(type))) {
                found = m;
            }
        }
        return found;
    }

    /** The messages that reached this peer since the last look: custom payloads as sent, texts as {"text": ...}. */
    List<JsonObject> received() throws Exception {
        List<JsonObject> found = new ArrayList<>();
        JsonArray messages = post("im/poll?identifier=" + userId + "&userSig=" + userSig + "&after=" + seenSeq, "").getAsJsonArray();
        for (JsonElement m : messages) {
            seenSeq = Math.max(seenSeq, m.getAsJsonObject().get("seq").getAsLong());
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("elems")) {
                JsonObject elem = e.getAsJsonObject();
                found.add(elem.has("data") ? JsonParser.parseString(new String(Base64.getDecoder().decode(
                        elem.get("data").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject() : elem);
            }
        }
        return found;
    }
}
