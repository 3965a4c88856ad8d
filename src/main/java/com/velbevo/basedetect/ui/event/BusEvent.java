/*
 * An event carrying an integer code plus either a text message or an arbitrary payload. Each
 * constructor sets the code and at most one of the other two fields, leaving the rest null.
 */
package com.velbevo.basedetect.ui.event;

/**
 * 带事件码的通用事件
 */
public class BusEvent {
    public int code;
    public String msg;
    public Object data;

    public BusEvent(int code) {
        this.code = code;
    }

    public BusEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BusEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
