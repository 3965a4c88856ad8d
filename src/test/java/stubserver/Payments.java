package stubserver;

import static stubserver.StubServer.string;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test code alone: the stand-in server's recharge orders stay unpaid; here a test lets an order's payment arrive. */
public final class Payments {

    private Payments() {
    }

    /** The prepay ids of the recharge orders made so far, oldest first. */
    public static List<String> orderIds(StubServer server) {
        synchronized (server) {
            return new ArrayList<>(server.wallet.orders.keySet());
        }
    }

    /** The payment of the order arrives: its diamonds are credited to the account, with a record. */
    public static void markPaid(StubServer server, String prepayId) {
        synchronized (server) {
            JsonObject order = server.wallet.orders.get(prepayId);
            order.addProperty("paid", true);
            JsonObject account = server.accounts.get(string(order, "userId"));
            int diamonds = Integer.parseInt(string(order, "diamonds"));
            account.addProperty("sum", account.get("sum").getAsInt() + diamonds);
            server.wallet.record(account, "充值", diamonds);
        }
    }
}
