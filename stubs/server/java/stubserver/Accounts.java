// Stand-in server part (not served): the account endpoints (login, code login, auto login, WeChat login, register, change password) and the gift catalogue.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Refusal;

import java.util.UUID;

import static stubserver.StubServer.array;
import static stubserver.StubServer.string;

class Accounts {
    private final StubServer server;

    Accounts(StubServer server) {
        this.server = server;
        server.route("/api/member/memberUser/login", request -> {
            JsonObject account = server.accountByMobile(request.field("mobile"));
            String password = account == null ? "" : string(account, "password");
            if (password.isEmpty() || !password.equalsIgnoreCase(request.field("password"))) {
                throw new Refusal("账号或密码错误");
            }
            return logIn(account);
        });
        // The SMS code was checked on the phone; a mobile seen for the first time is registered (quick login).
        server.route("/api/member/memberUser/codeLogin", request -> {
            String mobile = request.field("mobile");
            if (mobile.isEmpty()) {
                throw new Refusal("请输入手机号");
            }
            JsonObject account = server.accountByMobile(mobile);
            return logIn(account != null ? account : newAccount(mobile, ""));
        });
        server.route("/api/member/memberUser/autoLogin", request -> {
            JsonObject account = server.accounts.get(request.field("userId"));
            String token = request.field("token");
            if (account == null || token.isEmpty() || !token.equals(string(account, "token"))) {
                throw new Refusal("登录已失效，请重新登录");
            }
            return model(account);
        });
        // With no WeChat service here, the auth code stands for the WeChat user: each code is bound to one account.
        server.route("/api/cm/thirdparty/thirdpartyLogin", request -> {
            // Real WeChat login trades the auth code, which works only once, for the user's openid
            // on WeChat's server. Here the code itself is kept under "wechat", so the same code
            // logs into the same account again, and any new code makes a new account.
            String code = request.field("code");
            if (code.isEmpty()) {
                throw new Refusal("微信授权失败");
            }
            for (JsonObject account : server.accounts.values()) {
                if (code.equals(string(account, "wechat"))) {
                    return logIn(account);
                }
            }
            JsonObject account = newAccount("", "");
            account.addProperty("wechat", code);
            return logIn(account);
        });
        server.route("/api/member/memberUser/register", request -> {
            String mobile = request.field("mobile");
            String password = request.field("password");
            if (mobile.isEmpty() || password.isEmpty()) {
                throw new Refusal("请输入手机号和密码");
            }
            if (server.accountByMobile(mobile) != null) {
                throw new Refusal("该手机号已注册");
            }
            JsonObject account = newAccount(mobile, password);
            JsonObject user = new JsonObject();
            user.addProperty("userId", string(account, "userId"));
            user.addProperty("mobile", mobile);
            return user;
        });
        server.route("/api/member/memberUser/changePassword", request -> {
            JsonObject account = server.accountByMobile(request.field("mobile"));
            String password = request.field("password");
            if (account == null) {
                throw new Refusal("该手机号未注册");
            }
            if (password.isEmpty() || !password.equals(request.field("confirmPassword"))) {
                throw new Refusal("两次输入的密码不一致");
            }
            account.addProperty("password", password);
            return "修改成功";
        });
        server.route("/api/cm/velbevoGift/getList", request -> {
            server.accountByToken(request);
            return gifts();
        });
    }

    private JsonObject newAccount(String mobile, String passwordMd5) {
        long last = 0;
        for (String userId : server.accounts.keySet()) {
            last = Math.max(last, Long.parseLong(userId));
        }
        String userId = String.valueOf(last + 1);
        JsonObject account = server.seed.getAsJsonObject("newUser").deepCopy();
        account.addProperty("userId", userId);
        account.addProperty("mobile", mobile);
        account.addProperty("password", passwordMd5);
        account.addProperty("nickName", "用户" + userId);
        server.accounts.put(userId, account);
        return account;
    }

    /** Starts a new session: fresh API token, IM userSig and Agora token. */
    private JsonObject logIn(JsonObject account) {
        // The token, IM userSig and Agora token are random hex strings. A real Tencent IM userSig
        // is signed with the app's secret key, and a real Agora token is built from the app
        // certificate, so the real IM and Agora services would not accept these.
        account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        account.addProperty("tencentToken", UUID.randomUUID().toString().replace("-", ""));
        account.addProperty("agoraToken", UUID.randomUUID().toString().replace("-", ""));
        return model(account);
    }

    /** The MyUserModel of an account. */
    private JsonObject model(JsonObject account) {
        JsonObject model = new JsonObject();
        for (String name : new String[]{"token", "userId", "type", "status", "nickName", "tencentToken", "agoraToken",
                "chatCost", "videoCost", "voiceCost"}) {
            model.addProperty(name, string(account, name));
        }
        model.addProperty("img", server.url(string(account, "img")));
        model.addProperty("avatar", server.url(string(account, "img")));
        model.addProperty("user_nickname", string(account, "nickName"));
        model.addProperty("agoraChannelNo", "ch" + string(account, "userId"));
        model.add("blackList", array(account, "blackList").deepCopy());
        model.addProperty("sum", account.get("sum").getAsInt());
        model.addProperty("uid", string(account, "userId"));
        return model;
    }

    private JsonArray gifts() {
        JsonArray gifts = array(server.seed, "gifts").deepCopy();
        for (JsonElement gift : gifts) {
            JsonObject object = gift.getAsJsonObject();
            object.addProperty("img", server.url(string(object, "img")));
            object.addProperty("url", server.url(string(object, "url")));
        }
        return gifts;
    }
}
