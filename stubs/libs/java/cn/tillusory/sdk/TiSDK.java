// Stand-in for the Tillusory beauty SDK entry (not served): init and logging succeed; there is nothing to set up.
package cn.tillusory.sdk;

import android.content.Context;

public class TiSDK {

    public static void init(String key, Context context) {
    }

    public static void setLog(boolean enabled) {
    }
}
