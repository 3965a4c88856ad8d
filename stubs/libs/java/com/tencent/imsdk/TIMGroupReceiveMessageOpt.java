// Stand-in for the Tencent IM SDK's group message receive option.
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify
}
