// Stand-in server part (not served): the me tab's endpoints (my info, profile edit, avatar upload, do-not-disturb, blacklist and unblock, gift records, suggestions, version, the beauty preview's RTC token).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Refusal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.array;
import static stubserver.StubServer.string;

/**
 * An account follows the artists in its "follows" array (the follow list is Home's) and blocks the users in its
 * "blackList" array (with the time of each block in "blackTimes"). Uploaded avatars are kept in memory by file name.
 */
class Me {
    private final StubServer server;
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<JsonObject> opinions = new ArrayList<>();

    Me(StubServer server) {
        this.server = server;
        server.route("/api/member/memberUser/getInfo", request -> info(server.accountByToken(request)));
        server.route("/api/cm/page/userEdit", request -> {
            JsonObject account = server.accountByToken(request);
            if (request.field("nick").trim().isEmpty()) {
                throw new Refusal("请输入昵称");
            }
            account.addProperty("nickName", request.field("nick"));
            account.addProperty("sex", "1".equals(request.field("sex")) ? "女" : "男");
            String[] heightWeight = request.field("heightWeight").split("/", 2);
            account.addProperty("height", heightWeight[0]);
            account.addProperty("weight", heightWeight.length > 1 ? heightWeight[1] : "");
            for (String name : new String[]{"age", "city", "constellation", "autograph", "label", "threeCircles"}) {
                account.addProperty(name, request.field(name));
            }
            return "保存成功";
        });
        server.route("/api/cm/page/geturl", request -> {
            JsonObject account = server.accountByToken(request);
            byte[] image = part(request, "headImg");
            if (image == null || image.length == 0) {
                throw new Refusal("请选择头像");
            }
            String name = "files/head_" + string(account, "userId") + "_" + (uploads.size() + 1) + ".jpg";
            uploads.put(name, image);
            account.addProperty("img", name);
            return server.url(name);
        });
        server.route("/api/cm/page/artistDisturb", request -> {
            JsonObject account = server.accountByToken(request);
            account.addProperty("status", "1".equals(string(account, "status")) ? "0" : "1");
            JsonObject disturb = new JsonObject();
            disturb.addProperty("status", string(account, "status"));
            return disturb;
        });
        server.route("/api/cm/velbevoBlacklist/getInfo", request -> {
            JsonObject account = server.accountByToken(request);
            JsonObject times = account.has("blackTimes") ? account.getAsJsonObject("blackTimes") : new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement id : array(account, "blackList")) {
                JsonObject blocked = server.accounts.get(id.getAsString());
                if (blocked != null) {
                    JsonObject row = person(blocked, "nick");
                    row.addProperty("userId", string(blocked, "userId"));
                    row.addProperty("time", string(times, id.getAsString()));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("/api/cm/velbevoBlacklist/cancelBlack", request -> {
            if (!remove(server.accountByToken(request), "blackList", request.field("userID"))) {
                throw new Refusal("该用户不在屏蔽名单中");
            }
            return "已解除屏蔽";
        });
        // type "1": gifts received (the other party is the sender); otherwise gifts sent (the other party is the receiver).
        server.route("/api/cm/velbevoGift/giftPayList", request -> {
            String userId = string(server.accountByToken(request), "userId");
            boolean received = "1".equals(request.field("type"));
            JsonArray list = new JsonArray();
            for (JsonObject gift : server.wallet.gifts) {
                if (userId.equals(string(gift, received ? "to" : "from"))) {
                    JsonObject row = gift.deepCopy();
                    row.addProperty("nickName", string(server.accounts.get(string(gift, received ? "from" : "to")), "nickName"));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("/api/kefu/velbevoFeedback/addOpinion", request -> {
            JsonObject account = server.accountByToken(request);
            if (request.field("content").trim().isEmpty()) {
                throw new Refusal("请输入您的意见或建议");
            }
            JsonObject opinion = new JsonObject();
            opinion.addProperty("userId", string(account, "userId"));
            opinion.addProperty("content", request.field("content"));
            opinion.addProperty("time", Wallet.now());
            opinions.add(opinion);
            return "提交成功";
        });
        server.route("/api/cm/versionChecking/versionChecking", request -> {
            server.accountByToken(request);
            JsonObject version = server.seed.getAsJsonObject("version").deepCopy();
            version.addProperty("url", server.url(string(version, "url")));
            return version;
        });
        // A token for the account's own preview channel.
        server.route("/api/cm/agroaToken/agroaToken", request -> {
            JsonObject account = server.accountByToken(request);
            JsonObject info = new JsonObject();
            info.addProperty("agroaToken", UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("channelName", "live" + string(account, "userId"));
            info.addProperty("uid", string(account, "userId"));
            return info;
        });
    }

    /** The PersonInfo of an account: its profile, how many it follows, the gifts it received and their value. */
    private JsonObject info(JsonObject account) {
        String userId = string(account, "userId");
        JsonObject info = person(account, "nickName");
        for (String name : new String[]{"sex", "height", "weight", "threeCircles", "city", "constellation", "type"}) {
            info.addProperty(name, string(account, name));
        }
        info.addProperty("bid", userId);
        info.addProperty("state", string(account, "status"));
        info.addProperty("fans", String.valueOf(array(account, "follows").size()));
        int videos = 0;
        for (JsonObject video : server.moments.videos) {
            if (userId.equals(string(video, "userId"))) {
                videos++;
            }
        }
        info.addProperty("dynamicNum", String.valueOf(videos));
        int gifts = 0;
        int value = 0;
        for (JsonObject gift : server.wallet.gifts) {
            if (userId.equals(string(gift, "to"))) {
                gifts += Integer.parseInt(string(gift, "giftNum"));
                value += Integer.parseInt(string(gift, "amount"));
            }
        }
        info.addProperty("gift", String.valueOf(gifts));
        info.addProperty("charmValue", String.valueOf(value));
        return info;
    }

    /** Name (under the given key), head image, age, charm level and signature of an account. */
    private JsonObject person(JsonObject account, String nameKey) {
        JsonObject person = new JsonObject();
        person.addProperty(nameKey, string(account, "nickName"));
        person.addProperty("headImg", server.url(string(account, "img")));
        person.addProperty("age", string(account, "age"));
        person.addProperty("charmLevel", account.has("charmLevel") ? string(account, "charmLevel") : "0");
        person.addProperty("autograph", string(account, "autograph"));
        return person;
    }

    private static boolean remove(JsonObject account, String list, String userId) {
        JsonArray ids = array(account, list);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(userId)) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The content of the named part of a multipart body, or null. */
    private static byte[] part(StubServer.Request request, String name) {
        String type = request.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (int start = body.indexOf(boundary); start >= 0; ) {
            int next = body.indexOf(boundary, start + boundary.length());
            int headersEnd = body.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return null;
            }
            if (body.substring(start, headersEnd).contains("name=\"" + name + "\"")) {
                return body.substring(headersEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next;
        }
        return null;
    }
}
