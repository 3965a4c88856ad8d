// Stand-in for the chat UI kit's (app-customised) event that gives the chat input bar the user's balance (its texts are not read).
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageRefreshNum {
    private final int balance;

    public MessageRefreshNum(int balance, String message, String time) {
        this.balance = balance;
    }

    public int getBalance() {
        return balance;
    }
}
