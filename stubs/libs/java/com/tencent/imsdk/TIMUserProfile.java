// Stand-in for the Tencent IM SDK's user profile, as the relay's im/profile answers it.
package com.tencent.imsdk;

/**
 * Only the id, nickname and face URL are kept; the SDK's profile has more fields.
 */
public class TIMUserProfile {
    private final String identifier;
    private String nickName;
    private String faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    void setNickName(String nickName) {
        this.nickName = nickName;
    }

    void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
