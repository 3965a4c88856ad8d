package com.velbevo.basedetect.bean;

/**
 * Wallet reply: balance, and the balance left after a gift (amt).
 */
public class Wallet {
    private int balance;
    private int amt;

    public int getBalance() {
        return balance;
    }

    public int getAmt() {
        return amt;
    }
}
