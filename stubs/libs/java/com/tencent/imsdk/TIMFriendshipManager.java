// Stand-in for the Tencent IM SDK's profile manager: profiles come from the relay's im/profile; the own profile is kept here.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private static final String NICK = "Tag_Profile_IM_Nick";
    private static final String IMAGE = "Tag_Profile_IM_Image";

    /** The logged-in user's profile: fetched at login, changed by modifySelfProfile; its nick and face go with each message sent. */
    private volatile TIMUserProfile selfProfile;

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Changes the own nick ("Tag_Profile_IM_Nick") and face URL ("Tag_Profile_IM_Image"). */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callBack) {
        final TIMUserProfile self = selfProfile;
        if (self == null) {
            ImRelay.onMain(() -> callBack.onError(ImRelay.NETWORK_ERROR, "not logged in"));
            return;
        }
        // The change stays in this process: nothing is sent to the relay, and the next login
        // replaces it with what im/profile gives, whereas the SDK saves the new nick and face on
        // its server.
        if (profileMap.containsKey(NICK)) {
            self.setNickName(stringOf(profileMap.get(NICK)));
        }
        if (profileMap.containsKey(IMAGE)) {
            self.setFaceUrl(stringOf(profileMap.get(IMAGE)));
        }
        ImRelay.onMain(callBack::onSuccess);
    }

    /**
     * forceUpdate is ignored and every identifier is fetched from the relay one by one, unlike the
     * SDK, where false may answer from its local cache.
     */
    public void getUsersProfile(final List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        ImRelay.background(() -> {
            final List<TIMUserProfile> profiles = new ArrayList<>();
            try {
                for (String identifier : identifiers) {
                    final JsonObject answer = ImRelay.get("im/profile?identifier=" + ImRelay.encode(identifier), 10000);
                    if (!ImRelay.ok(answer)) {
                        ImRelay.onMain(() -> callBack.onError(ImRelay.code(answer), ImRelay.msg(answer)));
                        return;
                    }
                    profiles.add(fromJson(ImRelay.object(answer, "data"), identifier));
                }
            } catch (final IOException e) {
                ImRelay.onMain(() -> callBack.onError(ImRelay.NETWORK_ERROR, String.valueOf(e.getMessage())));
                return;
            }
            ImRelay.onMain(() -> callBack.onSuccess(profiles));
        });
    }

    TIMUserProfile getSelfProfile() {
        return selfProfile;
    }

    void setSelfProfile(TIMUserProfile profile) {
        selfProfile = profile;
    }

    static TIMUserProfile fromJson(JsonObject data, String identifier) {
        if (data == null) {
            return new TIMUserProfile(identifier, null, null);
        }
        String id = ImRelay.string(data, "identifier");
        return new TIMUserProfile(id == null ? identifier : id, ImRelay.string(data, "nickName"),
                ImRelay.string(data, "faceUrl"));
    }

    private static String stringOf(Object value) {
        return value == null ? null : value.toString();
    }
}
