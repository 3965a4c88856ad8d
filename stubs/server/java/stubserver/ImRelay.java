// Stand-in server part (not served): the IM relay that carries the Tencent IM SDK stand-in's one-to-one messages between phones (and any HTTP client).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Refusal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.array;
import static stubserver.StubServer.string;

class ImRelay {
    private static final long MAX_WAIT = 5000;
    private final StubServer server;
    /** Every message sent, oldest first; a conversation is the messages between its two sides. */
    private final List<JsonObject> messages = new ArrayList<>();
    private final Set<String> online = new HashSet<>();
    private long seq;

    ImRelay(StubServer server) {
        this.server = server;
        server.route("/im/login", request -> {
            String identifier = request.field("identifier");
            JsonObject account = server.accounts.get(identifier);
            String userSig = request.field("userSig");
            // A userSig is accepted only if it equals the tencentToken stored on the account, with
            // no signature or expiry check, whereas the real Tencent IM service checks a userSig
            // as a signed ticket with an expiry time.
            if (account == null || userSig.isEmpty() || !userSig.equals(string(account, "tencentToken"))) {
                throw new Refusal("6206", "userSig invalid");
            }
            online.add(identifier);
            return identifier;
        });
        server.route("/im/logout", request -> {
            online.remove(request.field("identifier"));
            return request.field("identifier");
        });
        server.route("/im/send", request -> {
            JsonObject body = request.json();
            String from = string(body, "from");
            String to = string(body, "to");
            if (from.isEmpty() || to.isEmpty()) {
                throw new Refusal("from and to are required");
            }
            JsonObject message = new JsonObject();
            message.addProperty("msgId", "msg" + (++seq));
            message.addProperty("seq", seq);
            message.addProperty("from", from);
            message.addProperty("to", to);
            JsonObject sender = profile(from);
            message.addProperty("nickName", body.has("nickName") ? string(body, "nickName") : string(sender, "nickName"));
            message.addProperty("faceUrl", body.has("faceUrl") ? string(body, "faceUrl") : string(sender, "faceUrl"));
            message.addProperty("timestamp", System.currentTimeMillis() / 1000);
            message.add("elems", array(body, "elems"));
            messages.add(message);
            server.notifyAll();
            JsonObject sent = new JsonObject();
            sent.add("msgId", message.get("msgId"));
            sent.add("seq", message.get("seq"));
            sent.add("timestamp", message.get("timestamp"));
            return sent;
        });
        server.route("/im/poll", request -> {
            String identifier = request.query("identifier");
            JsonObject account = server.accounts.get(identifier);
            if (account != null && !request.query("userSig").equals(string(account, "tencentToken"))) {
                // a later login of the same account issued a new userSig
                throw new Refusal("6208", "logged in elsewhere");
            }
            long after = request.query("after").isEmpty() ? 0 : Long.parseLong(request.query("after"));
            long wait = request.query("wait").isEmpty() ? 0 : Math.min(MAX_WAIT, Long.parseLong(request.query("wait")));
            long end = System.currentTimeMillis() + wait;
            JsonArray found = new JsonArray();
            while (true) {
                for (JsonObject message : messages) {
                    if (message.get("seq").getAsLong() > after && identifier.equals(string(message, "to"))) {
                        found.add(message);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (found.size() > 0 || left <= 0) {
                    return found;
                }
                try {
                    server.wait(left);
                } catch (InterruptedException e) {
                    return found;
                }
            }
        });
        server.route("/im/profile", request -> {
            JsonObject account = server.accounts.get(request.query("identifier"));
            if (account == null) {
                throw new Refusal("no such user");
            }
            return profile(request.query("identifier"));
        });
    }

    private JsonObject profile(String identifier) {
        JsonObject account = server.accounts.get(identifier);
        JsonObject profile = new JsonObject();
        profile.addProperty("identifier", identifier);
        profile.addProperty("nickName", account == null ? "" : string(account, "nickName"));
        profile.addProperty("faceUrl", account == null ? "" : server.url(string(account, "img")));
        return profile;
    }
}
