// Stand-in for the Tencent IM SDK's location element (the relay carries none; only its description is read).
package com.tencent.imsdk;

public class TIMLocationElem extends TIMElem {
    private String desc;

    public TIMLocationElem() {
        super(TIMElemType.Location);
    }

    public String getDesc() {
        return desc;
    }
}
