// Stand-in for the Tillusory beauty renderer (not served): rendering hands back its input texture unchanged.
package cn.tillusory.sdk;

public class TiSDKManager {
    private static TiSDKManager instance;

    public static synchronized TiSDKManager getInstance() {
        if (instance == null) {
            instance = new TiSDKManager();
        }
        return instance;
    }

    public int renderTexture2D(int texture2D, int width, int height, int rotation, boolean isMirror) {
        return texture2D;
    }

    public synchronized void destroy() {
        instance = null;
    }
}
