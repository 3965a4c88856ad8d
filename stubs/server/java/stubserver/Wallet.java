// Stand-in server part (not served): the wallet (balance, recharge amounts, recharge orders, which stay unpaid, records), gifts sent and the per-message chat charge.
package stubserver;

import static stubserver.StubServer.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Refusal;

class Wallet {
    private final StubServer server;
    /** Recharge orders by prepay id; each holds userId, amt, diamonds and paid. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Gifts sent: from, to, giftName, giftNum, amount, url, time. */
    final List<JsonObject> gifts = new ArrayList<>();

    Wallet(StubServer server) {
        this.server = server;
        server.route("/api/wallet/walletAcct/getWalletAcct", request -> wallet(server.accountByToken(request)));
        server.route("/api/cm/amtList/getList", request -> {
            server.accountByToken(request);
            return server.seed.getAsJsonArray("amounts");
        });
        // An order is made unpaid: pay is billing, which the stand-in never completes.
        server.route("/api/wallet/walletAcct/recharge", request -> {
            JsonObject account = server.accountByToken(request);
            JsonObject amount = amount(request.field("amt"));
            String prepayId = "wx" + System.nanoTime();
            JsonObject order = new JsonObject();
            order.addProperty("userId", string(account, "userId"));
            order.addProperty("amt", string(amount, "amt"));
            order.addProperty("diamonds", string(amount, "diamonds"));
            order.addProperty("paid", false);
            orders.put(prepayId, order);
            JsonObject pay = new JsonObject();
            // The appId and partnerId are fixed values and the sign is only the MD5 of the prepay
            // id, unlike WeChat Pay, whose app payment sign is computed over several of these
            // payment fields with the merchant's key, so these parameters imitate the shape of a
            // real payment request but do not make up one that WeChat Pay would accept.
            pay.addProperty("appId", "wx0123456789abcdef");
            pay.addProperty("partnerId", "1900000000");
            pay.addProperty("prepayId", prepayId);
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", StubServer.md5(prepayId));
            return pay;
        });
        server.route("/api/wallet/walletAcct/getRecordList", request -> StubServer.array(server.accountByToken(request), "records"));
        server.route("/api/cm/velbevoGift/putGift", request -> {
            JsonObject from = server.accountByToken(request);
            JsonObject to = server.accounts.get(request.field("bid"));
            JsonObject gift = null;
            for (JsonElement element : server.seed.getAsJsonArray("gifts")) {
                if (string(element.getAsJsonObject(), "type").equals(request.field("type"))) {
                    gift = element.getAsJsonObject();
                }
            }
            if (to == null || gift == null) {
                throw new Refusal("礼物或用户不存在");
            }
            int num = request.field("num").isEmpty() ? 1 : Integer.parseInt(request.field("num"));
            int cost = gift.get("amount").getAsInt() * num;
            pay(from, to, cost, "送礼物：" + string(gift, "explain") + "x" + num);
            JsonObject sent = new JsonObject();
            sent.addProperty("from", string(from, "userId"));
            sent.addProperty("to", string(to, "userId"));
            sent.addProperty("giftName", string(gift, "explain"));
            sent.addProperty("giftNum", String.valueOf(num));
            sent.addProperty("amount", String.valueOf(cost));
            sent.addProperty("url", server.url(string(gift, "img")));
            sent.addProperty("time", now());
            gifts.add(sent);
            return wallet(from);
        });
        // Charged per message sent to an artist, at the amount the app sends.
        server.route("/api/cm/translate/chatCharge", request -> {
            JsonObject from = server.accountByToken(request);
            JsonObject to = server.accounts.get(request.field("toId"));
            if (to == null) {
                throw new Refusal("用户不存在");
            }
            pay(from, to, Integer.parseInt(request.field("amt")), "私聊消息");
            JsonObject expense = new JsonObject();
            expense.addProperty("fromBalance", String.valueOf(from.get("sum").getAsInt()));
            expense.addProperty("time", "0");
            return expense;
        });
    }

    /** Moves diamonds from one account to another, refusing when the balance is short; both get a record. */
    void pay(JsonObject from, JsonObject to, int cost, String remark) throws Refusal {
        int balance = from.get("sum").getAsInt();
        if (cost > balance) {
            throw new Refusal("余额不足，请充值");
        }
        from.addProperty("sum", balance - cost);
        to.addProperty("sum", to.get("sum").getAsInt() + cost);
        record(from, remark, -cost);
        record(to, remark, cost);
    }

    void record(JsonObject account, String remark, int amt) {
        if (!account.has("records")) {
            account.add("records", new com.google.gson.JsonArray());
        }
        JsonObject record = new JsonObject();
        record.addProperty("remark", remark);
        record.addProperty("tradeAmt", String.valueOf(amt));
        record.addProperty("tradeTime", now());
        record.addProperty("amt", String.valueOf(account.get("sum").getAsInt()));
        account.getAsJsonArray("records").add(record);
    }

    private JsonObject amount(String amt) throws Refusal {
        for (JsonElement element : server.seed.getAsJsonArray("amounts")) {
            if (string(element.getAsJsonObject(), "amt").equals(amt)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal("充值金额有误");
    }

    private static JsonObject wallet(JsonObject account) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("balance", account.get("sum").getAsInt());
        wallet.addProperty("amt", account.get("sum").getAsInt());
        return wallet;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
