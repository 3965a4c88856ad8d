package com.velbevo.basedetect.bean;

/**
 * Reply of a charge: the payer's balance left and the minutes it still covers.
 */
public class ExpenseInfo {
    private String fromBalance;
    private String time;

    public String getFromBalance() {
        return fromBalance;
    }

    public String getTime() {
        return time;
    }
}
