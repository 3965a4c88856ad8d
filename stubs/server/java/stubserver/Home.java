// Stand-in server part (not served): the home lists (recommended with banners, same city, followed, new), artist search, the artist page, follow and unfollow, the follow list and blocking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Refusal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.array;
import static stubserver.StubServer.string;

/**
 * Artists are the accounts of type "1". A user's follows and blocks are lists of user ids in the account
 * ("follows", "blackList"); an artist's fans are the accounts that follow it, its gifts those sent to it.
 */
class Home {
    private final StubServer server;

    Home(StubServer server) {
        this.server = server;
        server.route("/api/cm/page/getHomePage", request -> {
            server.accountByToken(request);
            JsonObject home = page(artists());
            JsonArray banners = array(server.seed, "banners").deepCopy();
            for (JsonElement banner : banners) {
                JsonObject object = banner.getAsJsonObject();
                object.addProperty("img", server.url(string(object, "img")));
                object.addProperty("url", server.url(string(object, "url")));
            }
            home.add("rotationChart", banners);
            return home;
        });
        server.route("/api/cm/page/getSameCityPage", request -> {
            String city = string(server.accountByToken(request), "city");
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject artist : artists()) {
                if (!city.isEmpty() && city.equals(string(artist, "city"))) {
                    same.add(artist);
                }
            }
            return page(same);
        });
        server.route("/api/cm/page/getGuanZhuPage", request -> {
            JsonObject account = server.accountByToken(request);
            List<JsonObject> followed = new ArrayList<>();
            for (JsonObject artist : artists()) {
                if (contains(account, "follows", string(artist, "userId"))) {
                    followed.add(artist);
                }
            }
            return page(followed);
        });
        // Newest artists first: user ids are given in the order accounts are made.
        server.route("/api/cm/page/getNewPage", request -> {
            server.accountByToken(request);
            List<JsonObject> artists = artists();
            Collections.reverse(artists);
            return page(artists);
        });
        // The key matches a part of the nickname (any case) or the whole user id.
        server.route("/api/cm/search/searchArtist", request -> {
            server.accountByToken(request);
            String key = request.field("bId").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject artist : artists()) {
                if (!key.isEmpty() && (string(artist, "nickName").toLowerCase(Locale.ROOT).contains(key)
                        || key.equals(string(artist, "userId")))) {
                    found.add(card(artist));
                }
            }
            return found;
        });
        server.route("/api/cm/page/getArtistInfo", request -> {
            JsonObject viewer = server.accountByToken(request);
            JsonObject artist = user(request.field("userId"));
            String id = string(artist, "userId");
            JsonObject info = card(artist);
            info.addProperty("artistId", id);
            info.addProperty("voiceFreightBasis", string(artist, "voiceCost"));
            for (String name : new String[]{"autograph", "height", "threeCircles", "constellation", "listeningRate"}) {
                info.addProperty(name, string(artist, name));
            }
            int fans = 0;
            for (JsonObject account : server.accounts.values()) {
                if (contains(account, "follows", id)) {
                    fans++;
                }
            }
            int gifts = 0;
            int charm = 0;
            for (JsonObject gift : server.wallet.gifts) {
                if (id.equals(string(gift, "to"))) {
                    gifts += Integer.parseInt(string(gift, "giftNum"));
                    charm += Integer.parseInt(string(gift, "amount"));
                }
            }
            info.addProperty("fans", String.valueOf(fans));
            info.addProperty("gift", String.valueOf(gifts));
            info.addProperty("charmValue", String.valueOf(charm));
            info.addProperty("conStatus", contains(viewer, "follows", id) ? "1" : "0");
            JsonArray photos = new JsonArray();
            for (JsonElement photo : array(artist, "photos")) {
                photos.add(server.url(photo.getAsString()));
            }
            info.add("rotationChart", photos);
            // the artist's newest video is the moment the artist page shows
            for (JsonObject video : server.moments.videos) {
                if (id.equals(string(video, "userId")) && !info.has("dynamicUrl")) {
                    info.addProperty("dynamicImg", server.url(string(video, "img")));
                    info.addProperty("dynamicUrl", server.url(string(video, "url")));
                    info.addProperty("title", string(video, "title"));
                }
            }
            info.addProperty("thumbsup", server.moments.liked(id, string(viewer, "userId")) ? "3" : "0");
            return info;
        });
        server.route("/api/sys/velbevoConcern/addConcern", request -> {
            JsonObject account = server.accountByToken(request);
            String id = string(user(request.field("artistId")), "userId");
            if (id.equals(string(account, "userId"))) {
                throw new Refusal("不能关注自己");
            }
            if (contains(account, "follows", id)) {
                throw new Refusal("已关注");
            }
            list(account, "follows").add(id);
            return "关注成功";
        });
        server.route("/api/sys/velbevoConcern/cancelConcern", request -> {
            JsonObject account = server.accountByToken(request);
            if (!list(account, "follows").remove(new JsonPrimitive(request.field("artistId")))) {
                throw new Refusal("未关注该主播");
            }
            return "取消关注成功";
        });
        // The follow list, as the rows of the follow and rank lists: status "1" is followed.
        server.route("/api/sys/velbevoConcern/getInfo", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : array(server.accountByToken(request), "follows")) {
                JsonObject artist = server.accounts.get(id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("artistId", string(artist, "userId"));
                row.addProperty("nick", string(artist, "nickName"));
                row.addProperty("age", string(artist, "age"));
                row.addProperty("charmLevel", string(artist, "charmLevel"));
                row.addProperty("autograph", string(artist, "autograph"));
                row.addProperty("headImg", server.url(string(artist, "img")));
                row.addProperty("status", "1");
                rows.add(row);
            }
            return rows;
        });
        server.route("/api/cm/velbevoBlacklist/pullBlack", request -> {
            JsonObject account = server.accountByToken(request);
            String id = string(user(request.field("userID")), "userId");
            if (id.equals(string(account, "userId"))) {
                throw new Refusal("不能拉黑自己");
            }
            if (!contains(account, "blackList", id)) {
                list(account, "blackList").add(id);
                if (!account.has("blackTimes")) {
                    account.add("blackTimes", new JsonObject());
                }
                account.getAsJsonObject("blackTimes").addProperty(id, Wallet.now());
            }
            return "拉黑成功";
        });
    }

    private List<JsonObject> artists() {
        List<JsonObject> artists = new ArrayList<>();
        for (JsonObject account : server.accounts.values()) {
            if ("1".equals(string(account, "type"))) {
                artists.add(account);
            }
        }
        return artists;
    }

    private JsonObject user(String userId) throws Refusal {
        JsonObject account = server.accounts.get(userId);
        if (account == null) {
            throw new Refusal("用户不存在");
        }
        return account;
    }

    /** A home list: the artists' cards. */
    private JsonObject page(List<JsonObject> artists) {
        JsonArray cards = new JsonArray();
        for (JsonObject artist : artists) {
            cards.add(card(artist));
        }
        JsonObject page = new JsonObject();
        page.add("userInfo", cards);
        return page;
    }

    /** An artist's card (HomeInfo.UserInfoBean); the price per minute is the video call rate. */
    private JsonObject card(JsonObject artist) {
        JsonObject card = new JsonObject();
        card.addProperty("userId", string(artist, "userId"));
        card.addProperty("nick", string(artist, "nickName"));
        card.addProperty("img", server.url(string(artist, "img")));
        for (String name : new String[]{"age", "city", "status", "charmLevel"}) {
            card.addProperty(name, string(artist, name));
        }
        card.addProperty("freightBasis", string(artist, "videoCost"));
        return card;
    }

    private static JsonArray list(JsonObject account, String name) {
        if (!account.has(name)) {
            account.add(name, new JsonArray());
        }
        return account.getAsJsonArray(name);
    }

    private static boolean contains(JsonObject account, String name, String userId) {
        return array(account, name).contains(new JsonPrimitive(userId));
    }
}
