// Stand-in for the Tencent IM SDK's conversation kinds (one-to-one only).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
