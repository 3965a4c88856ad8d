/*
 * Holds one wallet record as four read-only strings; tradeAmt and amt are separate values, and
 * none is parsed or checked here.
 */
package com.velbevo.basedetect.bean;

/**
 * A wallet record.
 */
public class RechargeDetail {
    private String remark;
    private String tradeAmt;
    private String tradeTime;
    private String amt;

    public String getRemark() {
        return remark;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getAmt() {
        return amt;
    }
}
