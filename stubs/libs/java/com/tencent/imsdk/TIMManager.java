// Stand-in for the Tencent IM SDK's entry point: login, logout and a poll loop on the stand-in server's IM relay, the conversations and the message listeners.
package com.tencent.imsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * After login one daemon thread polls im/poll; each message is filed into the C2C conversation of
 * its peer (unread count up) and handed to every TIMMessageListener, on the main looper. A poll
 * answered with another code than "200" ends the session: "6206" calls the user status listener's
 * onUserSigExpired, any other code its onForceOffline.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final int LOGGED_IN = 1;
    private static final int LOGGING_IN = 2;
    private static final int NOT_LOGGED_IN = 3;
    private static final int POLL_WAIT_MS = 1000;
    private static final int SIG_EXPIRED = 6206;

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** By peer, the least recently active first. */
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private volatile int loginStatus = NOT_LOGGED_IN;
    private volatile String identifier;
    /** Changed at each login and logout; a poll loop runs while it still holds the value it began with. */
    private volatile int session;
    private Context context;
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;
    private TIMOfflinePushListener offlinePushListener;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMBackgroundParam backgroundParam;
    private boolean inBackground;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, TIMSdkConfig config) {
        Context app = context.getApplicationContext();
        if (this.context != null && this.context != app) {
            // The app was started again in this process (as a test runner does): what the previous
            // start left goes. TUIKit.init calls this first thing in a start.
            session++;
            loginStatus = NOT_LOGGED_IN;
            identifier = null;
            clearConversations();
            listeners.clear();
        }
        this.context = app;
        // The config is only kept and never read again in this stub, whereas the SDK's init takes
        // its app id from it.
        this.sdkConfig = config;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        this.offlinePushListener = listener;
    }

    /**
     * Offline push settings and the push listener are only stored; this stub never delivers
     * offline pushes.
     */
    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** 1 logged in, 2 logging in, 3 not logged in. */
    public int getLoginStatus() {
        return loginStatus;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        final int mySession = ++session;
        loginStatus = LOGGING_IN;
        final JsonObject body = new JsonObject();
        body.addProperty("identifier", identifier);
        body.addProperty("userSig", userSig);
        ImRelay.background(() -> {
            final TIMUserProfile self;
            try {
                final JsonObject answer = ImRelay.post("im/login", body);
                if (!ImRelay.ok(answer)) {
                    loginFailed(mySession, callBack, ImRelay.code(answer), ImRelay.msg(answer));
                    return;
                }
                JsonObject profile = ImRelay.get("im/profile?identifier=" + ImRelay.encode(identifier), 10000);
                self = TIMFriendshipManager.fromJson(ImRelay.ok(profile) ? ImRelay.object(profile, "data") : null, identifier);
            } catch (IOException e) {
                loginFailed(mySession, callBack, ImRelay.NETWORK_ERROR, String.valueOf(e.getMessage()));
                return;
            }
            ImRelay.onMain(() -> {
                if (session != mySession) {
                    callBack.onError(ImRelay.NETWORK_ERROR, "login cancelled");
                    return;
                }
                if (!identifier.equals(this.identifier)) {
                    clearConversations();
                }
                this.identifier = identifier;
                TIMFriendshipManager.getInstance().setSelfProfile(self);
                loginStatus = LOGGED_IN;
                startPolling(identifier, userSig, mySession);
                callBack.onSuccess();
            });
        });
    }

    /**
     * Conversations live only in memory here, so logout, a login as another user and a new start
     * of the app all drop the message history, while the SDK keeps local messages on disk.
     */
    public void logout(final TIMCallBack callBack) {
        final String who = identifier;
        session++;
        loginStatus = NOT_LOGGED_IN;
        identifier = null;
        TIMFriendshipManager.getInstance().setSelfProfile(null);
        clearConversations();
        if (who == null) {
            ImRelay.onMain(callBack::onSuccess);
            return;
        }
        final JsonObject body = new JsonObject();
        body.addProperty("identifier", who);
        ImRelay.background(() -> {
            try {
                final JsonObject answer = ImRelay.post("im/logout", body);
                if (ImRelay.ok(answer)) {
                    ImRelay.onMain(callBack::onSuccess);
                } else {
                    ImRelay.onMain(() -> callBack.onError(ImRelay.code(answer), ImRelay.msg(answer)));
                }
            } catch (final IOException e) {
                ImRelay.onMain(() -> callBack.onError(ImRelay.NETWORK_ERROR, String.valueOf(e.getMessage())));
            }
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (conversations) {
            TIMConversation conversation = conversations.get(peer);
            if (conversation == null) {
                conversation = new TIMConversation(type, peer);
                conversations.put(peer, conversation);
            }
            return conversation;
        }
    }

    /** The conversations that hold messages, the most recently active first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (conversations) {
            for (TIMConversation conversation : conversations.values()) {
                if (conversation.hasMessages()) {
                    list.add(conversation);
                }
            }
        }
        Collections.reverse(list);
        return list;
    }

    public void doForeground(TIMCallBack callBack) {
        inBackground = false;
        ImRelay.onMain(callBack::onSuccess);
    }

    /**
     * Only a flag and the param are kept; nothing reaches the relay, whereas the SDK reports the
     * unread count to its server for offline push.
     */
    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        inBackground = true;
        backgroundParam = param;
        ImRelay.onMain(callBack::onSuccess);
    }

    void send(final TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final String from = identifier;
        if (loginStatus != LOGGED_IN || from == null) {
            ImRelay.onMain(() -> callBack.onError(ImRelay.NETWORK_ERROR, "not logged in"));
            return;
        }
        TIMUserProfile self = TIMFriendshipManager.getInstance().getSelfProfile();
        final String nickName = self == null ? null : self.getNickName();
        final JsonObject body = new JsonObject();
        body.addProperty("from", from);
        body.addProperty("to", conversation.getPeer());
        ImRelay.put(body, "nickName", nickName);
        ImRelay.put(body, "faceUrl", self == null ? null : self.getFaceUrl());
        body.add("elems", ImRelay.elemsToJson(msg.elems()));
        // As in the SDK, the message is in the conversation from the moment it is sent.
        msg.setSender(from, nickName, true);
        file(conversation, msg, false);
        ImRelay.background(() -> {
            try {
                final JsonObject answer = ImRelay.post("im/send", body);
                if (!ImRelay.ok(answer)) {
                    ImRelay.onMain(() -> callBack.onError(ImRelay.code(answer), ImRelay.msg(answer)));
                    return;
                }
                JsonObject data = ImRelay.object(answer, "data");
                msg.setRelayInfo(ImRelay.string(data, "msgId"), ImRelay.number(data, "seq"), ImRelay.number(data, "timestamp"));
                ImRelay.onMain(() -> callBack.onSuccess(msg));
            } catch (final IOException e) {
                ImRelay.onMain(() -> callBack.onError(ImRelay.NETWORK_ERROR, String.valueOf(e.getMessage())));
            }
        });
    }

    private void loginFailed(final int mySession, final TIMCallBack callBack, final int code, final String desc) {
        ImRelay.onMain(() -> {
            if (session == mySession) {
                loginStatus = NOT_LOGGED_IN;
            }
            callBack.onError(code, desc);
        });
    }

    private void startPolling(final String identifier, final String userSig, final int mySession) {
        Thread thread = new Thread(() -> poll(identifier, userSig, mySession), "TIM-poll");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Messages arrive by repeated im/poll requests, each waiting up to POLL_WAIT_MS, rather than
     * over the SDK's long-lived connection. A failed request is retried after a pause with the
     * same after value.
     */
    private void poll(String identifier, String userSig, final int mySession) {
        // The last seq seen is kept per user, so a new start of the app fetches only what came since.
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences("tim_relay", Context.MODE_PRIVATE);
        String seqKey = "seq_" + identifier;
        long after = prefs == null ? 0 : prefs.getLong(seqKey, 0);
        while (session == mySession) {
            final JsonObject answer;
            try {
                answer = ImRelay.get("im/poll?identifier=" + ImRelay.encode(identifier) + "&userSig=" + ImRelay.encode(userSig) + "&after=" + after
                        + "&wait=" + POLL_WAIT_MS, POLL_WAIT_MS + 10000);
            } catch (IOException e) {
                try {
                    Thread.sleep(POLL_WAIT_MS);
                } catch (InterruptedException interrupted) {
                    return;
                }
                continue;
            }
            if (!ImRelay.ok(answer)) {
                ImRelay.onMain(() -> sessionEnded(mySession, ImRelay.code(answer)));
                return;
            }
            JsonElement data = answer.get("data");
            if (data == null || !data.isJsonArray()) {
                continue;
            }
            final List<TIMMessage> received = new ArrayList<>();
            final List<TIMConversation> targets = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray()) {
                JsonObject o = element.getAsJsonObject();
                TIMMessage msg = new TIMMessage();
                msg.setRelayInfo(ImRelay.string(o, "msgId"), ImRelay.number(o, "seq"), ImRelay.number(o, "timestamp"));
                String from = ImRelay.string(o, "from");
                boolean self = identifier.equals(from);
                msg.setSender(from, ImRelay.string(o, "nickName"), self);
                JsonElement elems = o.get("elems");
                ImRelay.addElemsFromJson(msg, elems != null && elems.isJsonArray() ? elems.getAsJsonArray() : null);
                after = Math.max(after, msg.seq());
                received.add(msg);
                targets.add(getConversation(TIMConversationType.C2C, self ? ImRelay.string(o, "to") : from));
            }
            if (received.isEmpty()) {
                continue;
            }
            if (prefs != null) {
                prefs.edit().putLong(seqKey, after).apply();
            }
            ImRelay.onMain(() -> deliver(mySession, received, targets));
        }
    }

    private void deliver(int mySession, List<TIMMessage> received, List<TIMConversation> targets) {
        if (session != mySession) {
            return;
        }
        for (int i = 0; i < received.size(); i++) {
            file(targets.get(i), received.get(i), !received.get(i).isSelf());
        }
        List<TIMMessage> msgs = Collections.unmodifiableList(received);
        for (TIMMessageListener listener : listeners) {
            listener.onNewMessages(msgs);
        }
    }

    private void sessionEnded(int mySession, int code) {
        if (session != mySession) {
            return;
        }
        session++;
        loginStatus = NOT_LOGGED_IN;
        TIMUserStatusListener listener = userConfig == null ? null : userConfig.getUserStatusListener();
        if (listener == null) {
            return;
        }
        if (code == SIG_EXPIRED) {
            listener.onUserSigExpired();
        } else {
            listener.onForceOffline();
        }
    }

    private void file(TIMConversation conversation, TIMMessage msg, boolean unread) {
        conversation.file(msg, unread);
        synchronized (conversations) {
            // Moves the conversation to the most recently active end.
            conversations.remove(conversation.getPeer());
            conversations.put(conversation.getPeer(), conversation);
        }
    }

    private void clearConversations() {
        synchronized (conversations) {
            conversations.clear();
        }
    }
}
