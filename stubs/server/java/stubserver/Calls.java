// Stand-in server part (not served): the one-to-one call endpoints (availability with channel and tokens, accept, per-minute charge, hang-up) and the user's call config.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Refusal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.array;
import static stubserver.StubServer.string;

/**
 * A call is offered by messageInfo ("ringing"), taken by msgAgreeInfo ("talking") and closed by msgEndInfo ("ended").
 * The caller pays the callee's rate (videoCost for msgType "1", voiceCost otherwise) once per translate, i.e. per
 * started minute. A ringing call that nobody took is dropped after RING_TIMEOUT.
 */
class Calls {
    private static final long RING_TIMEOUT = 60000;
    private final StubServer server;
    /** Calls by channel name. */
    private final Map<String, JsonObject> calls = new LinkedHashMap<>();
    private long seq;

    Calls(StubServer server) {
        this.server = server;
        server.route("/api/cm/messagePush/messageInfo", request -> {
            JsonObject caller = server.accountByToken(request);
            String to = request.field("toAccount");
            JsonObject callee = server.accounts.get(to);
            JsonObject info = new JsonObject();
            if (callee == null) {
                info.addProperty("line", "0");
                info.addProperty("time", 0);
                return info;
            }
            String type = "1".equals(request.field("msgType")) ? "1" : "2";
            int rate = rate(callee, type);
            int time = rate > 0 ? caller.get("sum").getAsInt() / rate : 0;
            info.addProperty("time", time);
            String from = string(caller, "userId");
            // A new call from the caller means the caller's earlier calls are over.
            for (JsonObject call : calls.values()) {
                if (from.equals(string(call, "from")) || from.equals(string(call, "to"))) {
                    call.addProperty("state", "ended");
                }
            }
            if (contains(caller, "blackList", to)) {
                info.addProperty("line", "4");
            } else if ("1".equals(string(callee, "status"))) {
                info.addProperty("line", "3");
            } else if (openCall(to) != null) {
                info.addProperty("line", "2");
            } else {
                info.addProperty("line", "1");
                String channel = "call" + (++seq) + "_" + from + "_" + to;
                info.addProperty("fromChannelName", channel);
                info.addProperty("fromToken", token());
                info.addProperty("toToken", token());
                if (time > 0) {
                    JsonObject call = new JsonObject();
                    call.addProperty("channel", channel);
                    call.addProperty("from", from);
                    call.addProperty("to", to);
                    call.addProperty("type", type);
                    call.addProperty("rate", rate);
                    call.addProperty("state", "ringing");
                    call.addProperty("offeredAt", System.currentTimeMillis());
                    calls.put(channel, call);
                }
            }
            return info;
        });
        server.route("/api/cm/messagePush/msgAgreeInfo", request -> {
            JsonObject callee = server.accountByToken(request);
            JsonObject call = calls.get(request.field("channelName"));
            if (call == null || !isOpen(call) || !string(callee, "userId").equals(string(call, "to"))) {
                throw new Refusal("通话已结束");
            }
            call.addProperty("state", "talking");
            return new JsonObject();
        });
        server.route("/api/cm/translate/translate", request -> {
            JsonObject payer = server.accountByToken(request);
            String userId = string(payer, "userId");
            String peer = request.field("toAccount");
            JsonObject call = null;
            for (JsonObject open : calls.values()) {
                if (isOpen(open) && (userId.equals(string(open, "from")) && peer.equals(string(open, "to"))
                        || peer.equals(string(open, "from")) && userId.equals(string(open, "to")))) {
                    call = open;
                }
            }
            if (call == null) {
                throw new Refusal("通话记录不存在");
            }
            JsonObject caller = server.accounts.get(string(call, "from"));
            int rate = call.get("rate").getAsInt();
            // Only the caller pays; the callee's poll just reads how long the caller's balance lasts.
            if (caller == payer) {
                int charged = Math.min(rate, caller.get("sum").getAsInt());
                caller.addProperty("sum", caller.get("sum").getAsInt() - charged);
                JsonObject callee = server.accounts.get(string(call, "to"));
                callee.addProperty("sum", callee.get("sum").getAsInt() + charged);
            }
            JsonObject expense = new JsonObject();
            expense.addProperty("fromBalance", String.valueOf(payer.get("sum").getAsInt()));
            expense.addProperty("time", String.valueOf(caller.get("sum").getAsInt() / rate));
            return expense;
        });
        server.route("/api/cm/messagePush/msgEndInfo", request -> {
            String userId = string(server.accountByToken(request), "userId");
            JsonObject call = calls.get(request.field("channelName"));
            if (call == null || !userId.equals(string(call, "from")) && !userId.equals(string(call, "to"))) {
                throw new Refusal("通话记录不存在");
            }
            call.addProperty("state", "ended");
            return new JsonObject();
        });
        server.route("/api/cm/configinfo/getUserConfigInfo", request -> {
            JsonObject account = server.accountByToken(request);
            JsonObject config = new JsonObject();
            config.addProperty("userId", string(account, "userId"));
            config.addProperty("agroaToken", string(account, "agoraToken"));
            config.addProperty("tencentIdentifier", string(account, "userId"));
            // The userSig handed out is the account's random tencentToken, not one signed with the
            // app's secret key as Tencent IM requires, so a real IM login would refuse it; the
            // same holds for agroaToken, which is the account's random agoraToken.
            config.addProperty("tencentUsersig", string(account, "tencentToken"));
            config.addProperty("channelName", "ch" + string(account, "userId"));
            config.addProperty("video_call_msg_alert", string(server.seed, "videoCallMsgAlert"));
            // the customer-service contacts (SetModel) come from the same route
            for (Map.Entry<String, JsonElement> kefu : server.seed.getAsJsonObject("kefu").entrySet()) {
                config.add(kefu.getKey(), kefu.getValue());
            }
            return config;
        });
    }

    /** The callee's price per minute: videoCost for a video call ("1"), voiceCost for a voice call. */
    private static int rate(JsonObject callee, String type) {
        String cost = string(callee, "1".equals(type) ? "videoCost" : "voiceCost");
        return cost.isEmpty() ? 0 : Integer.parseInt(cost);
    }

    private boolean isOpen(JsonObject call) {
        String state = string(call, "state");
        return "talking".equals(state) || "ringing".equals(state)
                && System.currentTimeMillis() - call.get("offeredAt").getAsLong() < RING_TIMEOUT;
    }

    /** The ringing or running call the user is in, or null. */
    private JsonObject openCall(String userId) {
        for (JsonObject call : calls.values()) {
            if (isOpen(call) && (userId.equals(string(call, "from")) || userId.equals(string(call, "to")))) {
                return call;
            }
        }
        return null;
    }

    private static boolean contains(JsonObject account, String list, String userId) {
        for (JsonElement element : array(account, list)) {
            if (element.isJsonPrimitive() && userId.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Random hex, unlike an Agora RTC token, which is built from the app ID, the app certificate,
     * the channel name and the uid; a real Agora channel would refuse these.
     */
    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
