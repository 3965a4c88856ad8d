// Stand-in server part (not served): moments (the video list, a user's videos, likes, uploads) and follows.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Refusal;

/**
 * Videos are newest first; each holds id, userId, title, img, url and time. A like is given to the owner's moments
 * (the app sends only the owner's id), once per user. Follows are kept on the follower's account ("follows").
 */
class Moments {
    private final StubServer server;
    final List<JsonObject> videos = new ArrayList<>();
    /** Uploaded video files by path (files/moments/ID.mp4). */
    final Map<String, byte[]> files = new HashMap<>();
    /** The users who liked an owner's moments, by owner. */
    private final Map<String, Set<String>> likes = new HashMap<>();

    Moments(StubServer server) {
        this.server = server;
        for (JsonElement video : array(server.seed, "videos")) {
            videos.add(video.getAsJsonObject().deepCopy());
        }
        server.route("/api/cm/velbevoLoveCircle/getList", request -> {
            JsonObject me = server.accountByToken(request);
            JsonArray list = new JsonArray();
            for (JsonObject video : videos) {
                list.add(moment(video, me));
            }
            return list;
        });
        server.route("/api/sys/velbevoFile/getInfo", request -> {
            server.accountByToken(request);
            JsonArray list = new JsonArray();
            for (JsonObject video : videos) {
                if (string(video, "userId").equals(request.field("userId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("img", server.url(string(video, "img")));
                    item.addProperty("url", server.url(string(video, "url")));
                    list.add(item);
                }
            }
            return list;
        });
        server.route("/api/cm/velbevoLoveCircle/loveCircleThumbs", request -> {
            String me = string(server.accountByToken(request), "userId");
            String owner = request.field("bid");
            if (!server.accounts.containsKey(owner)) {
                throw new Refusal("用户不存在");
            }
            if (!likes.computeIfAbsent(owner, k -> new HashSet<>()).add(me)) {
                throw new Refusal("您已经点过赞了");
            }
            return "点赞成功";
        });
        // The body is multipart: a "title" field and the video as the "file" part.
        server.route("/api/sys/velbevoFile/getVideo", request -> {
            JsonObject me = server.accountByToken(request);
            Map<String, byte[]> parts = parts(request);
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) {
                throw new Refusal("请选择要发布的视频");
            }
            String id = String.valueOf(videos.size() + 1);
            JsonObject video = new JsonObject();
            video.addProperty("id", id);
            video.addProperty("userId", string(me, "userId"));
            video.addProperty("title", parts.containsKey("title") ? new String(parts.get("title"), StandardCharsets.UTF_8) : "");
            // the cover a real server would cut from the video: a placeholder image
            video.addProperty("img", "files/video_cover.png");
            video.addProperty("url", "files/moments/" + id + ".mp4");
            files.put(string(video, "url"), file);
            video.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            videos.add(0, video);
            return server.url(string(video, "url"));
        });
    }

    boolean follows(JsonObject account, String artistId) {
        for (JsonElement followed : array(account, "follows")) {
            if (followed.getAsString().equals(artistId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user liked the owner's moments. */
    boolean liked(String owner, String userId) {
        return likes.containsKey(owner) && likes.get(owner).contains(userId);
    }

    /** The app's Video: the video with its owner's profile, and whether the reader liked and follows the owner. */
    private JsonObject moment(JsonObject video, JsonObject me) {
        String owner = string(video, "userId");
        JsonObject account = server.accounts.get(owner);
        JsonObject moment = new JsonObject();
        moment.addProperty("userId", owner);
        moment.addProperty("nick", string(account, "nickName"));
        moment.addProperty("age", string(account, "age"));
        moment.addProperty("charmLevel", string(account, "charmLevel"));
        moment.addProperty("headImg", server.url(string(account, "img")));
        moment.addProperty("title", string(video, "title"));
        moment.addProperty("img", server.url(string(video, "img")));
        moment.addProperty("url", server.url(string(video, "url")));
        moment.addProperty("time", string(video, "time"));
        moment.addProperty("thumbsup", liked(owner, string(me, "userId")) ? "3" : "0");
        moment.addProperty("isFollow", follows(me, owner) ? "1" : "0");
        return moment;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(StubServer.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = request.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String delimiter = "--" + type.substring(at + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (int start = body.indexOf(delimiter); start >= 0; ) {
            int next = body.indexOf("\r\n" + delimiter, start + delimiter.length());
            int headersEnd = body.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = body.substring(start, headersEnd);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)),
                        body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            }
            start = next + 2;
        }
        return parts;
    }
}
