package com.velbevo.basedetect.bean;

/**
 * Reply of the do-not-disturb switch; status "1" means on.
 */
public class Disturb {
    private String status;

    public String getStatus() {
        return status;
    }
}
