/*
 * Generic envelope with public code and msg strings plus a data payload of caller-chosen type T.
 */
package com.velbevo.basedetect.bean;

/**
 * description:返回基类
 */

public class GankBaseBean<T> {
    public String code;
    public String msg;
    public T data;

}
