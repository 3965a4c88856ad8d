// Stand-in for the softgarden base library (not served): the library's response envelope (code, message, data; code 200 is success).
package com.softgarden.baselibrary.network;

public class BaseBean<T> {
    public int code;
    public String msg;
    public T data;
}
